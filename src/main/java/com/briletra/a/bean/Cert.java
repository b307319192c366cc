/*
 * Holds one verification record on top of Buy5Entity, with a personal part (realname, idcard,
 * email, images) and a company part (company_id, company_name, company_user, company_user_idcard
 * and two image arrays), plus reason and the ints realname_val and state. Company carries the same
 * personal and company fields and adds note, but has none of reason, state or realname_val. Every
 * member is a plain accessor, so no field depends on another and nothing is checked.
 */
package com.briletra.a.bean;

/**
 * 认证
 */
public class Cert extends Buy5Entity {
    private String company_id;
    /**
     * Image arrays are kept by reference: the setter stores the caller's array and the getter
     * returns that same array, so changing its elements afterwards changes this record, and a null
     * array stays null.
     */
    private String[] company_images;
    private String company_name;
    private String company_user;
    private String company_user_idcard;
    private String[] company_user_images;
    private String email;
    private String idcard;
    private String[] images;
    private String realname;
    private String reason;
    /**
     * Both int fields start at 0 when never set, and any int a caller passes is kept as given,
     * since no range is checked here.
     */
    private int realname_val;
    private int state;

    public String getCompany_id() {
        return company_id;
    }

    public String[] getCompany_images() {
        return company_images;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCompany_user() {
        return company_user;
    }

    public String getCompany_user_idcard() {
        return company_user_idcard;
    }

    public String[] getCompany_user_images() {
        return company_user_images;
    }

    public String getEmail() {
        return email;
    }

    public String getIdcard() {
        return idcard;
    }

    public String[] getImages() {
        return images;
    }

    public String getRealname() {
        return realname;
    }

    public int getRealname_val() {
        return realname_val;
    }

    public String getReason() {
        return reason;
    }

    public int getState() {
        return state;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setCompany_images(String[] company_images) {
        this.company_images = company_images;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCompany_user(String company_user) {
        this.company_user = company_user;
    }

    public void setCompany_user_idcard(String company_user_idcard) {
        this.company_user_idcard = company_user_idcard;
    }

    public void setCompany_user_images(String[] company_user_images) {
        this.company_user_images = company_user_images;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRealname_val(int realname_val) {
        this.realname_val = realname_val;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setState(int state) {
        this.state = state;
    }
}
