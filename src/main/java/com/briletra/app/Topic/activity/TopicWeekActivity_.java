/*
 * Shows the weekly topic layout without binding views or attaching listeners. onCreate makes its
 * own notifier current while super.onCreate runs, restores the previous one, then sets
 * activity_topic_week. Each setContentView overload notifies that notifier after attaching the
 * layout, but this class registers no listener with it.
 */
package com.briletra.app.Topic.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TopicWeekActivity_
  extends TopicWeekActivity
  implements HasViews
{
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
  
  /**
   * This method is empty because nothing is injected; it still runs at the point where the other
   * screens register for view changes.
   */
  private void injectDependencies(Bundle savedInstanceState) {}
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    
    setContentView(R.layout.activity_topic_week);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Platforms before API 5 do not route the back key to onBackPressed().
    if ((SdkVersionHelper.getSdkInt() < 5) && 
      (keyCode == 4) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Notification happens after the layout is attached, so any listener registered on injector
    // would see the new views.
    injector.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    injector.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    injector.notifyViewChanged(this);
  }

  /**
   * HasViews (AndroidAnnotations 3.2) declares View findViewById(int), which Activity's generic
   * findViewById does not implement; this one does, with the same lookup.
   */
  @Override
  public View findViewById(int id)
  {
    return super.findViewById(id);
  }
}
