/*
 * Background task that runs the comment activity's uploadFile on the URL array it was built with,
 * scheduled under the id, delay and serial handed to BackgroundExecutor.Task.
 */
package com.briletra.app.Topic.activity;

import org.androidannotations.api.BackgroundExecutor;

class CommentFabuUploadTask
  extends BackgroundExecutor.Task
{
  final CommentFabuActivity_ activity;
  final String[] urls;
  
  CommentFabuUploadTask(CommentFabuActivity_ commentFabuActivity_, String id, int delay, String serial, String[] urlArray)
  {
    super(id, delay, serial);
    activity = commentFabuActivity_;
    urls = urlArray;
  }
  
  @Override
  public void execute()
  {
    try
    {
      activity.uploadFile(urls);
    }
    catch (Throwable t)
    {
      // A failure goes to the default uncaught-exception handler, so it is reported instead of
      // ending silently inside the executor.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
    }
  }
}
