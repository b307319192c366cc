/*
 * Sets the category topic layout, binds its views and starts loading. onCreate registers this
 * activity with its own notifier during super.onCreate, then sets activity_topic_special. Each
 * setContentView overload notifies that notifier, so onViewChanged fills titleView, exceptionView,
 * listView and backButton. It then attaches click listeners to the back, search, post and top bar
 * views and calls loadCategoryTopics.
 */
package com.briletra.app.Topic.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TopicSpecialActivity_
  extends TopicSpecialActivity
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
    // injector is current only while registering; the previous notifier is back before
    // setContentView, which notifies injector directly.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    
    setContentView(R.layout.activity_topic_special);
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
    titleView = ((TextView)hasviews.findViewById(R.id.tv_title));
    exceptionView = ((TextView)hasviews.findViewById(R.id.exceptionView));
    // listView has to be bound before loadCategoryTopics, since initHeader and initList add the
    // header, adapter and refresh listener to it.
    listView = ((PullToRefreshListView)hasviews.findViewById(R.id.listView));
    backButton = ((ImageView)hasviews.findViewById(R.id.iv_back));
    // The null checks let a layout lacking any of these ids still bind the rest.
    if (backButton != null) {
      backButton.setOnClickListener(new TopicSpecialBackClickListener(this));
    }
    View view_iv_search = hasviews.findViewById(R.id.iv_search);
    if (view_iv_search != null) {
      view_iv_search.setOnClickListener(new TopicSpecialSearchClickListener(this));
    }
    View view_tv_post = hasviews.findViewById(R.id.tv_post);
    if (view_tv_post != null) {
      view_tv_post.setOnClickListener(new TopicSpecialPostClickListener(this));
    }
    View view_top_bar = hasviews.findViewById(R.id.top_bar);
    if (view_top_bar != null) {
      view_top_bar.setOnClickListener(new TopicSpecialTopBarClickListener(this));
    }
    // This runs on every content change, so each setContentView call builds a new header and list
    // and sends another load request.
    loadCategoryTopics();
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    // Notifying after the superclass attaches the layout lets onViewChanged look the views up by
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
