package com.briletra.app.Topic.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.util.ToastUtils;
import com.briletra.a.Topic.entity.CreateCollectResult;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.jewelryfans.R;

/**
 * Response listener for a collect request. It picks the like or no_like label from the result's
 * collect flag, then passes that label, the new collect count and the row's text and icon views to
 * the activity's onLikeResult.
 */
class TopicSpecialCollectCallback implements PostResponseListener {
    final TopicSpecialActivity activity;
    final TextView likeText;
    final ImageView likeIcon;

    TopicSpecialCollectCallback(TopicSpecialActivity activity, TextView likeText, ImageView likeIcon) {
        this.activity = activity;
        this.likeText = likeText;
        this.likeIcon = likeIcon;
    }

    @Override
    public void onFailure(String s) {
        // A request failure only shows its message, and the row's views are left as they are.
        ToastUtils.show(activity, s);
    }

    @Override
    public void onSuccess(Object o) {
        handleCollect((CreateCollectResult) o);
    }

    public void handleCollect(CreateCollectResult result) {
        // Only is_collect equal to 1 selects the like label; 0 or any other value, such as 2,
        // selects no_like.
        if (result.getCollect().getIs_collect() == 1) {
            activity.onLikeResult(activity.getString(R.string.like), likeText, result.getCollect().getCollects_count(), likeIcon);
        } else {
            activity.onLikeResult(activity.getString(R.string.no_like), likeText, result.getCollect().getCollects_count(), likeIcon);
        }
    }
}
