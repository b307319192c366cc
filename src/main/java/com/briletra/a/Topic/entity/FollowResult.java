package com.briletra.a.Topic.entity;

import com.briletra.a.result.Buy5Result;

/**
 * Answer of users/follow: the followed (or unfollowed) user as it now stands, so the caller can
 * read the new is_follow state from it.
 */
public class FollowResult extends Buy5Result {

    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "FollowResult{" +
                "status=" + status +
                ", user=" + user +
                '}';
    }
}
