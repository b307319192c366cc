/*
 * Shows order management as four tabs in a ViewPager tied to a TabPageIndicator. init disables
 * swipe-back, fills the title bar and builds the pager, so the view fields must be assigned before
 * it runs. Each page is a SaleServiceFragment_ whose arguments carry the matching entry of types
 * under "type_sale_key". handleClick sends the back icon to onBackPressed and the right-hand text
 * to Util.goToHelper.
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

public class OrderManagerActivity extends BaseActivity {
    TextView titleView;
    TabPageIndicator tabIndicator;
    ViewPager viewPager;
    TextView rightButton;
    ImageView backButton;

    /**
     * titles and types pair by position, and getCount uses titles.length; both hold four entries.
     * The values are not in ascending order: position 2 passes 8196 and position 3 passes 8195.
     */
    private String titles[] = { "待发货", "未付款", "待确认收货", "已完成"};
    private int types[] = { 8193,
                            8194,
                            8196,
                            8195};

    private void initTitleBar(){
        titleView.setText("订单管理");
        rightButton.setText("咨询");
        rightButton.setTextSize(16);
        rightButton.setVisibility(View.VISIBLE);
    }

    private void initViewPager() {
        viewPager.setAdapter(new OrderManagerPagerAdapter(getSupportFragmentManager()));
        // Keeps one page on each side of the current one alive; with four tabs, at most three
        // pages exist at once.
        viewPager.setOffscreenPageLimit(1);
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

    class OrderManagerPagerAdapter extends FragmentPagerAdapter {

        public OrderManagerPagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // Position 0, for example, passes 8193 under "type_sale_key".
            bundle.putInt("type_sale_key", types[position]);
            BaseFragment fragment = new SaleServiceFragment_();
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
