/*
 * A listing response carrying banners, one Good, stones, a single week topic, week users, and two
 * topic lists, topics and latest_topics, beside the inherited status.
 */
package com.briletra.a.Topic.entity;

import com.briletra.a.bean.Good;
import com.briletra.a.result.Buy5Result;

import java.util.List;

public class HomeListResult extends Buy5Result {

    private List<Banner> banners;

    private Good good;

    private List<Topic> latest_topics;

    private List<Stone> stones;
    private List<Topic> topics;

    /**
     * A single Topic, unlike topics and latest_topics, which are lists.
     */
    private Topic week_topic;

    private List<User> week_users;

    public List<Banner> getBanners() {
        return banners;
    }

    public Good getGood() {
        return good;
    }

    public List<Topic> getLatest_topics() {
        return latest_topics;
    }

    public List<Stone> getStones() {
        return stones;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    public Topic getWeek_topic() {
        return week_topic;
    }

    public List<User> getWeek_users() {
        return week_users;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public void setGood(Good good) {
        this.good = good;
    }

    public void setLatest_topics(List<Topic> latest_topics) {
        this.latest_topics = latest_topics;
    }

    public void setStones(List<Stone> stones) {
        this.stones = stones;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }

    public void setWeek_topic(Topic week_topic) {
        this.week_topic = week_topic;
    }

    public void setWeek_users(List<User> week_users) {
        this.week_users = week_users;
    }

    @Override
    public String toString() {
        // Prints the fields in a different order from their declarations and leaves out status.
        return "HomeListResult{" +
                "banners=" + banners +
                ", stones=" + stones +
                ", week_users=" + week_users +
                ", week_topic=" + week_topic +
                ", topics=" + topics +
                ", latest_topics=" + latest_topics +
                ", good=" + good +
                '}';
    }
}
