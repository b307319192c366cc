/*
 * Binds the topic home fragment's views once its layout exists and runs its setup on the main
 * thread. onCreate registers the fragment with its own notifier. onCreateView keeps the root view,
 * and onViewCreated notifies, so onViewChanged resolves tabContainer, emptyView and listView by id
 * and wires the search icon. initView posts the superclass setup to the main looper instead of
 * running it.
 */
package com.briletra.app.Topic.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TopicHomeFragment_
  extends TopicHomeFragment
  implements HasViews, OnViewChangedListener
{
  private View rootView;
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
  /**
   * This handler is bound to the main looper, so work posted by initView() runs on the UI thread
   * on a later pass of its message queue.
   */
  private Handler handler = new Handler(Looper.getMainLooper());
  
  private void injectDependencies(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  // Lets the runnable posted from initView() reach the superclass implementation.
  static void superInitView(TopicHomeFragment_ fragment)
  {
    fragment.callSuperInitView();
  }
  
  @Override
  public void initView()
  {
    // Returns before the superclass setup runs; the posted runnable performs that setup once the
    // main thread reaches it.
    this.handler.post(new TopicHomeFragmentRunnable(this));
  }
  
  @Override
  public View findViewById(int id)
  {
    // Before onCreateView or after onDestroyView there is no root, so every lookup yields null and
    // the bound fields stay null.
    if (rootView == null) {
      return null;
    }
    return rootView.findViewById(id);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The swap makes the registration below land on injector rather than on whatever notifier was
    // current; the previous notifier is put back afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }
  
  @Override
  public void onDestroyView()
  {
    rootView = null;
    
    super.onDestroyView();
  }
  
  @Override
  public void onViewChanged(HasViews hasviews)
  {
    tabContainer = ((LinearLayout)hasviews.findViewById(R.id.ll_label));
    emptyView = hasviews.findViewById(R.id.v_line);
    listView = ((PullToRefreshListView)hasviews.findViewById(R.id.ls_topic));
    View view_iv_search = hasviews.findViewById(R.id.iv_search);
    if (view_iv_search != null) {
      view_iv_search.setOnClickListener(new TopicHomeSearchClickListener(this));
    }
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    injector.notifyViewChanged(this);
  }
  
  private void callSuperInitView()
  {
    super.initView();
  }
}
