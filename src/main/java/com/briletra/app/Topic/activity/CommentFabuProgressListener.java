/*
 * Progress callback for uploads started by the comment activity; updateProgress receives each
 * value and discards it, so upload progress is not shown.
 */
package com.briletra.app.Topic.activity;

import com.briletra.Topic.parser.FileUploader;

class CommentFabuProgressListener
  implements FileUploader.ProgressCallback
{
  final CommentFabuActivity activity;
  
  CommentFabuProgressListener(CommentFabuActivity commentFabuActivity)
  {
    activity = commentFabuActivity;
  }
  
  @Override
  public void updateProgress(double progress) {}
}
