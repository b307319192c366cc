/*
 * Loads pages of replies to one comment into CommentDetailActivity. loadData records whether this
 * is a load-more, then posts comment_id and page to repliesUrl with the activity's
 * repliesListener. That listener adjusts the activity's page counter and then calls displayData,
 * which applies the result through onRepliesResult.
 */
package com.briletra.app.Topic.activity;

import com.android.http.LoadDataTask;
import com.android.http.service.Buy5HttpService;
import com.android.util.ToastUtils;
import com.briletra.a.Topic.entity.RepliesResult;
import com.briletra.a.result.Buy5Result;

import java.util.HashMap;
import java.util.Map;

class RepliesDataOperate implements LoadDataTask.DataOperate {

    final CommentDetailActivity activity;

    RepliesDataOperate(CommentDetailActivity activity) {
        this.activity = activity;
    }

    public void onRepliesResult(boolean isLoadingMore, RepliesResult result) {
        // A fresh load drops the old replies, stores the returned comment and rebuilds the header
        // from it before the new replies are added.
        if (!isLoadingMore) {
            this.activity.replies.clear();
            this.activity.comment = result.getComment();
            this.activity.updateHeader(this.activity.comment);
        } else {
            // An empty load-more page undoes the increment made by the response listener. If page
            // 2 comes back empty, page returns to 1 and the next load-more asks for page 2 again.
            if (result.getReplies().size() == 0) {
                this.activity.page--;
                ToastUtils.show(this.activity, "没有更多了");
                return;
            }
        }
        this.activity.onRepliesLoaded(result.getReplies());
    }

    @Override
    public void displayData(boolean isLoadingMore, Buy5Result result) {
        this.onRepliesResult(isLoadingMore, (RepliesResult) result);
    }

    @Override
    public void loadData(boolean isLoadingMore) {
        this.activity.isLoadingMore = isLoadingMore;
        Map<String, String> params = new HashMap<>();
        params.put("comment_id", this.activity.commentId);
        int page = 1;
        if (isLoadingMore) {
            // Load-more asks for the page after the counter, while a fresh load always asks for
            // page 1.
            page = this.activity.page + 1;
        }
        params.put("page", String.valueOf(page));
        Buy5HttpService.onPost(this.activity, this.activity.repliesUrl,
                this.activity.cacheParams, params, this.activity.repliesListener,
                RepliesResult.class);
    }
}
