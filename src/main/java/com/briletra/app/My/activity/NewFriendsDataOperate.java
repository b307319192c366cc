/*
 * Requests the first page of the user's fans for MyNewFriendsActivity. Once the reply comes back
 * through fansListener, it shows the result in the fans header.
 */
package com.briletra.app.My.activity;

import com.android.http.LoadDataTask;
import com.android.http.service.Buy5HttpService;
import com.briletra.a.Topic.entity.UsersResult;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.result.Buy5Result;

import java.util.HashMap;
import java.util.Map;

class NewFriendsDataOperate implements LoadDataTask.DataOperate {
    final MyNewFriendsActivity activity;

    NewFriendsDataOperate(MyNewFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayData(boolean isLoadMore, Buy5Result result) {
        // The header is filled only for a zero status while the activity still has headerPending
        // set; isLoadMore plays no part.
        if (result.getStatus() == 0 && activity.headerPending) {
            activity.showFansHeader((UsersResult) result);
        }
    }

    @Override
    public void loadData(boolean isLoadMore) {
        Map<String, String> map = new HashMap();
        // The id is passed through Util.encrypt before it is sent. The page is fixed at 1, so a
        // load-more repeats the first page.
        map.put("user_id", Util.encrypt(activity.userId));
        map.put("page", "1");
        Buy5HttpService.onPost(activity,
                Buy5Interface.MY_FANS_URL,
                activity.cacheParams,
                map,
                activity.fansListener,
                UsersResult.class);
    }
}
