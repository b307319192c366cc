/*
 * Pairs an int update value with a NoticeMessage through plain accessors; unlike the neighbouring
 * beans it is not Serializable.
 */
package com.briletra.a.bean;

public class Buy5Version {

    private int update;
    private NoticeMessage message;

    public NoticeMessage getMessage() {
        return message;
    }

    public int getUpdate() {
        return update;
    }

    public void setMessage(NoticeMessage message) {
        this.message = message;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    @Override
    public String toString() {
        // The printed label is Version, not Buy5Version.
        return "Version{" +
                "update=" + update +
                ", message=" + message +
                '}';
    }
}
