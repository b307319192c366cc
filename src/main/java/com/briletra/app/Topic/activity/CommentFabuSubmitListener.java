/*
 * Click handler that sends every click, whatever the clicked view, to the comment activity's
 * send().
 */
package com.briletra.app.Topic.activity;

import android.view.View;

class CommentFabuSubmitListener
  implements View.OnClickListener
{
  final CommentFabuActivity_ activity;
  
  CommentFabuSubmitListener(CommentFabuActivity_ commentFabuActivity_)
  {
    activity = commentFabuActivity_;
  }
  
  @Override
  public void onClick(View v)
  {
    activity.send();
  }
}
