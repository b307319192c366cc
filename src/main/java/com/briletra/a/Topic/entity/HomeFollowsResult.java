/*
 * One page of topics with its page number, beside the inherited status.
 */
package com.briletra.a.Topic.entity;

import com.briletra.a.result.Buy5Result;

import java.util.List;

public class HomeFollowsResult extends Buy5Result {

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
        // Prints no status, unlike most of the results here.
        return "HomeFollowsResult{" +
                "page=" + page +
                ", topics=" + topics +
                '}';
    }


}
