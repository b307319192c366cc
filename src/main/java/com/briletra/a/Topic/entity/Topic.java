/*
 * Holds one topic as a serializable bean whose getters and setters read and write the fields
 * directly, with no checks. Counts and per-viewer flags are separate ints, so nothing here keeps
 * is_collect in step with collects_count; code that changes one has to change the other itself.
 * The nested user and images list are kept by reference, and serializing a Topic also serializes
 * them.
 */
package com.briletra.a.Topic.entity;

import java.io.Serializable;
import java.util.List;

public class Topic implements Serializable{

    private String topic_id;
    private String cover;
    /**
     * tt is stored and returned as given, and no range is checked.
     */
    private int tt;
    private String content;
    /**
     * The three counts are plain ints with no lower bound, so a decrement below zero is not
     * stopped here.
     */
    private int comments_count;
    private int collects_count;
    private int shares_count;
    private int is_comment;//是否参与评论
    private int is_collect;//是否收藏
    /**
     * Like the two flags above, is_share and the is_ flags below are ints, and their setters
     * accept any int value, not only 0 and 1.
     */
    private int is_share;
    /**
     * createdat is a long that is passed through unchanged; the class gives it no unit or time
     * zone.
     */
    private long createdat;
    private int is_week_user;
    private int is_owner;
    private String title;
    private String share_url;
    /**
     * setUser keeps the given object itself, so later edits to that User are visible through this
     * topic.
     */
    private User user;
    /**
     * getImages returns the stored list itself, not a copy.
     */
    private List<String> images;

    public int getCollects_count() {
        return collects_count;
    }

    public int getComments_count() {
        return comments_count;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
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

    public int getIs_comment() {
        return is_comment;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public int getIs_share() {
        return is_share;
    }

    public int getIs_week_user() {
        return is_week_user;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getShares_count() {
        return shares_count;
    }

    public String getTitle() {
        return title;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public int getTt() {
        return tt;
    }

    public User getUser() {
        return user;
    }

    public void setCollects_count(int collects_count) {
        this.collects_count = collects_count;
    }

    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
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

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    public void setIs_week_user(int is_week_user) {
        this.is_week_user = is_week_user;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setShares_count(int shares_count) {
        this.shares_count = shares_count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public void setTt(int tt) {
        this.tt = tt;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Prints every field, nesting User.toString for user and the list's own toString for images; a
     * null field prints as null.
     */
    @Override
    public String toString() {
        return "Topic{" +
            "topic_id='" + topic_id + '\'' +
            ", cover='" + cover + '\'' +
            ", tt=" + tt +
            ", content='" + content + '\'' +
            ", comments_count=" + comments_count +
            ", collects_count=" + collects_count +
            ", shares_count=" + shares_count +
            ", is_comment=" + is_comment +
            ", is_collect=" + is_collect +
            ", is_share=" + is_share +
            ", createdat=" + createdat +
            ", is_week_user=" + is_week_user +
            ", is_owner=" + is_owner +
            ", user=" + user +
            ", images=" + images +
            ", title='" + title + '\'' +
            ", share_url='" + share_url + '\'' +
            '}';
    }

}
