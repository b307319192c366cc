/*
 * One page of a category's topics, together with the CategorieItem itself, a week_users list of
 * User entries and the inherited status.
 */
package com.briletra.a.Topic.entity;

import com.briletra.a.result.Buy5Result;

import java.util.List;

/**
 * 干货专辑
 */

public class CategoryTopicsResult extends Buy5Result {
    /**
     * Holds the page number as given with the data and reads 0 when unset.
     */
    private int page;

    private CategorieItem category;

    private List<User> week_users;

    private List<Topic> topics;


    public CategorieItem getCategory() {
        return category;
    }

    public int getPage() {
        return page;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    public List<User> getWeek_users() {
        return week_users;
    }

    public void setCategory(CategorieItem category) {
        this.category = category;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }

    public void setWeek_users(List<User> week_users) {
        this.week_users = week_users;
    }

    @Override
    public String toString() {
        // The printed label is spelled CategoryToticsResult.
        return "CategoryToticsResult{" +
                "status=" + status +
                ", page=" + page +
                ", category=" + category +
                ", week_users=" + week_users +
                ", topics=" + topics +
                '}';
    }
}
