/*
 * After-sale center that shows a tab strip over a pager of three fragments. The generated subclass
 * binds the views and calls initView, which sets up the title bar and then attaches the adapter
 * and indicator. Each tab creates a SaleServiceFragment_ whose "type_sale_key" argument comes from
 * tabTypes at the same index as its title.
 */
package com.briletra.a.Store.ActivityOrder;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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

public class SaleServiceActivity extends BaseActivity {
    ViewPager viewPager;
    TextView titleView, rightView;
    TabPageIndicator tabIndicator;
    ImageView backButton;

    void initView() {
        setupTitleBar();
        setupPager();
    }

    private void setupPager() {
        viewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        // The indicator is linked after the adapter is set, so it reads the three page titles from
        // the adapter.
        tabIndicator.setViewPager(viewPager);

    }

    private void setupTitleBar() {
        setSwipeBackEnable(false);
        titleView.setText("售后中心");
        rightView.setText("咨询");
        rightView.setVisibility(View.VISIBLE);
    }

    /**
     * tabTitles and tabTypes are paired by index, so their lengths and order must match; getCount
     * uses the titles' length.
     */
    private String[] tabTitles = new String[]{"退款申请", "退货申请", "已处理"};
    private int[] tabTypes = new int[]{4097, 4099, 4098};

    class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for that
            // position, and each new fragment gets the type at that position.
            Bundle args = new Bundle();
            args.putInt("type_sale_key", tabTypes[position]);
            BaseFragment fragment = new SaleServiceFragment_();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return tabTitles[i];
        }
    }

    /**
     * Ids other than the top-right and back views are ignored.
     */
    void handleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_top_right:
                Util.goToHelper(this);
                break;
            case R.id.iv_top_back:
                onBackPressed();
                break;
        }
    }
}
