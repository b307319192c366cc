/*
 * One page of topics tied to a Stone, with its page number and the inherited status.
 */
package com.briletra.a.Topic.entity;

import com.briletra.a.result.Buy5Result;

import java.util.List;

public class GemstoneGalleryResult extends Buy5Result {

    private int page;

    private Stone stone;

    /**
     * Null unless set, so code reading it needs a null check.
     */
    private List<Topic> topics;


    public int getPage() {
        return page;
    }

    public Stone getStone() {
        return stone;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setStone(Stone stone) {
        this.stone = stone;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }

    @Override
    public String toString() {
        return "GemstoneGalleryResult{" +
                "status=" + status +
                ", page=" + page +
                ", stone=" + stone +
                ", topics=" + topics +
                '}';
    }

}
