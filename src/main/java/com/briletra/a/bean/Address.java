/*
 * Holds one postal contact record as four strings on top of Buy5Entity, and is the type Order
 * keeps in its address field. Every field starts null from the empty constructor and is set only
 * through a plain setter, so nothing here checks the mobile number or the province text.
 */
package com.briletra.a.bean;

/**
 * 地址
 */
public class Address extends Buy5Entity {
    private String user_address; //地址
    private String user_mobile; //手机
    private String user_name; //名称
    private String user_province; //省份信息

    public Address() {
    }

    public String getUser_address() {
        return user_address;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_province() {
        return user_province;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_province(String user_province) {
        this.user_province = user_province;
    }
}
