/*
 * Extends Buy5Result with a topic, a list of users under collects and a list of comments. All
 * three are stored and returned by reference, without checks.
 */
package com.briletra.a.Topic.entity;

import com.briletra.a.result.Buy5Result;

import java.util.List;

public class TopicDetailResult extends Buy5Result {

    private List<User> collects;
    private List<Comment> comments;
    private Topic topic;

    public List<User> getCollects() {
        return collects;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public Topic getTopic() {
        return topic;
    }

    public void setCollects(List<User> collects) {
        this.collects = collects;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    /**
     * Reads the inherited status field directly, so Buy5Result must keep status visible to this
     * subclass for this to compile.
     */
    @Override
    public String toString() {
        return "TopicDetailResult{" +
            "status=" + status +
            ", topic=" + topic +
            ", collects=" + collects +
            ", comments=" + comments +
            '}';
    }
}
