package com.briletra.a.Topic.entity;

import com.briletra.a.result.Buy5Result;

import java.util.List;

/**
 * Answer of a user list (e.g. /users/fans): one page of users.
 */
public class UsersResult extends Buy5Result {

    private List<User> users;

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    @Override
    public String toString() {
        return "UsersResult{" +
                "status=" + status +
                ", users=" + users +
                '}';
    }
}
