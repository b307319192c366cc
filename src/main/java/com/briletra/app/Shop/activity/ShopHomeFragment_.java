package com.briletra.app.Shop.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.briletra.a.jewelryfans.R;
import org.a.a.c.a_2;
import org.a.a.c.b_2;
import org.a.a.c.c_2;

/**
 * Subclass of ShopHomeFragment that keeps the inflated root so view lookups work between
 * onCreateView and onDestroyView.
 */
public final class ShopHomeFragment_ extends ShopHomeFragment
  implements a_2, b_2
{
  private View rootView3;
  private final c_2 viewChangedNotifier = new c_2();
  private Handler handler = new Handler(Looper.getMainLooper());

  private void injectViews(Bundle paramBundle)
  {
    c_2.a((b_2)this);
  }

  static void access$3400(ShopHomeFragment_ paramShopHomeFragment_)
  {
    paramShopHomeFragment_.callSuperInitTabs();
  }

  @Override
  public void initTabs()
  {
    // Defers super.initTabs to a later main-looper message instead of running it inside this call.
    this.handler.post(new ShopHomeLoadRunnable(this));
  }

  @Override
  public View findViewById(int paramInt)
  {
    // Returns null, not an exception, while no view exists.
    return this.rootView3 == null ? null : this.rootView3.findViewById(paramInt);
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // The value c_2.a returns here is passed back to c_2.a after super.onCreate; keep injectViews
    // and super.onCreate between the two calls.
    c_2 localViewChangedNotifier = c_2.a(this.viewChangedNotifier);
    injectViews(paramBundle);
    super.onCreate(paramBundle);
    c_2.a(localViewChangedNotifier);
  }

  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    this.rootView3 = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    return this.rootView3;
  }

  @Override
  public void onDestroyView()
  {
    // Cleared before super so lookups return null during teardown.
    this.rootView3 = null;
    super.onDestroyView();
  }

  @Override
  public void onViewChanged(a_2 paramViewFinder)
  {
    // The layout must declare rl_shop_tabs as a LinearLayout or this cast throws.
    this.tabLayout = ((LinearLayout)paramViewFinder.findViewById(R.id.rl_shop_tabs));
  }

  @Override
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    // Runs after super.onViewCreated, so rootView3 is already set when onViewChanged looks views
    // up.
    this.viewChangedNotifier.a((a_2)this);
  }

  private void callSuperInitTabs()
  {
    super.initTabs();
  }
}
