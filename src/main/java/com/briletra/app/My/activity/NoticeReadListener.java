/*
 * Clears one unread-notice counter in the locally stored launcher result after a mark-as-read
 * request returns. The stored JSON is read with Util.getLaucherRes and parsed into
 * UsersNoticeResult. The counter named by noticeType is set to 0, and the result is serialized
 * with Gson and saved back with Util.saveLaucherRes.
 */
package com.briletra.app.My.activity;

import com.android.http.Json4Buy5Object;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.common.Util;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.NoticeMenu;
import com.briletra.a.result.UsersNoticeResult;
import com.google.gson.Gson;

class NoticeReadListener implements PostResponseListener {
    final MyMessageActivity activity;
    final String noticeType;

    NoticeReadListener(MyMessageActivity activity, String noticeType) {
        this.activity = activity;
        this.noticeType = noticeType;
    }

    public void updateNoticeRead(Buy5Result result) {
        String resJson = Util.getLaucherRes(activity);
        UsersNoticeResult usersNoticeResult = Json4Buy5Object.fromJson(resJson, UsersNoticeResult.class);
        // When the stored JSON does not parse into an object, nothing is changed or saved.
        if (usersNoticeResult != null) {
            NoticeMenu noticeMenu = usersNoticeResult.getNotice();
            // An unrecognised type matches no case, so every counter stays as it was, but the
            // result is still reserialized and saved.
            switch (noticeType) {
            case "notice_at":
                noticeMenu.setAt(0);
                break;
            case "notice_comment":
                noticeMenu.setComment(0);
                break;
            case "notice_collect":
                noticeMenu.setCollect(0);
                break;
            case "notice_sys":
                noticeMenu.setSys(0);
                break;
            }
            usersNoticeResult.setNotice(noticeMenu);
            resJson = new Gson().toJson(usersNoticeResult);
            Util.saveLaucherRes(activity, resJson);
        }
    }

    @Override
    public void onFailure(String error) {
        // A failure runs the same local update as a success, so the counter is cleared whatever
        // the server answered.
        updateNoticeRead(null);
    }

    @Override
    public void onSuccess(Object object) {
        updateNoticeRead((Buy5Result) object);
    }
}
