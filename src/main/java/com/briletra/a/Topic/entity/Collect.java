/*
 * Holds the collect state for a topic_id and comment_id: a count, an int flag and a cover. It is
 * Serializable, and since all its fields are Strings or ints, nothing more is needed for
 * serialization.
 */
package com.briletra.a.Topic.entity;

import java.io.Serializable;

public class Collect implements Serializable{


    private String topic_id;
    private int collects_count;
    /**
     * Kept as an int rather than a boolean, and read back exactly as stored.
     */
    private int is_collect;
    private String cover;
    /**
     * This comment_id is a String, while Comment stores comment_id as an int, so comparing the two
     * needs a conversion.
     */
    private String comment_id;


    public int getCollects_count() {
        return collects_count;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getCover() {
        return cover;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public String getTopic_id() {
        return topic_id;
    }


    public void setCollects_count(int collects_count) {
        this.collects_count = collects_count;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    @Override
    public String toString() {
        return "Collect{" +
                "topic_id='" + topic_id + '\'' +
                ", collects_count=" + collects_count +
                ", is_collect=" + is_collect +
                ", cover='" + cover + '\'' +
                ", comment_id='" + comment_id + '\'' +
                '}';
    }
}
