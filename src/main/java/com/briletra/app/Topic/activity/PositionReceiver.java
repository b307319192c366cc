/*
 * Broadcast receiver that refreshes one item view in the activity's coverView. The item is chosen
 * by the int extra "position".
 */
package com.briletra.app.Topic.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

class PositionReceiver extends BroadcastReceiver {

    final BlueprintActivity activity;

    PositionReceiver(BlueprintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra gives -1, which refreshes nothing. Position 10 refreshes the item at
        // index 0. Any other value is used directly as the index, so 3 refreshes the fourth item,
        // and an index past the end of the list throws.
        int position = intent.getIntExtra("position", -1);
        Log.i(this.activity.tag, position + "");
        if (position == 10) {
            // position 为 10 时作用于第一个子视图
            View view = this.activity.coverView.getItemViewList().get(0);
            this.activity.coverView.refreshItemView(view);
        }
        if (position != -1 && position != 10) {
            View deleteView = this.activity.coverView.getItemViewList().get(position);
            this.activity.coverView.refreshItemView(deleteView);
        }
    }
}
