/*
 * Extends the shared result type with one Shop, one User, a page number, a list of Good values and
 * one Collect, gathered into one object whose fields are set and read independently.
 */
package com.briletra.a.result;

import com.briletra.a.Topic.entity.Collect;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.bean.Good;
import com.briletra.a.bean.Shop;

import java.util.List;

/**
 * With no toString override, printing this object gives Object's default class name and hash form,
 * not its fields.
 */
public class ShopsResult extends Buy5Result{

    private Shop shop;
    private User user;
    private int page;
    private List<Good>goods;
    private Collect collect;
    public Shop getShop() {
        return shop;
    }

    public User getUser() {
        return user;
    }

    public int getPage() {
        return page;
    }

    public List<Good> getGoods() {

        return goods;
    }

    public Collect getCollect() {
        return collect;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setGoods(List<Good> goods) {
        this.goods = goods;
    }

    public void setCollect(Collect collect) {
        this.collect = collect;
    }
}
