/*
 * Extends the shared result type with a page number and a list of Order values; the list reference
 * is stored and returned as given.
 */
package com.briletra.a.result;

import com.briletra.a.bean.Order;

import java.util.List;

public class OrderResult extends Buy5Result{
    private int page;
    private List<Order> orders;

    public void setPage(int page) {
        this.page = page;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

    public int getPage() {

        return page;
    }

    public List<Order> getOrders() {
        return orders;
    }
}
