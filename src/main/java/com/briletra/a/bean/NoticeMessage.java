package com.briletra.a.bean;

import java.io.Serializable;

/**
 * The "message" of a version notice (users/notice): the text of the update prompt and the
 * address the new package is downloaded from. Util.updateApp shows the text and opens the url.
 */
public class NoticeMessage implements Serializable {

    private String content;
    private String url;

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "NoticeMessage{" +
                "content='" + content + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
