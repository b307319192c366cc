/*
 * Response model that combines a Buy5Version, a NoticeMenu of unread counts, a notice_sys string
 * and a share URL with the inherited status fields. Each field is stored as given and stays null
 * until set.
 */
package com.briletra.a.result;

import com.briletra.a.bean.Buy5Version;

/**
 * UsersNotice 返回信息.
 */
public class UsersNoticeResult extends Buy5Result {

    private Buy5Version version;
    /**
     * Unread counts by kind; its getNoticeCount gives the total for one badge.
     */
    private NoticeMenu notice;
    private String notice_sys;
    private String share_url;

    public NoticeMenu getNotice() {
        return notice;
    }

    public String getNotice_sys() {
        return notice_sys;
    }

    public String getShare_url() {
        return share_url;
    }

    public Buy5Version getVersion() {
        return version;
    }

    public void setNotice(NoticeMenu notice) {
        this.notice = notice;
    }

    public void setNotice_sys(String notice_sys) {
        this.notice_sys = notice_sys;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setVersion(Buy5Version version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // version and notice print through their own toString, while the two strings are wrapped
        // in quotes.
        return "UsersNoticeResult{" +
                "version=" + version +
                ", notice=" + notice +
                ", notice_sys='" + notice_sys + '\'' +
                ", share_url='" + share_url + '\'' +
                '}';
    }
}
