/*
 * Shows the user's orders as six tabs in a ViewPager tied to a TabPageIndicator. init disables
 * swipe-back, fills the title bar and then builds the pager, so the view fields must be assigned
 * before init runs. Each page is an OrderListFragment_ whose arguments carry the matching entry of
 * types under "type_order_key". handleClick sends the back icon to onBackPressed and the
 * right-hand text to Util.goToHelper.
 */
package com.briletra.a.Store.ActivityOrder;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ui.viewpagerindicator.TabPageIndicator;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.BaseFragment;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;

public class OrderListActivity extends BaseActivity {

    TextView titleView;
    TabPageIndicator tabIndicator;
    ImageView backButton;
    ViewPager viewPager;
    TextView rightButton;
    /**
     * titles and types are read by the same position; getCount uses titles.length, so types needs
     * at least as many entries (both hold six).
     */
    private String titles[] = { "全部订单", "待付款", "待发货", "待收货", "待评价", "售后"};
    private int types[] = {0, 1, 2, 3, 4, 5};

    private void initTitleBar(){
        titleView.setText("我的订单");
        rightButton.setText("咨询");
        rightButton.setVisibility(View.VISIBLE);
    }

    private void initViewPager(){
        // The adapter is set before setViewPager, so the indicator can build its tabs from the
        // adapter's page titles.
        viewPager.setAdapter(new OrderListPagerAdapter(getSupportFragmentManager()));
        tabIndicator.setViewPager(viewPager);
    }

    void init() {
        setSwipeBackEnable(false);
        initTitleBar();
        initViewPager();
    }

    void handleClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                onBackPressed();
                break;
            case R.id.tv_top_right:
                Util.goToHelper(this);
                break;
            default:
                break;
        }
    }

    class OrderListPagerAdapter extends FragmentPagerAdapter {

        public OrderListPagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // Position 2, for example, passes type 2, because types holds 0 to 5 in order.
            bundle.putInt("type_order_key", types[position]);
            BaseFragment fragment = new OrderListFragment_();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
