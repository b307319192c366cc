/*
 * A plain bean for a login reply: a numeric status, an auth token string and the logged-in User,
 * with getters, setters and a toString that lists all three and prints the User through its own
 * toString.
 */
package com.briletra.a.Home.Entity;

import com.briletra.a.Topic.entity.User;

public class LoginResult
{
    private int status;

    private String auth_token;

    private User user;

    public String getAuth_token()
    {
        return auth_token;
    }

    public int getStatus()
    {
        return status;
    }

    public User getUser()
    {
        return user;
    }

    public void setAuth_token(String auth_token)
    {
        this.auth_token = auth_token;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public void setUser(User user)
    {
        this.user = user;
    }

    @Override
    public String toString()
    {
        return "LoginResult{" +
                "status=" + status +
                ", auth_token='" + auth_token + '\'' +
                ", user=" + user +
                '}';
    }
}
