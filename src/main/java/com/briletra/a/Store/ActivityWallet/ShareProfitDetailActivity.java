/*
 * Two-tab screen for share-profit details: a ViewPager linked to a tab indicator, with each page a
 * ShareProfitFragment_. initView turns off swipe-back, fills in the title and the right-hand "咨询"
 * text, then attaches the pager adapter and links the indicator. onViewClick sends the back icon
 * to onBackPressed and the right text to Util.goToHelper.
 */
package com.briletra.a.Store.ActivityWallet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ui.viewpagerindicator.TabPageIndicator;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.BaseFragment;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;

public class ShareProfitDetailActivity
    extends BaseActivity
{
  /**
   * titles and types match by index: tab 0 "获利" gets type 0 and tab 1 "提现" gets type 1. getCount
   * uses titles.length, so types must be at least as long.
   */
  private String[] titles = { "获利", "提现" };
  private int[] types = { 0, 1 };
  TextView titleText;
  ImageView backButton;
  ViewPager viewPager;
  TabPageIndicator tabIndicator;
  Button submitButton;
  TextView rightText;

  private void setupPager() {
    this.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
    // Linked after the adapter is set, since the indicator takes its page titles from the pager's
    // adapter.
    this.tabIndicator.setViewPager(this.viewPager);
  }

  private void initTitle() {
    this.titleText.setText("分享获利详情");
    this.rightText.setText("咨询");
    this.rightText.setVisibility(View.VISIBLE);
  }

  void initView()
  {
    setSwipeBackEnable(false);
    initTitle();
    setupPager();
  }

  void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.iv_top_back:
        onBackPressed();
        break;
      case R.id.tv_top_right:
        Util.goToHelper(this);
        break;
      // Any other id, including the submit button that the subclass routes here, does nothing.
      default:
        break;
    }
  }

  class TabPagerAdapter extends FragmentPagerAdapter { public TabPagerAdapter(FragmentManager fm) {
      super(fm); }

    @Override
    public Fragment getItem(int position) {
      Bundle bundle = new Bundle();
      // Each page gets a new fragment whose arguments carry its type under "key_share_profit".
      bundle.putInt("key_share_profit", types[position]);
      BaseFragment fragment = new ShareProfitFragment_();
      fragment.setArguments(bundle);

      return fragment;
    }

    @Override
    public int getCount() {
      return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
      return titles[position];
    }
  }
}
