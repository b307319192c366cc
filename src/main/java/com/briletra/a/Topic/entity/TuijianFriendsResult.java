package com.briletra.a.Topic.entity;

import com.briletra.a.result.Buy5Result;

import java.util.List;

/**
 * Answer of /users/tuijian_friends: the users recommended to follow.
 */
public class TuijianFriendsResult extends Buy5Result {

    private List<User> users;

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    @Override
    public String toString() {
        return "TuijianFriendsResult{" +
                "status=" + status +
                ", users=" + users +
                '}';
    }
}
