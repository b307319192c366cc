/*
 * Holds one order record on top of Buy5Entity, gathering the buyer (user, user_id), the seller's
 * Shop, the Good, the delivery Address, payment data and two int state codes. It only stores
 * values; a text label for pay_state and wl_state can come from OrderStatus.getState, whose switch
 * and maps decide which codes are known. Nested objects are held by reference, so an Address, Shop
 * or User set here is the same object the caller passed in.
 */
package com.briletra.a.bean;

import com.briletra.a.Topic.entity.User;

public class Order extends Buy5Entity {
    private Address address;
    /**
     * createdat and updatedat are Strings here while pay_at is a long, and Purse keeps its
     * createdat as a long, so time values reach these beans in two forms.
     */
    private String createdat; //创建时间
    private FhKd fh_kd;
    private int from;
    private float fx; //返现
    private String fx_user_id;
    private Good good;
    private String order_id;

    private long pay_at;
    /**
     * Any int is stored as given; if passed to OrderStatus.getState, a value outside 0 to 3 yields
     * an empty string.
     */
    private int pay_state; //支付状态


    private float price;



    private Shop shop;

    private Th th;
    private String to_user_id;
    private String updatedat; //更新时间
    private User user;
    private String user_id;
    /**
     * If given to OrderStatus.getState as wlState, it is only looked up when payState is 1, 2 or
     * 3; for example getState(1, 11) yields 已发货 while getState(0, 11) yields 未支付.
     */
    private int wl_state; //物流状态
    private String note;  //备注
    /**
     * A float like price and fx, so non-integer quantities are accepted, and nothing in this class
     * multiplies number by price.
     */
    private float number;


    public Order() {
    }



    public Address getAddress() {
        return address;
    }

    public String getCreatedat() {
        return createdat;
    }

    public FhKd getFh_kd() {
        return fh_kd;
    }

    public int getFrom() {
        return from;
    }

    public float getFx() {
        return fx;
    }

    public String getFx_user_id() {
        return fx_user_id;
    }

    public Good getGood() {
        return good;
    }

    public String getNote() {
        return note;
    }

    public float getNumber() {
        return number;
    }

    public String getOrder_id() {
        return order_id;
    }

    public long getPay_at() {
        return pay_at;
    }

    public int getPay_state() {
        return pay_state;
    }

    public float getPrice() {
        return price;
    }

    public Shop getShop() {
        return shop;
    }

    public Th getTh() {
        return th;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public String getUpdatedat() {
        return updatedat;
    }

    public User getUser() {
        return user;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getWl_state() {
        return wl_state;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setCreatedat(String createdat) {
        this.createdat = createdat;
    }

    public void setFh_kd(FhKd fh_kd) {
        this.fh_kd = fh_kd;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setFx(float fx) {
        this.fx = fx;
    }

    public void setFx_user_id(String fx_user_id) {
        this.fx_user_id = fx_user_id;
    }

    public void setGood(Good good) {
        this.good = good;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNumber(float number) {
        this.number = number;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPay_at(long pay_at) {
        this.pay_at = pay_at;
    }

    public void setPay_state(int pay_state) {
        this.pay_state = pay_state;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public void setTh(Th th) {
        this.th = th;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    public void setUpdatedat(String updatedat) {
        this.updatedat = updatedat;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWl_state(int wl_state) {
        this.wl_state = wl_state;
    }



}
