package com.briletra.a.bean;

import java.io.Serializable;

/**
 * The "message" object of a notice (see Message): the text shown for it, which may hold the rich
 * markup RichTextRenderer draws.
 */
public class Msg implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "Msg{" +
                "content='" + content + '\'' +
                '}';
    }
}
