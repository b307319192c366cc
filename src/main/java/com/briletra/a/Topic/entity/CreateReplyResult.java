/*
 * Result of creating a reply: the Reply and a Comment, beside the inherited status.
 */
package com.briletra.a.Topic.entity;

import com.briletra.a.result.Buy5Result;

public class CreateReplyResult extends Buy5Result {

    private Comment comment;

    private Reply reply;


    public Comment getComment() {
        return comment;
    }

    public Reply getReply() {
        return reply;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public void setReply(Reply reply) {
        this.reply = reply;
    }

    @Override
    public String toString() {
        // Prints the inherited status together with both objects.
        return "CreateReplyResult{" +
                "status=" + status +
                ", comment=" + comment +
                ", reply=" + reply +
                '}';
    }
}
