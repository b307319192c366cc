package com.briletra.a.bean;

/**
 * Event-bus message asking the profile tab to redraw its unread badge. Status 1 asks for a
 * recount of unread chat messages.
 */
public class RedPointEvent {
    private int status;

    public RedPointEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
