/*
 * One comment with its id, text, creation time, three counters, the int flags is_collect and
 * is_owner, its User and a list of image strings. It is Serializable, which succeeds only if the
 * User it holds is serializable too.
 */
package com.briletra.a.Topic.entity;

import java.io.Serializable;
import java.util.List;

public class Comment implements Serializable{

    private int comment_id;
    private String content;
    /**
     * Stored as a long and read 0 when unset.
     */
    private long createdat;
    private int collects_count;
    private int is_collect;
    private int replies_count;
    private int is_owner;
    private User user;
    /**
     * Stays null when no images were set, so code that loops over it needs a null check.
     */
    private List<String> images;


    public int getCollects_count() {
        return collects_count;
    }

    public int getComment_id() {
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

    public int getIs_collect() {
        return is_collect;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public int getReplies_count() {
        return replies_count;
    }

    public User getUser() {
        return user;
    }

    public void setCollects_count(int collects_count) {
        this.collects_count = collects_count;
    }

    public void setComment_id(int comment_id) {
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

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }

    public void setReplies_count(int replies_count) {
        this.replies_count = replies_count;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // The label reads Comments, and images prints before createdat, out of declaration order.
        return "Comments{" +
                "comment_id=" + comment_id +
                ", content='" + content + '\'' +
                ", images=" + images +
                ", createdat=" + createdat +
                ", collects_count=" + collects_count +
                ", is_collect=" + is_collect +
                ", replies_count=" + replies_count +
                ", is_owner=" + is_owner +
                ", user=" + user +
                '}';
    }
}
