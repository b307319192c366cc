/*
 * Data holder extending the shared result type with a category, a page number, a list of goods and
 * its own state code, all with plain getters and setters.
 */
package com.briletra.a.result;

import com.briletra.a.bean.Good;

import java.util.List;

public class GoodManagerResult extends Buy5Result {
    /**
     * The goods list is printed through its own toString, so each Good's output appears inline; a
     * null list prints as null.
     */
    @Override
    public String toString() {
        return "GoodManagerResult{" +
                "cate='" + cate + '\'' +
                ", page=" + page +
                ", goods=" + goods +
                ", state=" + state +
                '}';
    }

    private String cate;
    private int page;
    private List<Good> goods;
    private int state;

    public String getCate() {
        return cate;
    }

    public int getPage() {
        return page;
    }

    public List<Good> getGoods() {
        return goods;
    }

    public int getState() {
        return state;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setGoods(List<Good> goods) {
        this.goods = goods;
    }

    public void setState(int state) {
        this.state = state;
    }
}
