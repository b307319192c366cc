/*
 * One page of comments with its page number and the inherited status.
 */
package com.briletra.a.Topic.entity;

import com.briletra.a.result.Buy5Result;

import java.util.List;

/**
 * 专辑评论列表
 */
public class CommentsResult extends Buy5Result {


    /**
     * Null unless set, so a missing list and an empty page are two different states.
     */
    private List<Comment> comments;
    private int page;

    public List<Comment> getComments() {
        return comments;
    }

    public int getPage() {
        return page;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public String toString() {
        return "CommentsResult{" +
                "status=" + status +
                ", page=" + page +
                ", comments=" + comments +
                '}';
    }


}
