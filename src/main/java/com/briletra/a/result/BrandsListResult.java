/*
 * Response model for a paged brand list that also carries a Collect object. The setters store the
 * given references without copying, so a list passed in and later changed by the caller is what
 * getBrands returns.
 */
package com.briletra.a.result;

import com.briletra.a.Topic.entity.Collect;
import com.briletra.a.bean.Brand;

import java.util.List;

/**
 * 品牌列表返回.
 */
public class BrandsListResult extends Buy5Result {


    private List<Brand> brands;

    private int page;

    private Collect collect;


    public List<Brand> getBrands() {
        return brands;
    }

    public Collect getCollect() {
        return collect;
    }

    public int getPage() {
        return page;
    }

    public void setBrands(List<Brand> brands) {
        this.brands = brands;
    }

    public void setCollect(Collect collect) {
        this.collect = collect;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public String toString() {
        // Only page, brands and collect are printed; the inherited status, size and version are
        // left out.
        return "BrandsListResult{" +
                "page=" + page +
                ", brands=" + brands +
                ", collect=" + collect +
                '}';
    }
}
