package com.briletra.a.Topic.entity;

import java.io.Serializable;

/**
 * Holds three strings named im_user, im_p and im_kefu. It is Serializable, and since every field
 * is a String, nothing else needs to be serializable.
 */
public class Im implements Serializable {


    private String im_user;
    private String im_p;
    private String im_kefu;

    public String getIm_kefu() {
        return im_kefu;
    }

    public String getIm_p() {
        return im_p;
    }

    public String getIm_user() {
        return im_user;
    }

    public void setIm_kefu(String im_kefu) {
        this.im_kefu = im_kefu;
    }

    public void setIm_p(String im_p) {
        this.im_p = im_p;
    }

    public void setIm_user(String im_user) {
        this.im_user = im_user;
    }

    @Override
    public String toString() {
        return "Im{" +
                "im_user='" + im_user + '\'' +
                ", im_p='" + im_p + '\'' +
                ", im_kefu='" + im_kefu + '\'' +
                '}';
    }
}
