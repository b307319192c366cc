/*
 * Pairs an int status with tags held as a list of string lists. The class keeps whatever nesting
 * it is given, so inner lists may differ in length or be null.
 */
package com.briletra.a.Topic.entity;

import java.io.Serializable;
import java.util.List;

public class TagsResult implements Serializable{

    private int status;
    private List<List<String>> tags;

    public int getStatus() {
        return status;
    }

    public List<List<String>> getTags() {
        return tags;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTags(List<List<String>> tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        return "TagsResult{" +
            "status=" + status +
            ", tags=" + tags +
            '}';
    }

}
