package com.briletra.a.bean;

import java.io.Serializable;

/**
 * 发货快递: the courier an order was shipped with. kd_id is the waybill number, kd_name the
 * courier code that the kuaidi100 tracking page takes, kd_desc the courier's display name.
 */
public class FhKd implements Serializable {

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
