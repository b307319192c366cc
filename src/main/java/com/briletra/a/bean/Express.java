/*
 * Plain holder for two delivery text fields, kd_desc and kd_name; it does not extend Buy5Entity,
 * and both fields stay null until set.
 */
package com.briletra.a.bean;

/**
 * 快递信息
 */
public class Express {

    private String kd_desc; //描述
    private String kd_name; //信息

    public Express() {
    }

    public String getKd_desc() {
        return kd_desc;
    }

    public String getKd_name() {
        return kd_name;
    }

    public void setKd_desc(String kd_desc) {
        this.kd_desc = kd_desc;
    }

    public void setKd_name(String kd_name) {
        this.kd_name = kd_name;
    }
}
