/*
 * Fetches pages of the user's messages for MyNotifyActivity, filtered by the activity's type, and
 * merges them into its list. loadData posts the request to messageListener, which advances the
 * page and then calls displayData to merge the messages into the activity's list and show it.
 */
package com.briletra.app.My.activity;

import com.android.http.LoadDataTask;
import com.android.http.service.Buy5HttpService;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.MessageResult;

import java.util.HashMap;
import java.util.Map;

class NotifyDataOperate implements LoadDataTask.DataOperate {
    final MyNotifyActivity activity;

    NotifyDataOperate(MyNotifyActivity activity) {
        this.activity = activity;
    }

    public void handleMessageResult(boolean isLoadMore, MessageResult result) {
        if (!isLoadMore) {
            activity.messages.clear();
        }
        // An empty load-more undoes the increment the response listener made just before display.
        // With page at 2, the listener sets 3 and this drops it back to 2, then a no-more toast
        // appears. An empty refresh still reaches the else branch and shows the cleared list.
        if (result.getMessages().size() == 0 && isLoadMore) {
            activity.page -= 1;
            activity.showToast("\u6ca1\u6709\u66f4\u591a\u4e86");
        } else {
            activity.messages.addAll(result.getMessages());
            activity.showMessages(activity.messages);
        }
    }

    @Override
    public void displayData(boolean isLoadMore, Buy5Result result) {
        handleMessageResult(isLoadMore, (MessageResult) result);
    }

    @Override
    public void loadData(boolean isLoadMore) {
        Map<String, String> map = new HashMap();
        map.put("t", activity.type + "");
        // A load-more asks for the page after the current one; a refresh always asks for page 1.
        map.put("page", String.valueOf(isLoadMore ? activity.page + 1 : 1));
        Buy5HttpService.onPost(activity, Buy5Interface.USERS_MESSAGES_URL, activity.cacheParams, map, activity.messageListener, MessageResult.class);
    }
}
