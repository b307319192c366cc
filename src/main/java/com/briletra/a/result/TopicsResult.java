/*
 * Response model for a topic feed: a page number, a list of User, a list of Topic and tags as a
 * list of string lists, plus the inherited status fields. It has no toString override, so printing
 * uses the inherited Buy5Result text.
 */
package com.briletra.a.result;

import com.briletra.a.Topic.entity.Topic;
import com.briletra.a.Topic.entity.User;

import java.util.List;

/**
 * 瞎几把逛返回消息模型.
 */
public class TopicsResult extends Buy5Result {

    private int page;

    private List<User> users;

    private List<Topic> topics;

    /**
     * Nested lists; both the outer and inner levels are returned exactly as stored, and either may
     * be null or empty.
     */
    private List<List<String>> tags;

    public int getPage() {
        return page;
    }

    public List<List<String>> getTags() {
        return tags;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTags(List<List<String>> tags) {
        this.tags = tags;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }
}
