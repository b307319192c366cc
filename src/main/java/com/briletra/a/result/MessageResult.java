/*
 * Response model for a message list, with an int t stored alongside it and the inherited status
 * fields.
 */
package com.briletra.a.result;

import com.briletra.a.bean.Message;

import java.util.List;

/**
 * 消息列表返回对象.
 */
public class MessageResult extends Buy5Result {


    /**
     * Package-private unlike the other fields, so classes in this package can read messages
     * directly without the getter.
     */
    List<Message> messages;

    private int t;

    public List<Message> getMessages() {
        return messages;
    }

    public int getT() {
        return t;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public void setT(int t) {
        this.t = t;
    }

    @Override
    public String toString() {
        return "MessageResult{" +
                "t=" + t +
                ", messages=" + messages +
                '}';
    }
}
