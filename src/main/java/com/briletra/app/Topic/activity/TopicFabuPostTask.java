/*
 * Background task that captures every argument of a topic post at construction. When the executor
 * runs it, it calls the activity's publishTopic with those values.
 */
package com.briletra.app.Topic.activity;

import org.androidannotations.api.BackgroundExecutor;

import java.util.List;

class TopicFabuPostTask extends BackgroundExecutor.Task {
    final TopicFabuActivity_ activity;
    final String categoryName;
    final int categoryId;
    /**
     * A raw List, so its element type is not checked here and it is passed on as is.
     */
    final List images;

    final String title;
    final String tags;
    final String content;

    /**
     * The constructor takes content before tags, the same order publishTopic uses, so callers must
     * pass title, content, tags, images in exactly this order.
     */
    TopicFabuPostTask(TopicFabuActivity_ activity, String name, int flag, String tag, String categoryName, int categoryId, String title, String content, String tags, List images) {
        super(name, flag, tag);
        this.activity = activity;
        this.categoryName = categoryName;
        this.categoryId = categoryId;
        this.title = title;
        this.content = content;
        this.tags = tags;
        this.images = images;
    }

    @Override
    public void execute() {
        try {
            activity.publishTopic(this.categoryName, this.categoryId, this.title, this.content, this.tags, this.images);
        } catch (Throwable throwable) {
            // A failure is routed to the default uncaught-exception handler on the current thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
