/*
 * Holds one brand as a mutable, serializable bean with an int id, several strings, a
 * String-to-Integer impression map, two counts, an is_collect value and an isLast marker. Each
 * setter stores its argument as given and each getter returns the field unchanged, with no checks
 * or derived values. A Good refers to one Brand through its brand field.
 */
package com.briletra.a.bean;

import java.io.Serializable;
import java.util.Map;

public class Brand implements Serializable {

    /**
     * Under JavaBeans naming the pair isLast()/setLast() describes a property called last,
     * although the field itself is named isLast.
     */
    private boolean isLast;
    private int brand_id;
    private String cname;
    private String logo;
    private String zlogo;
    private String cover;
    /**
     * The setter keeps the caller's Map instance rather than a copy, so later changes through
     * either reference show up in both.
     */
    private Map<String, Integer> impression;
    private String summary;
    private int collects_count;
    private int comments_count;
    /**
     * An int rather than a boolean; nothing here limits it to particular values.
     */
    private int is_collect;

    public int getBrand_id() {
        return brand_id;
    }

    public String getCname() {
        return cname;
    }

    public int getCollects_count() {
        return collects_count;
    }

    public int getComments_count() {
        return comments_count;
    }

    public String getCover() {
        return cover;
    }

    public Map<String, Integer> getImpression() {
        return impression;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public String getLogo() {
        return logo;
    }

    public String getSummary() {
        return summary;
    }

    public String getZlogo() {
        return zlogo;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setCollects_count(int collects_count) {
        this.collects_count = collects_count;
    }

    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setImpression(Map<String, Integer> impression) {
        this.impression = impression;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setZlogo(String zlogo) {
        this.zlogo = zlogo;
    }

    @Override
    public String toString() {
        // Fields print in a different order from their declaration; a null String shows as 'null'
        // inside quotes, the same as the text null.
        return "Brand{" +
                "brand_id=" + brand_id +
                ", cname='" + cname + '\'' +
                ", logo='" + logo + '\'' +
                ", zlogo='" + zlogo + '\'' +
                ", cover='" + cover + '\'' +
                ", impression=" + impression +
                ", summary='" + summary + '\'' +
                ", collects_count=" + collects_count +
                ", comments_count=" + comments_count +
                ", is_collect=" + is_collect +
                ", isLast=" + isLast +
                '}';
    }
}
