/*
 * Holds the shop summary attached to a goods entry: a string shop_id, a name, a cover and the
 * owning User, on top of Buy5Entity.
 */
package com.briletra.a.bean;

import com.briletra.a.Topic.entity.User;

/**
 * 商品表中的商品店铺信息表
 */
public class GoodOwnerShop extends Buy5Entity {

    /**
     * Kept as a String here while Shop stores shop_id as a long, so comparing the two needs a
     * conversion.
     */
    private String shop_id;
    private String name;
    private String cover;



    private User user;
    public GoodOwnerShop() {
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public String getShop_id() {
        return shop_id;
    }

    public User getUser() {
        return user;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public String toString() {

        // Prints user through User's own toString and writes null for any field never set.
        return "GoodOwnerShop{" +
                        "shop_id='" + shop_id + '\'' +
                        ", name='" + name + '\'' +
                        ", cover='" + cover + '\'' +
                        ", user=" + user +
                        '}';
    }
}
