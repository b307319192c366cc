/*
 * Holds one message record whose field names mirror the keys of the JSON sample in the class
 * comment: a type string, a long createdat, a Msg payload and optional Topic, User, Comment and
 * two Reply objects. Every accessor stores or returns its field directly, so the class itself
 * never decides which related objects are present.
 */
package com.briletra.a.bean;

import com.briletra.a.Topic.entity.Comment;
import com.briletra.a.Topic.entity.Reply;
import com.briletra.a.Topic.entity.Topic;
import com.briletra.a.Topic.entity.User;

import java.io.Serializable;

/**
 * {
 * "messageable_type": "Topic",
 * "createdat": 12133131313131,
 * "message": {},
 * "topic": { },
 * "user": { },
 * "comment": {}
 * "reply": {}
 * "reply_to": {}
 * }
 */
public class Message implements Serializable {

    private String messageable_type;

    private long createdat;

    /**
     * Package-private rather than private, so other classes in this package can read or replace it
     * without the accessors.
     */
    Msg message;

    private Topic topic;

    private User user;
    /**
     * reply_to and reply share the Reply type and are set independently; nothing here links them
     * to messageable_type.
     */
    private Reply reply_to;
    private Reply reply;

    private Comment comment;

    public Comment getComment() {
        return comment;
    }

    public long getCreatedat() {
        return createdat;
    }

    public Msg getMessage() {
        return message;
    }

    public String getMessageable_type() {
        return messageable_type;
    }

    public Reply getReply() {
        return reply;
    }

    public Reply getReply_to() {
        return reply_to;
    }

    public Topic getTopic() {
        return topic;
    }

    public User getUser() {
        return user;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public void setCreatedat(long createdat) {
        this.createdat = createdat;
    }

    public void setMessage(Msg message) {
        this.message = message;
    }

    public void setMessageable_type(String messageable_type) {
        this.messageable_type = messageable_type;
    }

    public void setReply(Reply reply) {
        this.reply = reply;
    }

    public void setReply_to(Reply reply_to) {
        this.reply_to = reply_to;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString, and any missing one prints as null.
        return "Message{" +
                "messageable_type='" + messageable_type + '\'' +
                ", createdat=" + createdat +
                ", message=" + message +
                ", topic=" + topic +
                ", user=" + user +
                ", comment=" + comment +
                ", reply=" + reply +
                ", reply_to=" + reply_to +
                '}';
    }
}
