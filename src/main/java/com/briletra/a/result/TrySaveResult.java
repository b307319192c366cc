/*
 * Response model giving a share URL together with a good's title and a brand's name, on top of the
 * inherited status, size and version.
 */
package com.briletra.a.result;

/**
 * 往这里势要一口价 返回对象.
 */
public class TrySaveResult extends Buy5Result {

    private String share_url;

    private String good_title;

    private String brand_cname;

    public String getBrand_cname() {
        return brand_cname;
    }

    public String getGood_title() {
        return good_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setBrand_cname(String brand_cname) {
        this.brand_cname = brand_cname;
    }

    public void setGood_title(String good_title) {
        this.good_title = good_title;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    @Override
    public String toString() {
        // Each string is wrapped in single quotes, so a null field prints as 'null'; the inherited
        // fields are omitted.
        return "TrySaveResult{" +
                "share_url='" + share_url + '\'' +
                ", good_title='" + good_title + '\'' +
                ", brand_cname='" + brand_cname + '\'' +
                '}';
    }
}
