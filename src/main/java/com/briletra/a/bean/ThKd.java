package com.briletra.a.bean;

import java.io.Serializable;

/**
 * 退货快递: the courier a returned order was sent back with, same fields as FhKd. kd_id is the
 * waybill number, kd_name the courier code for the tracking page, kd_desc its display name.
 */
public class ThKd implements Serializable {

    private String kd_id;
    private String kd_name;
    private String kd_desc;

    public String getKd_desc() {
        return kd_desc;
    }

    public String getKd_id() {
        return kd_id;
    }

    public String getKd_name() {
        return kd_name;
    }

    public void setKd_desc(String kd_desc) {
        this.kd_desc = kd_desc;
    }

    public void setKd_id(String kd_id) {
        this.kd_id = kd_id;
    }

    public void setKd_name(String kd_name) {
        this.kd_name = kd_name;
    }
}
