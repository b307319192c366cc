/*
 * Response model for a paged goods list: the page number, the selected sort_id, the available Sort
 * entries, the Good list and a Collect object, plus the inherited status fields.
 */
package com.briletra.a.result;

import com.briletra.a.Topic.entity.Collect;
import com.briletra.a.bean.Good;
import com.briletra.a.bean.Sort;

import java.util.List;

/**
 * 商品列表返回对象.
 */
public class GoodsListResult extends Buy5Result {


    private int page;

    /**
     * Kept as a plain int; nothing here checks that it matches an entry in sorts.
     */
    private int sort_id;

    private List<Sort> sorts;

    /**
     * The setters keep the caller's list references, so later changes to those lists show through
     * the getters.
     */
    private List<Good> goods;

    private Collect collect;

    public Collect getCollect() {
        return collect;
    }

    public List<Good> getGoods() {
        return goods;
    }

    public int getPage() {
        return page;
    }

    public int getSort_id() {
        return sort_id;
    }

    public List<Sort> getSorts() {
        return sorts;
    }


    public void setCollect(Collect collect) {
        this.collect = collect;
    }

    public void setGoods(List<Good> goods) {
        this.goods = goods;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSort_id(int sort_id) {
        this.sort_id = sort_id;
    }

    public void setSorts(List<Sort> sorts) {
        this.sorts = sorts;
    }

    @Override
    public String toString() {
        // Lists page and sort_id before the lists and collect; the inherited status fields are
        // omitted.
        return "GoodsListResult{" +
                "page=" + page +
                ", sort_id=" + sort_id +
                ", sorts=" + sorts +
                ", goods=" + goods +
                ", collect=" + collect +
                '}';
    }
}
