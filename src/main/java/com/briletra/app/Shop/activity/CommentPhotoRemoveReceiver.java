/*
 * Broadcast receiver that removes one photo from the comment page's strip, chosen by the
 * "position" extra.
 */
package com.briletra.app.Shop.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

class CommentPhotoRemoveReceiver extends BroadcastReceiver {
    final CreateGoodCommentActivity activity;

    CommentPhotoRemoveReceiver(CreateGoodCommentActivity commentActivity) {
        activity=commentActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int postion = intent.getIntExtra("position", -1);
        Log.i(activity.logTag,""+postion);
        // A missing extra (-1) or a value of 10 falls back to removing the first item; position 2
        // removes the third, and the chosen index must exist in the strip's item list.
        if (postion != -1 && postion != 10) {
            View deleteView = activity.imageContainer.getItemViewList().get(postion);
            activity.imageContainer.removeItem(deleteView);
        }else {
            View deleteView = activity.imageContainer.getItemViewList().get(0);
            activity.imageContainer.removeItem(deleteView);
        }
    }
}
