package com.briletra.a.Topic.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A titled group of User entries. It is Serializable, which also requires each User in content to
 * be serializable.
 */
public class ContactsUserIn implements Serializable{



    private String title;

    private List<User> content;

    public List<User> getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(List<User> content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "ContactsUserIn{" +
                "title='" + title + '\'' +
                ", content=" + content +
                '}';
    }
}
