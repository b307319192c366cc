/*
 * Extends Buy5Result with a page number and a list of topics. toString prints the inherited status
 * before both, and page stays 0 until it is set.
 */
package com.briletra.a.Topic.entity;

import com.briletra.a.result.Buy5Result;

import java.util.List;

public class TopicResult extends Buy5Result {

    private int page;
    private List<Topic> topics;

    public int getPage() {
        return page;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }

    @Override
    public String toString() {
        return "TopicResult{" +
            "status=" + status +
            ", page=" + page +
            ", topics=" + topics +
            '}';
    }

}
