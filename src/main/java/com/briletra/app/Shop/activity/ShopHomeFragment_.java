/*
 * Extends ShopHomeFragment to bind its tab bar and to defer tab setup onto the main thread.
 * onCreate registers the fragment with its own view-change notifier, and onCreateView keeps the
 * inflated root. onViewCreated fires the notifier, so onViewChanged finds rl_shop_tabs in that
 * root. initTabs posts a ShopHomeLoadRunnable in place of the superclass setup, which stays
 * reachable through superInitTabs.
 */
package com.briletra.app.Shop.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.briletra.a.jewelryfans.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShopHomeFragment_ extends ShopHomeFragment
  implements HasViews, OnViewChangedListener
{
  private View contentView_;
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  /**
   * The handler is bound to the main looper, so posted work runs on the UI thread in a later turn
   * of its message loop, not inside the initTabs call.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  private void injectViews(Bundle paramBundle)
  {
    // Registers with the notifier that is current at the time; onCreate calls this after
    // installing viewChangedNotifier, so the registration goes to that notifier.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  /**
   * Static bridge to the superclass initTabs, which the override below replaces with a post.
   */
  static void superInitTabs(ShopHomeFragment_ paramShopHomeFragment_)
  {
    paramShopHomeFragment_.callSuperInitTabs();
  }

  @Override
  public void initTabs()
  {
    this.handler.post(new ShopHomeLoadRunnable(this));
  }

  @Override
  public View findViewById(int paramInt)
  {
    // Lookups search the root kept from onCreateView; before that call, or after onDestroyView,
    // the result is null.
    return this.contentView_ == null ? null : this.contentView_.findViewById(paramInt);
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // The value replaceNotifier returns here is passed back to replaceNotifier after super.onCreate; keep injectViews
    // and super.onCreate between the two calls.
    OnViewChangedNotifier localViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    injectViews(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localViewChangedNotifier);
  }

  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    this.contentView_ = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    return this.contentView_;
  }

  @Override
  public void onDestroyView()
  {
    // Dropping the root makes later findViewById calls return null rather than search a destroyed
    // view.
    this.contentView_ = null;
    super.onDestroyView();
  }

  @Override
  public void onViewChanged(HasViews paramViewFinder)
  {
    this.tabLayout = ((LinearLayout)paramViewFinder.findViewById(R.id.rl_shop_tabs));
  }

  @Override
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    // Runs after super.onViewCreated, so contentView_ is already set when onViewChanged looks views
    // up.
    this.viewChangedNotifier.notifyViewChanged(this);
  }

  private void callSuperInitTabs()
  {
    super.initTabs();
  }
}
