/*
 * Response model holding one Brand and one Comment alongside the inherited status, size and
 * version. The getters and setters store and return them as given, and toString prints only brand
 * and comment.
 */
package com.briletra.a.result;

import com.briletra.a.Topic.entity.Comment;
import com.briletra.a.bean.Brand;

/**
 * 品牌评论返回.
 */
public class BrandsCommentResult extends Buy5Result {

    private Brand brand;

    private Comment comment;

    public Brand getBrand() {
        return brand;
    }

    public Comment getComment() {
        return comment;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    @Override
    public String toString() {
        return "BrandsCommentResult{" +
                "brand=" + brand +
                ", comment=" + comment +
                '}';
    }
}
