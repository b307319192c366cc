/*
 * Holds one user as a serializable bean with direct getters and setters and no validation. Counts
 * and flags are ints, isCheck is the only boolean, and nested objects are kept by reference, so
 * one User set on several topics or replies is the same object in each.
 */
package com.briletra.a.Topic.entity;

import java.io.Serializable;

public class User implements Serializable{

    private String user_id;
    private String avatar;
    private String nick_name;
    private int is_vip;
    private String sign;
    /**
     * follows_count and fans_count are plain ints, and no lower bound is checked.
     */
    private int follows_count;
    private int fans_count;
    /**
     * is_follow, is_owner and is_vip are int flags, and their setters accept any int.
     */
    private int is_follow;
    private int is_owner;
    private String topbg;
    /**
     * Serializing a User also serializes the object held in im, so its runtime class must be
     * serializable for the write to succeed.
     */
    private Im im;
    private String share_url;
    /** The bound phone number; the seller's withdrawal form names it where the SMS code goes. */
    private String mobile;
    /**
     * isCheck defaults to false. Its accessors are isCheck() and setCheck(), so the setter name
     * drops the is prefix.
     */
    private boolean isCheck;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getFans_count() {
        return fans_count;
    }

    public int getFollows_count() {
        return follows_count;
    }

    public Im getIm() {
        return im;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getSign() {
        return sign;
    }

    public String getTopbg() {
        return topbg;
    }

    public String getUser_id() {
        return user_id;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public void setFollows_count(int follows_count) {
        this.follows_count = follows_count;
    }

    public void setIm(Im im) {
        this.im = im;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTopbg(String topbg) {
        this.topbg = topbg;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Prints every field except mobile, nests im through its own toString, and prints null strings
     * as null.
     */
    @Override
    public String toString() {
        return "User{" +
            "user_id='" + user_id + '\'' +
            ", avatar='" + avatar + '\'' +
            ", nick_name='" + nick_name + '\'' +
            ", is_vip=" + is_vip +
            ", sign='" + sign + '\'' +
            ", follows_count=" + follows_count +
            ", fans_count=" + fans_count +
            ", is_follow=" + is_follow +
            ", topbg='" + topbg + '\'' +
            ", is_owner=" + is_owner +
            ", im=" + im +
            ", share_url='" + share_url + '\'' +
            ", isCheck=" + isCheck +
            '}';
    }

}
