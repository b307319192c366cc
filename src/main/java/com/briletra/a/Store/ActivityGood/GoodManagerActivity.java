/*
 * Shows the seller's goods in two tabs of a ViewPager, each holding a GoodFragment with its own
 * sort value. initPage first sets the title and then attaches the adapter to the pager and tab
 * indicator. The back button goes back, and the right header button opens the helper screen
 * through Util.goToHelper.
 */
package com.briletra.a.Store.ActivityGood;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ui.viewpagerindicator.TabPageIndicator;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;

public class GoodManagerActivity extends BaseActivity {

    ViewPager viewPager;
    TextView titleText;
    ImageView backButton;
    TabPageIndicator tabIndicator;

    /**
     * getCount returns this array's length, so the pager always has two pages.
     */
    private String[] tabTitles = new String[]{"销售中", "已下架"};

    private void initTitle() {
        titleText.setText("商品管理");
    }

    private void initViewPager() {
        viewPager.setAdapter(new GoodManagerPagerAdapter(getSupportFragmentManager()));
        tabIndicator.setViewPager(viewPager);
    }

    /**
     * The title and pager views must already be bound, because both init steps dereference them.
     */
    void initPage() {
        setSwipeBackEnable(false);
        initTitle();
        initViewPager();
    }

    void onViewClick(View v) {
        switch(v.getId()){
            case R.id.iv_top_back:
                onBackPressed();
                break;
            case R.id.tv_top_right:
                Util.goToHelper(this);
            break;
        }
    }

    class GoodManagerPagerAdapter extends FragmentPagerAdapter{

        public GoodManagerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            GoodFragment fragment = new GoodFragment();
            // Position 0 gets sort "1" and any other position gets "3"; for example, page 1 gets
            // "3".
            String sort = (i == 0) ? "1" : "3";
            fragment.setSort(sort);
            return fragment;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
