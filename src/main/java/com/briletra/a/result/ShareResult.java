/*
 * Extends the shared result type with three strings, a title, a content text and a share_url, each
 * set and read as given with no checks.
 */
package com.briletra.a.result;

public class ShareResult extends Buy5Result{
    private String title;
    private String content;
    private String share_url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
