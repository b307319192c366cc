/*
 * Describes one item of a topic detail view. The int type, compared against the five TYPE_
 * constants, says what the item is, and the other fields hold its text, image URL, user, topic,
 * user list or comment. The class ties no type to particular fields and rejects no unknown type,
 * so any field may be null whatever the type.
 */
package com.briletra.a.Topic.entity;

import java.io.Serializable;
import java.util.List;

public class TopicDetailContent implements Serializable{

    /**
     * The constants run from 1 to 5, so an unset type stays 0 and matches none of them.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_HEAD = 3;
    public static final int TYPE_LIKE = 4;
    public static final int TYPE_COMMENT = 5;

    private int type;
    private String content;
    private String image_url;
    private User user;
    private Topic topic;
    private List<User> users;
    /**
     * Serializing this object also serializes the Comment, Topic, User and users list it refers
     * to, so each of their runtime classes must be serializable for the write to succeed.
     */
    private Comment comment;

    public Comment getComment() {
        return comment;
    }

    public String getContent() {
        return content;
    }

    public String getImage_url() {
        return image_url;
    }

    public Topic getTopic() {
        return topic;
    }

    public int getType() {
        return type;
    }

    public User getUser() {
        return user;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    @Override
    public String toString() {
        return "TopicDetailContent{" +
            "type=" + type +
            ", content='" + content + '\'' +
            ", image_url='" + image_url + '\'' +
            ", user=" + user +
            ", topic=" + topic +
            ", users=" + users +
            ", comments=" + comment +
            '}';
    }
}
