/*
 * Response model carrying an auth token and a User; it matches AccountResult without the info and
 * flogin fields, and both extend Buy5Result.
 */
package com.briletra.a.result;

import com.briletra.a.Topic.entity.User;

/**
 * 个人信息 返回内容.
 */
public class UserResult extends Buy5Result {


    private String auth_token;

    private User user;

    public String getAuth_token() {
        return auth_token;
    }

    public User getUser() {
        return user;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // The inherited status, size and version are left out of the text.
        return "UserResult{" +
                "auth_token='" + auth_token + '\'' +
                ", user=" + user +
                '}';
    }
}
