/*
 * One page of replies, together with a Comment, a User, the page number and the inherited status.
 */
package com.briletra.a.Topic.entity;

import com.briletra.a.result.Buy5Result;

import java.util.List;

/**
 * 回复列表实体类
 */
public class RepliesResult extends Buy5Result {

    private int page;

    private Comment comment;

    private User user;

    /**
     * Null unless set.
     */
    private List<Reply> replies;

    public Comment getComment() {
        return comment;
    }

    public int getPage() {
        return page;
    }

    public List<Reply> getReplies() {
        return replies;
    }

    public User getUser() {
        return user;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setReplies(List<Reply> replies) {
        this.replies = replies;
    }

    public void setUser(User user) {
        this.user = user;
    }




    @Override
    public String toString() {
        // Prints every field, including the inherited status.
        return "RepliesResult{" +
                "status=" + status +
                ", page=" + page +
                ", comment=" + comment +
                ", user=" + user +
                ", replies=" + replies +
                '}';
    }
}
