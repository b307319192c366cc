/*
 * A response holding a list of TypeUser entries beside the status inherited from Buy5Result.
 */
package com.briletra.a.Topic.entity;

import com.briletra.a.result.Buy5Result;

import java.util.List;

public class AtUsersResult extends Buy5Result {


    private List<TypeUser> content;

    public List<TypeUser> getContent() {
        return content;
    }

    public void setContent(List<TypeUser> content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // The printed label is UsersResult, not the class name.
        return "UsersResult{" +
                "status=" + status +
                ", content=" + content +
                '}';
    }


}
