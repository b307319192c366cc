/*
 * Pairs a status code with an event string. The constructor sets both, and setStatus accepts any
 * int, not only 0, 1 or -1.
 */
package com.briletra.a.Topic.entity;

public class TopicEvent {

    public static final int STATUS_UPDATE_TOPIC = 0;
    public static final int STATUS_DELETE_TOPIC = 1;
    public static final int STATUS_FAIL = -1;

    private int status;
    private String event;

    public TopicEvent(int status, String event){
        this.status=status;
        this.event=event;
    }

    public String getEvent() {
        return event;
    }

    public int getStatus() {
        return status;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
