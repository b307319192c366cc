/*
 * Sets the tag search layout and binds its views, which in turn starts the tag request. onCreate
 * registers this activity with its own notifier while super.onCreate runs, then sets
 * activity_topic_search. Each setContentView overload notifies that notifier, so onViewChanged
 * fills tagContainer and searchEditText, wires the back and cancel views and calls initData.
 * Registration comes before the first setContentView so that the notification finds this activity
 * listening.
 */
package com.briletra.app.Topic.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TopicSearchActivity_
  extends TopicSearchActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
  
  private void injectDependencies(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Making injector current lets the registration below attach to it; the previous notifier is
    // restored once super.onCreate returns.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    
    setContentView(R.layout.activity_topic_search);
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
  public void onViewChanged(HasViews hasviews)
  {
    tagContainer = ((LinearLayout)hasviews.findViewById(R.id.ll_search));
    searchEditText = ((EditText)hasviews.findViewById(R.id.et_keyword));
    View view_iv_back = hasviews.findViewById(R.id.iv_back);
    if (view_iv_back != null) {
      // The null checks let a layout lacking iv_back or tv_cancel still bind its other views.
      view_iv_back.setOnClickListener(new TopicSearchBackClickListener(this));
    }
    View view_tv_cancel = hasviews.findViewById(R.id.tv_cancel);
    if (view_tv_cancel != null) {
      view_tv_cancel.setOnClickListener(new TopicSearchCancelClickListener(this));
    }
    // This runs on every content change, so each setContentView call sends another tag request.
    initData();
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    // Notifying after the superclass attaches the layout lets onViewChanged find the new views by
    // id.
    super.setContentView(layoutResID);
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
