/*
 * Result of creating a comment: the new Comment and a Topic, beside the inherited status.
 */
package com.briletra.a.Topic.entity;

import com.briletra.a.result.Buy5Result;

public class CreateCommentResult extends Buy5Result {

    private Topic topic;

    public Comment getComment() {
        return comment;
    }

    public Topic getTopic() {
        return topic;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    /**
     * Declared after the accessors that use it, which Java allows, since methods can refer to
     * fields declared later.
     */
    private Comment comment;


    @Override
    public String toString() {
        return "CreateCommentResult{" +
                "status=" + status +
                ", topic=" + topic +
                ", comment=" + comment +
                '}';
    }
}
