/*
 * Response model bundling a Good, a Comment, a Reply and a Brand with the inherited status, size
 * and version. Each field is independent and stays null unless its setter is called.
 */
package com.briletra.a.result;

import com.briletra.a.Topic.entity.Comment;
import com.briletra.a.Topic.entity.Reply;
import com.briletra.a.bean.Brand;
import com.briletra.a.bean.Good;

/**
 * 商品评论返回值.
 */
public class GoodsCommentResult extends Buy5Result {
    private Good good;

    private Comment comment;

    private Reply reply;

    private Brand brand;

    public Brand getBrand() {
        return brand;
    }

    public Comment getComment() {
        return comment;
    }

    public Good getGood() {
        return good;
    }

    public Reply getReply() {
        return reply;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public void setGood(Good good) {
        this.good = good;
    }

    public void setReply(Reply reply) {
        this.reply = reply;
    }

    @Override
    public String toString() {
        // The inherited fields are not printed, and null references appear as "null".
        return "GoodsCommentResult{" +
                "good=" + good +
                ", comment=" + comment +
                ", reply=" + reply +
                ", brand=" + brand +
                '}';
    }
}
