/*
 * Click handler that ignores which view was clicked and only asks the comment activity to hide its
 * keyboard through hideKeyboard().
 */
package com.briletra.app.Topic.activity;

import android.view.View;

class CommentFabuOptionListener
  implements View.OnClickListener
{
  CommentFabuOptionListener(CommentFabuActivity_ commentFabuActivity_)
  {
    activity = commentFabuActivity_;
  }
  
  final CommentFabuActivity_ activity;
  
  @Override
  public void onClick(View v)
  {
    activity.hideKeyboard();
  }
}
