/*
 * Opens SelectPicPopupWindow from the blueprint screen each time the cover view reports an action.
 */
package com.briletra.app.Topic.activity;

import android.content.Intent;

import com.briletra.widget.Topic.view.CoverLinearView;

class BlueprintCoverListener
  implements CoverLinearView.CoverActionListener
{
  final BlueprintActivity activity;
  
  BlueprintCoverListener(BlueprintActivity blueprintActivity)
  {
    activity = blueprintActivity;
  }
  
  @Override
  public void onAction()
  {
    Intent intent = new Intent(activity, SelectPicPopupWindow.class);
    intent.putExtra("image", 2);
    // The picker is started for a result, so its reply reaches the blueprint activity's
    // onActivityResult under request code 1004.
    activity.startActivityForResult(intent, 1004);
  }
}
