package com.briletra.a.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 退货/退款申请 of an order: when it was made (th_at, seconds, like Order.pay_at), its kind
 * (th_type, the same 1/2 codes SaleApplyActivity sends), the reason, the photos and, once the
 * goods are on their way back, the return courier.
 */
public class Th implements Serializable {

    private long th_at;
    private int th_type;
    private String th_reason;
    private List<String> th_images;
    private ThKd th_kd;

    public long getTh_at() {
        return th_at;
    }

    public List<String> getTh_images() {
        return th_images;
    }

    public ThKd getTh_kd() {
        return th_kd;
    }

    public String getTh_reason() {
        return th_reason;
    }

    public int getTh_type() {
        return th_type;
    }

    public void setTh_at(long th_at) {
        this.th_at = th_at;
    }

    public void setTh_images(List<String> th_images) {
        this.th_images = th_images;
    }

    public void setTh_kd(ThKd th_kd) {
        this.th_kd = th_kd;
    }

    public void setTh_reason(String th_reason) {
        this.th_reason = th_reason;
    }

    public void setTh_type(int th_type) {
        this.th_type = th_type;
    }
}
