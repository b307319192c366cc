/*
 * Extra details of the current user: mobile, gender, city, two notification flags, rsize and
 * scroe. It does not extend Buy5Result. AccountResult holds one as its info field, and both
 * classes are Serializable. All values are set and returned as given, with false or 0 when never
 * set.
 */
package com.briletra.a.result;

import java.io.Serializable;

/**
 * 当前用户额外信息
 * include mobile city gender allow_contact only_follow_notice scroe rsize
 */
public class MyInfo implements Serializable {
    private String mobile;
    /**
     * gender is an int code; which numbers mean what is not defined in this class.
     */
    private int gender;
    private String city;
    private boolean only_follow_notice;
    private boolean allow_contact;
    /**
     * rsize is an int here, while Buy5Result keeps its own rsize as a String.
     */
    private int rsize;
    private int scroe;
    /**
     * The boolean getters use the get prefix rather than is, which keeps their names matching the
     * field names.
     */
    public boolean getAllow_contact() {
        return allow_contact;
    }

    public String getCity() {
        return city;
    }

    public int getGender() {
        return gender;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean getOnly_follow_notice() {
        return only_follow_notice;
    }

    public int getRsize() {
        return rsize;
    }

    public int getScroe() {
        return scroe;
    }

    public void setAllow_contact(boolean allow_contact) {
        this.allow_contact = allow_contact;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOnly_follow_notice(boolean only_follow_notice) {
        this.only_follow_notice = only_follow_notice;
    }

    public void setRsize(int rsize) {
        this.rsize = rsize;
    }

    public void setScroe(int scroe) {
        this.scroe = scroe;
    }

    @Override
    public String toString() {
        return "MyInfo{" +
                "mobile='" + mobile + '\'' +
                ", gender=" + gender +
                ", city='" + city + '\'' +
                ", only_follow_notice=" + only_follow_notice +
                ", allow_contact=" + allow_contact +
                ", rsize=" + rsize +
                ", scroe=" + scroe +
                '}';
    }
}
