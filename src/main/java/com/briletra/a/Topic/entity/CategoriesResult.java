/*
 * Holds the category list beside the status inherited from Buy5Result; the list is null until set,
 * the getter hands back the stored list itself, and toString prints both fields.
 */
package com.briletra.a.Topic.entity;

import com.briletra.a.result.Buy5Result;

import java.util.List;

/**
 * Answer of /topics/categories: the community's top categories, each with its child entries.
 */
public class CategoriesResult extends Buy5Result {

    private List<Categorie> categories;

    public List<Categorie> getCategories() {
        return categories;
    }

    public void setCategories(List<Categorie> categories) {
        this.categories = categories;
    }

    @Override
    public String toString() {
        return "CategoriesResult{" +
                "status=" + status +
                ", categories=" + categories +
                '}';
    }
}
