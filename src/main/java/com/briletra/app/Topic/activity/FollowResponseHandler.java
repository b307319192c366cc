/*
 * Receives the result of a follow request started by FollowClickListener. It reaches the activity
 * only through that listener's activity field.
 */
package com.briletra.app.Topic.activity;

import com.android.util.ToastUtils;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.common.Buy5Api;

class FollowResponseHandler implements Buy5Api.Buy5ApiHandler {

    final FollowClickListener owner;

    FollowResponseHandler(FollowClickListener owner) {
        this.owner = owner;
    }

    public void onFollowResult(User user) {
        // Calls onFailure here only to show a toast. An is_follow of 1 gives the followed message
        // and any other value the unfollowed one, and the same value then goes to setFocusState.
        onFailure(user.getIs_follow() != 1 ? "取消关注！" : "关注成功！");
        CommentDetailActivity.setFocusState(this.owner.activity, user.getIs_follow());
    }

    @Override
    public void onFailure(String errMessage) {
        ToastUtils.show(this.owner.activity, errMessage);
    }

    @Override
    public void onSuccess(Object result) {
        this.onFollowResult((User) result);
    }
}
