package com.briletra.a.Topic.entity;

import java.io.Serializable;

/**
 * One picture of the home page's banner gallery. url_type says what a tap opens: "Topic" (url is
 * the topic id), "Web" (url is a page, and the whole banner travels to BannerWebActivity) or
 * "Goods" (url is the good id). Serializable because it goes into a Bundle.
 */
public class Banner implements Serializable {

    private String title;
    private String image;
    private String url;
    private String url_type;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl_type() {
        return url_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrl_type(String url_type) {
        this.url_type = url_type;
    }

    @Override
    public String toString() {
        return "Banner{" +
                "title='" + title + '\'' +
                ", image='" + image + '\'' +
                ", url='" + url + '\'' +
                ", url_type='" + url_type + '\'' +
                '}';
    }
}
