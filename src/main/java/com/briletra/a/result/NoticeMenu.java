/*
 * Unread notice counts by kind (at, comment, collect, sys), with a method that sums them for a
 * single badge. UsersNoticeResult carries one as its notice field.
 */
package com.briletra.a.result;

/**
 * 提醒菜单.
 */
public class NoticeMenu {
    private int at;
    private int comment;
    private int collect;
    private int sys;
    public int getAt() {
        return at;
    }

    public int getCollect() {
        return collect;
    }

    public int getComment() {
        return comment;
    }

    public int getSys() {
        return sys;
    }

    /**
     * All unread notices together (at, comment, collect and system), for the single red point on
     * the profile tab.
     */
    public int getNoticeCount() {
        // Plain int sum; for example, at 2, comment 1, collect 0 and sys 3 gives 6.
        return at + comment + collect + sys;
    }

    public void setAt(int at) {
        this.at = at;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public void setSys(int sys) {
        this.sys = sys;
    }

    @Override
    public String toString() {
        // toString lists the four counts but not their sum.
        return "NoticeMenu{" +
                "at=" + at +
                ", comment=" + comment +
                ", collect=" + collect +
                ", sys=" + sys +
                '}';
    }
}
