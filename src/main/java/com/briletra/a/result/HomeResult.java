/*
 * Serializable data holder extending the shared result type that groups a user, two topic lists, a
 * user list, a MyInfo, a Shop and a page number into one object; each field is set and read on its
 * own, and any may stay null.
 */
package com.briletra.a.result;

import com.briletra.a.Topic.entity.Topic;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.bean.Shop;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also needs every non-transient field type, such as User,
 * Topic, MyInfo and Shop, to be serializable, or writing throws NotSerializableException.
 */
public class HomeResult extends Buy5Result implements Serializable {
    private int page;
    private User user;
    private List<Topic> topics;
    private List<Topic> collects;
    private List<User> users;
    private MyInfo info;
    private Shop shop;

    /**
     * status is the field inherited from the parent type; shop is not included in this string.
     */
    @Override
    public String toString() {
        return "HomeResult{" +
                "status=" + status +
                ", page=" + page +
                ", user=" + user +
                ", topics=" + topics +
                ", collects=" + collects +
                ", users=" + users +
                ", info=" + info +
                '}';
    }

    public List<Topic> getCollects() {
        return collects;
    }

    public MyInfo getInfo() {
        return info;
    }

    public int getPage() {
        return page;
    }

    public Shop getShop() {
        return shop;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    public User getUser() {
        return user;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setCollects(List<Topic> collects) {
        this.collects = collects;
    }

    public void setInfo(MyInfo info) {
        this.info = info;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }
}
