/*
 * Forwards any click on the view it is attached to into the comment activity's cancel(), without
 * inspecting which view was clicked.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

class CommentFabuCancelListener
  implements View.OnClickListener
{
  final CommentFabuActivity_ activity;
  
  CommentFabuCancelListener(CommentFabuActivity_ commentFabuActivity_)
  {
    activity = commentFabuActivity_;
  }
  
  @Override
  public void onClick(View v)
  {
    activity.cancel();
  }
}
