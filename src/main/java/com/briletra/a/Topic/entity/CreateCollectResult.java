package com.briletra.a.Topic.entity;

import com.briletra.a.result.Buy5Result;

/**
 * Answer of a like (collect) toggle on a topic or comment: collect holds the new state
 * (is_collect 1 = liked) and the new like count.
 */
public class CreateCollectResult extends Buy5Result {

    private Collect collect;

    public Collect getCollect() {
        return collect;
    }

    public void setCollect(Collect collect) {
        this.collect = collect;
    }

    @Override
    public String toString() {
        return "CreateCollectResult{" +
                "status=" + status +
                ", collect=" + collect +
                '}';
    }
}
