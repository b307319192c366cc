/*
 * Response model for a goods detail view: the Brand, the Good, a list of Comment objects with a
 * page number, and one separate Comment, plus the inherited status fields.
 */
package com.briletra.a.result;

import com.briletra.a.Topic.entity.Comment;
import com.briletra.a.bean.Brand;
import com.briletra.a.bean.Good;

import java.util.List;

/**
 * 商品详情返回值.
 */
public class GoodDetailResult extends Buy5Result {

    private Brand brand;

    private Good good;

    /**
     * comments and comment are independent fields; neither is filled from the other, and each
     * stays null until its setter is called.
     */
    private List<Comment> comments;

    private Comment comment;

    private int page;

    public Brand getBrand() {
        return brand;
    }

    public Comment getComment() {
        return comment;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public Good getGood() {
        return good;
    }


    public int getPage() {
        return page;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public void setGood(Good good) {
        this.good = good;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public String toString() {
        // Prints page first, then each object through its own toString; the inherited status, size
        // and version are left out.
        return "GoodDetailResult{" +
                "page=" + page +
                ", brand=" + brand +
                ", good=" + good +
                ", comments=" + comments +
                ", comment=" + comment +
                '}';
    }
}
