/*
 * Response model for an account call. It holds an auth token, the User, a MyInfo with the user's
 * extra details and an int flogin, on top of the status, size and version fields inherited from
 * Buy5Result. The getters and setters only store and return these values, so any field that was
 * never set stays null or 0.
 */
package com.briletra.a.result;

import com.briletra.a.Topic.entity.User;

/**
 * 账户信息 返回内容.
 */
public class AccountResult extends Buy5Result {


    private String auth_token;

    private User user;

    private MyInfo info;

    private int flogin;

    public String getAuth_token() {
        return auth_token;
    }

    public int getFlogin() {
        return flogin;
    }

    public MyInfo getInfo() {
        return info;
    }

    public User getUser() {
        return user;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public void setFlogin(int flogin) {
        this.flogin = flogin;
    }

    public void setInfo(MyInfo info) {
        this.info = info;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "AccountResult{" +
                "auth_token='" + auth_token + '\'' +
                ", user=" + user +
                ", info=" + info +
                ", flogin=" + flogin +
                '}';
    }
}
