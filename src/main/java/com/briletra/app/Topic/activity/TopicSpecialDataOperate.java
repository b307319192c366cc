/*
 * Loads and shows paged topics for the current category. loadData records whether this is a
 * load-more, computes the page and posts the request. displayData, called by
 * TopicSpecialResponseListener, rebuilds the weekly users on a fresh load and then replaces or
 * appends the topics.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

import com.android.http.LoadDataTask;
import com.android.http.service.Buy5HttpService;
import com.android.util.ToastUtils;
import com.briletra.a.Topic.entity.CategoryTopicsResult;
import com.briletra.a.Topic.entity.Topic;
import com.briletra.a.common.AppGlobal;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.result.Buy5Result;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class TopicSpecialDataOperate implements LoadDataTask.DataOperate {
    final TopicSpecialActivity activity;

    TopicSpecialDataOperate(TopicSpecialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayData(boolean used, Buy5Result result) {
        handleTopics(used, (CategoryTopicsResult) result);
    }

    public void handleTopics(boolean used, CategoryTopicsResult result) {
        activity.exceptionView.setVisibility(View.GONE);

        // Weekly users and the empty view are rebuilt only on a fresh load; a load-more leaves
        // them as they are.
        if (!activity.loading) {
            activity.weekUsers.clear();
            TopicSpecialActivity.deliverWeekUsers(activity, result.getWeek_users());
            if (activity.weekUsers.size() == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
            } else {
                activity.emptyView.setVisibility(View.INVISIBLE);
            }
        }
        List<Topic> topics = result.getTopics();

        // An empty page undoes the increment the response listener made, so the next load-more
        // asks for the same page again: if page 3 comes back empty, page returns to 2.
        if (topics.size() == 0) {
            activity.page--;
            ToastUtils.show(activity, "没有更多了");
        }

        if (!activity.loading) {
            // A fresh load clears the old topics first, so addTopics replaces the list; a
            // load-more appends to it.
            activity.topics.clear();
        }

        activity.addTopics(topics);
    }

    @Override
    public void loadData(boolean loading) {
        activity.loading = loading;
        // A load-more requests the page after the current one and a refresh always requests page
        // 1. The activity's page is only changed when the response arrives.
        int page = activity.loading ? activity.page + 1 : 1;
        Map params = new HashMap<>();
        params.put("category_id", AppGlobal.getInstance().getCategory_id());
        params.put("page", page + "");
        Buy5HttpService.onPost(activity, Buy5Interface.TOPICS_CATEGORY_TOPICS_URL, activity.cacheParams, params, activity.categoryListener, CategoryTopicsResult.class);
    }
}
