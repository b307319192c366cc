package com.briletra.a.Topic.entity;

import com.briletra.a.result.Buy5Result;

/**
 * Answer of a comment delete: the topic it belonged to, with its comment count after the delete.
 */
public class DeleteCommentResult extends Buy5Result {

    private Topic topic;

    public Topic getTopic() {
        return topic;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    @Override
    public String toString() {
        return "DeleteCommentResult{" +
                "status=" + status +
                ", topic=" + topic +
                '}';
    }
}
