/*
 * Selects an item in the comment activity's dlv list when a broadcast carries a "position" int,
 * logging the raw value under the activity's tag first.
 */
package com.briletra.app.Topic.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

class CommentFabuPositionReceiver
  extends BroadcastReceiver
{
  final CommentFabuActivity activity;
  
  CommentFabuPositionReceiver(CommentFabuActivity commentFabuActivity)
  {
    activity = commentFabuActivity;
  }
  
  @Override
  public void onReceive(Context context, Intent intent)
  {
    // The value is logged before any check, so -1 in the log means the intent had no "position"
    // extra.
    int position = intent.getIntExtra("position", -1);
    Log.i(activity.TAG, position + "");
    // A missing position or 10 falls back to the first item.
    if ((position != -1) && (position != 10))
    {
      // Any other value indexes getItemViewList() directly; for example, position 3 selects the
      // fourth item view.
      View view = activity.dlv.getItemViewList().get(position);
      activity.dlv.selectItemView(view);
    }
    else
    {
      View view = activity.dlv.getItemViewList().get(0);
      activity.dlv.selectItemView(view);
    }
  }
}
