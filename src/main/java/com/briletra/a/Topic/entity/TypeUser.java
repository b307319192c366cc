package com.briletra.a.Topic.entity;

import java.util.List;

/**
 * A titled group of users, as the @-user picker and the recommended-users screen list them: the
 * title heads the group, users may be null or empty when the group has nobody.
 */
public class TypeUser {

    private String title;
    private List<User> users;

    public String getTitle() {
        return title;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    @Override
    public String toString() {
        return "TypeUser{" +
                "title='" + title + '\'' +
                ", users=" + users +
                '}';
    }
}
