/*
 * Extends the shared result type with an order id, an alipay string and a weixin field typed as a
 * WeiXinContent object rather than a string; all three are plain get and set.
 */
package com.briletra.a.result;

import com.briletra.a.bean.WeiXinContent;

public class PayResult extends Buy5Result{
    private String order_id;
    private WeiXinContent weixin;
    private String alipay;

    /**
     * weixin prints through WeiXinContent's own toString, while the two string fields are wrapped
     * in single quotes.
     */
    @Override
    public String toString() {
        return "PayResult{" +
                "order_id='" + order_id + '\'' +
                ", weixin=" + weixin +
                ", alipay='" + alipay + '\'' +
                '}';
    }

    public String getOrder_id() {
        return order_id;
    }

    public WeiXinContent getWeixin() {
        return weixin;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setWeixin(WeiXinContent weixin) {
        this.weixin = weixin;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }
}
