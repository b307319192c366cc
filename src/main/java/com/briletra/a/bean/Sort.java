/*
 * Holds a sort_id and sort_name pair as a serializable bean with plain accessors.
 */
package com.briletra.a.bean;

import java.io.Serializable;

public class Sort implements Serializable {

    private int sort_id;
    private String sort_name;

    public int getSort_id() {
        return sort_id;
    }

    public String getSort_name() {
        return sort_name;
    }

    public void setSort_id(int sort_id) {
        this.sort_id = sort_id;
    }

    public void setSort_name(String sort_name) {
        this.sort_name = sort_name;
    }

    @Override
    public String toString() {
        // A null sort_name prints as 'null' inside quotes, the same as the text null.
        return "Sort{" +
                "sort_id=" + sort_id +
                ", sort_name='" + sort_name + '\'' +
                '}';
    }
}
