package com.briletra.a.Topic.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A titled group of ContactsUser entries. It is Serializable, and so are its elements.
 */
public class ContactsUserOut implements Serializable{


    private String title;

    private List<ContactsUser> content;


    public List<ContactsUser> getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(List<ContactsUser> content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "ContactsUserOut{" +
                "title='" + title + '\'' +
                ", content=" + content +
                '}';
    }
}
