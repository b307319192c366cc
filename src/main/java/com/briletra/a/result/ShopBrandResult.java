/*
 * Response model for a shop's brand page: the Brand, a page of its Good items and a list of
 * Comment objects, with the inherited status fields.
 */
package com.briletra.a.result;

import com.briletra.a.Topic.entity.Comment;
import com.briletra.a.bean.Brand;
import com.briletra.a.bean.Good;

import java.util.List;

/**
 * 店铺品牌信息.
 */
public class ShopBrandResult extends Buy5Result {

    /**
     * Stored as given; nothing here relates it to the sizes of goods or comments.
     */
    private int page;

    private List<Good> goods;

    private Brand brand;

    private List<Comment> comments;

    public Brand getBrand() {
        return brand;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public List<Good> getGoods() {
        return goods;
    }

    public int getPage() {
        return page;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public void setGoods(List<Good> goods) {
        this.goods = goods;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public String toString() {
        // Prints page, goods and brand; comments and the inherited fields are not included.
        return "ShopBrandResult{" +
                "page=" + page +
                ", goods=" + goods +
                ", brand=" + brand +
                '}';
    }
}
