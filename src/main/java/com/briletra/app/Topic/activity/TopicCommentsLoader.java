/*
 * Loads a topic and its comments in pages for TopicDetailActivity. loadData records the kind of
 * load in activity.loading and posts a request whose reply is handled through
 * activity.detailListener. displayData then takes the result and either renders the full detail
 * for a first load or appends comment rows for a later page.
 */
package com.briletra.app.Topic.activity;

import com.android.http.LoadDataTask;
import com.android.http.service.Buy5HttpService;
import com.android.util.ToastUtils;
import com.briletra.a.Topic.entity.Comment;
import com.briletra.a.Topic.entity.TopicDetailContent;
import com.briletra.a.Topic.entity.TopicDetailResult;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.result.Buy5Result;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class TopicCommentsLoader implements LoadDataTask.DataOperate {

    final TopicDetailActivity activity;

    TopicCommentsLoader(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadData(boolean isLoadingMore) {
        // Stored so the response handler knows which kind of load it is answering.
        activity.loading = isLoadingMore;
        String url = Buy5Interface.TOPICS_DETAIL_URL;
        // The first load asks the detail endpoint, and loading more asks the comments endpoint.
        if (isLoadingMore) {
            url = Buy5Interface.TOPICS_COMMENTS_URL;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("topic_id", activity.topicId);
        // page only advances when a response arrives, so with page 2 loading more asks
        // for page 3.
        params.put("page", String.valueOf(isLoadingMore ? (activity.page + 1) : 1));

        Buy5HttpService.onPost(activity, url, activity.cacheParams, params, activity.detailListener, TopicDetailResult.class);
    }

    @Override
    public void displayData(boolean isLoadingMore, Buy5Result result) {
        appendComments(isLoadingMore, (TopicDetailResult) result);
    }

    public void appendComments(boolean isLoadingMore, TopicDetailResult topicDetailResult) {
        if (!isLoadingMore) {
            TopicDetailActivity.renderDetail(activity, topicDetailResult);
        } else {
            // Each comment becomes a type 5 content row appended after the existing rows, and then
            // the adapter is told to redraw.
            if (topicDetailResult.getComments() != null && topicDetailResult.getComments().size() > 0) {
                Iterator<Comment> it = topicDetailResult.getComments().iterator();
                while (it.hasNext()) {
                    Comment comment = it.next();
                    TopicDetailContent topicDetailContent = new TopicDetailContent();
                    topicDetailContent.setType(5);
                    topicDetailContent.setComment(comment);

                    activity.contents.add(topicDetailContent);
                }
                activity.adapter.notifyDataSetChanged();
            } else {
                // An empty page undoes the page advance made when the reply arrived. With page 2,
                // loading more moves it to 3, and an empty reply puts it back to 2, so the next
                // attempt asks for 3 again.
                activity.page--;
                ToastUtils.show(activity, "没有更多了~~");
            }
        }
    }
}
