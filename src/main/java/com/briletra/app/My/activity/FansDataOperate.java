/*
 * Loads and shows a page of users for the fans activity. loadData posts the encrypted user id and
 * the page number to activity.requestUrl. displayData, run by the response listener, replaces or
 * extends activity.users.
 */
package com.briletra.app.My.activity;

import com.android.http.LoadDataTask;
import com.android.http.service.Buy5HttpService;
import com.briletra.a.common.Util;
import com.briletra.a.result.HomeResult;
import com.briletra.a.result.Buy5Result;

import java.util.HashMap;
import java.util.Map;

class FansDataOperate implements LoadDataTask.DataOperate {


    final MyFansActivity activity;
    FansDataOperate(MyFansActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void displayData(boolean loadMore, Buy5Result data) {
        handleUsers(loadMore, (HomeResult) data);
    }

    public void handleUsers(boolean loadMore, HomeResult homeResult) {
        if (!loadMore) {
            activity.users.clear();
        }

        // The response listener has already advanced page, so an empty load-more page steps it
        // back: page 3 asks for 4, becomes 4, then returns to 3.
        if (homeResult.getUsers().size() == 0) {
            if (loadMore) {
                activity.page--;
                activity.showToast("没有更多了");
                return;
            } else if (activity.isOwner) {
                String hintText = activity.isFans ? "还没有粉丝哦"
                                          : "你还没有关注别人哦";
                activity.showToast(hintText);
            }
        }
        activity.users.addAll(homeResult.getUsers());
        activity.updateUsers(activity.users);
    }


    @Override
    public void loadData(boolean loadMore) {
        activity.loadingMore = loadMore;
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", Util.encrypt(activity.userId));
        params.put("page", String.valueOf(loadMore ? activity.page + 1 : 1));
        Buy5HttpService.onPost(activity, activity.requestUrl, activity.cacheParams, params, activity.responseListener, HomeResult.class);
    }
}
