/*
 * Response model for a brand list: a page number and a list of Brand, on top of the fields
 * inherited from Buy5Result.
 */
package com.briletra.a.result;

import com.briletra.a.bean.Brand;

import java.util.List;

/**
 * 品牌返回.
 */
public class BrandResult extends Buy5Result {
    private int page;
    private List<Brand> brands;

    public List<Brand> getBrands() {
        return brands;
    }

    public int getPage() {
        return page;
    }

    public void setBrands(List<Brand> brands) {
        this.brands = brands;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public String toString() {
        // Unlike most sibling models, this text includes the inherited status, placed before page.
        return "BrandResult{" +
                "status =" + status +
                "page=" + page +
                ", brands=" + brands +
                '}';
    }
}
