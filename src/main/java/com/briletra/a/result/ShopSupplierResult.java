/*
 * Extends the shared result type with a page number and a list of Shop values; toString prints
 * both, the list through each Shop's own toString.
 */
package com.briletra.a.result;

import com.briletra.a.bean.Shop;

import java.util.List;

public class ShopSupplierResult extends Buy5Result {
    private int page;
    private List<Shop> list;

    @Override
    public String toString() {
        return "ShopSupplierResult{" +
                "page=" + page +
                ", list=" + list +
                '}';
    }

    public int getPage() {

        return page;
    }

    public List<Shop> getList() {
        return list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setList(List<Shop> list) {
        this.list = list;
    }
}
