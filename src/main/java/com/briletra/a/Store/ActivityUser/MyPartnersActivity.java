/*
 * Hosts two tabs of partners, for levels 1 and 2, in a ViewPager with a TabPageIndicator. Each tab
 * is a MyPartnerFragment_ that receives its level as an argument. Tab labels live in titles and
 * start with a count of 0. When a fragment posts a PartnerEvent, onEventMainThread rewrites that
 * level's label and asks the indicator to redraw. The activity registers with EventBus in onCreate
 * and unregisters in onDestroy.
 */
package com.briletra.a.Store.ActivityUser;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ui.viewpagerindicator.TabPageIndicator;
import com.briletra.a.bean.PartnerEvent;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.BaseFragment;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;

import de.greenrobot.event.EventBus;

public class MyPartnersActivity extends BaseActivity {

    ViewPager pager;

    TabPageIndicator tabIndicator;

    Button submitButton;

    TextView titleText;

    TextView rightText;

    ImageView backButton;
    PartnerPagerAdapter pagerAdapter;

    /**
     * titles and levels are index-aligned: tab i shows titles[i] and loads levels[i], and the tab
     * count comes from titles.length.
     */
    private String[] titles = new String[]{"一级合伙人(0人)", "二级合伙人(0人)"};
    private int[] levels = new int[]{1, 2};

    private void setupPager() {
        pagerAdapter = new PartnerPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        tabIndicator.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tabIndicator.setViewPager(pager);
    }

    void initViews() {
        setSwipeBackEnable(false);
        initTitleBar();
        setupPager();
    }

    void handleClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                onBackPressed();
                break;

            case R.id.tv_top_right://帮助与反馈
                Util.goToHelper(this);
                break;

            default:
                break;
        }
    }

    private void initTitleBar() {
        titleText.setText("我的合伙人");
        rightText.setText("咨询");
        rightText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Level 1 updates tab 0 and level 2 updates tab 1; a total of 5 for level 2, for example, puts
     * 5 into the second label. Other levels are ignored. The indicator reads getPageTitle again
     * after notifyDataSetChanged.
     */
    public void onEventMainThread(PartnerEvent event) {
        switch (event.getLevel()) {
            case 1:
                titles[0] = "一级合伙人(" + event.getTotal() + "人)";
                tabIndicator.notifyDataSetChanged();
                break;

            case 2:
                titles[1] = "二级合伙人(" + event.getTotal() + "人)";
                tabIndicator.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

    class PartnerPagerAdapter extends FragmentPagerAdapter {

        public PartnerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // The level is passed through arguments because the fragment reads it from
            // getArguments in its onCreate.
            Bundle bundle = new Bundle();
            bundle.putInt("key_my_partner_level", levels[i]);
            BaseFragment fragment = new MyPartnerFragment_();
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
