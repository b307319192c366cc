/*
 * Extends Buy5Result with a list of TypeUser entries; its toString prints only that list and
 * leaves out the inherited status.
 */
package com.briletra.a.Topic.entity;

import com.briletra.a.result.Buy5Result;

import java.util.List;

public class TuijianUser extends Buy5Result {
    private List<TypeUser> content;

    public List<TypeUser> getContent() {
        return content;
    }

    public void setContent(List<TypeUser> content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "TuijianUser{" +
                "content=" + content +
                '}';
    }
}
