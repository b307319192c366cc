/*
 * Holds one reply as a serializable bean. Each field is written by its setter and read back by its
 * getter, with no checks, so unset strings and lists stay null and numbers stay zero. The nested
 * User is also serializable, so a whole Reply can be serialized as long as the list held in images
 * is serializable too.
 */
package com.briletra.a.Topic.entity;

import java.io.Serializable;
import java.util.List;

public class Reply implements Serializable{

    private String reply_id;
    private String content;
    private String comment_id;
    /**
     * setImages stores the caller's list reference, and getImages hands back that same list, so a
     * change made through either one shows in the reply.
     */
    private List<String> images;
    private long createdat;
    /**
     * is_owner is an int flag, and its setter accepts any int, not only 0 and 1.
     */
    private int is_owner;
    private User user;

    public String getComment_id() {
        return comment_id;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedat() {
        return createdat;
    }

    public List<String> getImages() {
        return images;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public String getReply_id() {
        return reply_id;
    }

    public User getUser() {
        return user;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedat(long createdat) {
        this.createdat = createdat;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "Reply{" +
            "reply_id='" + reply_id + '\'' +
            ", content='" + content + '\'' +
            ", comment_id='" + comment_id + '\'' +
            ", images=" + images +
            ", createdat=" + createdat +
            ", is_owner=" + is_owner +
            ", user=" + user +
            '}';
    }
}
