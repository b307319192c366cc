/*
 * Holds one shop's profile on top of Buy5Entity: name and images, three float scores, several int
 * counters, a goods list, the owning User, an rz_type code and two int flags. The nested RZ_TYPE
 * class lists int codes, and type and live_id are declared after it, which Java allows since field
 * order does not affect the accessors. All members only store and return values; toString prints
 * most fields, including each Good in goods through its own toString.
 */
package com.briletra.a.bean;

import com.briletra.a.Topic.entity.User;

import java.util.List;

public class Shop extends Buy5Entity {
    private int collects_count;
    private String cover;  //头像
    private int cs_count;
    private float d_score; //描述
    private int fx_count;
    /**
     * The list is stored by reference; goods_count is a separate int, not derived from
     * goods.size(), so the two can differ.
     */
    private List<Good> goods;
    private int goods_count;
    /**
     * Both this and is_owner are ints rather than booleans, read with a > 0 test, so 2 counts the
     * same as 1 and 0 means not set.
     */
    private int is_collect;  // > 0 已关注
    private int is_owner;    //> 0 是自己的店铺
    private float m_score; //信誉
    private String name; //名称
    private int order_fh_count;
    private int order_sh_count;
    private float p_score; //服务
    /**
     * The nested RZ_TYPE class holds the codes 0, 1, 2, 11, 12, 21 and 22; this field accepts any
     * int, so nothing limits it to those.
     */
    private int rz_type; //审核状态
    /**
     * A long here, while GoodOwnerShop holds shop_id as a String.
     */
    private long shop_id;
    private String topbg; //背景
    private User user;
    private int xl_count;

    public Shop() {
    }

    public int getCollects_count() {
        return collects_count;
    }

    public String getCover() {
        return cover;
    }

    public int getCs_count() {
        return cs_count;
    }

    public float getD_score() {
        return d_score;
    }

    public int getFx_count() {
        return fx_count;
    }

    public List<Good> getGoods() {
        return goods;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public float getM_score() {
        return m_score;
    }

    public String getName() {
        return name;
    }

    public int getOrder_fh_count() {
        return order_fh_count;
    }

    public int getOrder_sh_count() {
        return order_sh_count;
    }

    public float getP_score() {
        return p_score;
    }

    public int getRz_type() {
        return rz_type;
    }

    public long getShop_id() {
        return shop_id;
    }

    public String getTopbg() {
        return topbg;
    }

    public User getUser() {
        return user;
    }

    public int getXl_count() {
        return xl_count;
    }

    public void setCollects_count(int collects_count) {
        this.collects_count = collects_count;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCs_count(int cs_count) {
        this.cs_count = cs_count;
    }

    public void setD_score(float d_score) {
        this.d_score = d_score;
    }

    public void setFx_count(int fx_count) {
        this.fx_count = fx_count;
    }

    public void setGoods(List<Good> goods) {
        this.goods = goods;
    }

    public void setGoods_count(int goods_count) {
        this.goods_count = goods_count;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }

    public void setM_score(float m_score) {
        this.m_score = m_score;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_fh_count(int order_fh_count) {
        this.order_fh_count = order_fh_count;
    }

    public void setOrder_sh_count(int order_sh_count) {
        this.order_sh_count = order_sh_count;
    }

    public void setP_score(float p_score) {
        this.p_score = p_score;
    }

    public void setRz_type(int rz_type) {
        this.rz_type = rz_type;
    }

    public void setShop_id(long shop_id) {
        this.shop_id = shop_id;
    }

    public void setTopbg(String topbg) {
        this.topbg = topbg;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setXl_count(int xl_count) {
        this.xl_count = xl_count;
    }

    @Override
    public String toString() {
        // Leaves out type and live_id, so those two never appear in this output; goods and user
        // print through their own toString.
        return "Shop{" +
                "is_collect=" + is_collect +
                ", is_owner=" + is_owner +
                ", m_score=" + m_score +
                ", p_score=" + p_score +
                ", d_score=" + d_score +
                ", shop_id=" + shop_id +
                ", name='" + name + '\'' +
                ", topbg='" + topbg + '\'' +
                ", cover='" + cover + '\'' +
                ", xl_count=" + xl_count +
                ", collects_count=" + collects_count +
                ", goods_count=" + goods_count +
                ", order_fh_count=" + order_fh_count +
                ", order_sh_count=" + order_sh_count +
                ", cs_count=" + cs_count +
                ", rz_type=" + rz_type +
                ", goods=" + goods +
                ", user=" + user +
                ", fx_count=" + fx_count +
                '}';
    }

    /**
     * Holds only int constants with no lookup map, unlike OrderStatus, so this class produces no
     * text label for an rz_type value.
     */
    public static class RZ_TYPE {
        public static final int NOT_RZ = 0;
        public static final int PROVIDER_RZ = 1; //供应商
        public static final int DISTRIBUTOR_RZ = 2; //分销商
        public static final int COMPANY_CHEKING = 11; //企业审核
        public static final int COMPANY_CHEK_FAILURE = 12; //企业审核失败
        public static final int REALNAME_CHECKING = 21; //实名认证
        public static final int REALNAME_CHECK_FAILURE = 22; //实名认证失败

    }

    /** 店铺类型 */
    private int type;

    /**
     * type and live_id, declared after RZ_TYPE, are plain fields with no codes defined here, and
     * toString does not print them.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** 店铺直播/详情 id */
    private long live_id;

    /**
     * A long like shop_id, 0 when never set.
     */
    public long getLive_id() {
        return live_id;
    }

    public void setLive_id(long live_id) {
        this.live_id = live_id;
    }
}
