/*
 * Plain data holder extending the shared result type with an order id and two channel strings,
 * weixin and alipay; each field is set and returned unchanged, with no checks.
 */
package com.briletra.a.result;

public class Buy5PayResult extends Buy5Result{
    private String order_id;

    private String weixin;
    private String alipay;



    public String getOrder_id() {
        return order_id;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }
}
