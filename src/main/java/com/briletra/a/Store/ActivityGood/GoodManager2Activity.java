/*
 * Lists the seller's goods in a tabbed ViewPager and runs in one of two modes picked by a boolean
 * intent extra. initPage is the entry point: initHeader reads linkMode and goodId from the intent
 * and sets the header and tab titles, and only then is the pager adapter attached, because the
 * adapter reads tabTitles, linkMode and goodId. The adapter keeps currentFragment pointing at the
 * latest fragment it produced, and the header's right button reads from it. In link mode that
 * button posts the selected goods in an ImageScanEvent over EventBus and closes; otherwise it
 * opens AddGoodActivity_.
 */
package com.briletra.a.Store.ActivityGood;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ui.viewpagerindicator.TabPageIndicator;
import com.android.util.IntentUtils;
import com.briletra.a.Topic.entity.ImageScanEvent;
import com.briletra.a.bean.Good;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.jewelryfans.R;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class GoodManager2Activity extends BaseActivity {

    ViewPager viewPager;
    TextView titleText;
    TextView rightText;

    TabPageIndicator tabIndicator;

    /**
     * Two titles in normal mode; initHeader swaps in a one-entry array in link mode, and getCount
     * and getPageTitle read this array, so it must be final before the adapter is set.
     */
    private String[] tabTitles = new String[]{"销售中", "已删除"};

    /**
     * Written by both getItem and instantiateItem, so it holds the most recently created or
     * restored page fragment; the link-mode button collects selected goods from it.
     */
    GoodFragment2 currentFragment;
    /**
     * The same key reads the intent extra and is written into each fragment's arguments, so both
     * sides agree on it.
     */
    public static String linkGoodExtra = "linkGood";
    public static String goodIdsExtra = "goodIds";
    private boolean linkMode;
    private int goodId;

    private void initHeader() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        linkMode = intent.getBooleanExtra(linkGoodExtra, false);
        // Falls back to 0 when the launching intent carries no such extra.
        goodId = intent.getIntExtra(goodIdsExtra, 0);
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(Color.parseColor("#6b4fb3"));
        if (linkMode) {
            rightText.setText("完成");
            // With this single title getCount returns 1, so the pager holds only the first page.
            tabTitles = new String[]{"销售中"};
            titleText.setText("选择商品");
            // The indicator is hidden because there is only one tab to switch between.
            tabIndicator.setVisibility(View.GONE);
        } else {
            tabIndicator.setVisibility(View.VISIBLE);
            rightText.setText("添加商品");
            titleText.setText("我的商品");
        }
    }

    private void initViewPager() {
        // Must run after initHeader; attaching earlier would size the pager from the two-title
        // default.
        viewPager.setAdapter(new GoodManager2PagerAdapter(getSupportFragmentManager()));
        tabIndicator.setViewPager(viewPager);
    }

    /**
     * Needs viewPager, titleText, rightText and tabIndicator already bound, since each init step
     * dereferences them.
     */
    void initPage() {
        setSwipeBackEnable(false);
        initHeader();
        initViewPager();
    }

    void onViewClick(View v) {
        switch(v.getId()){
            case R.id.iv_top_back:
                onBackPressed();
                break;
            case R.id.tv_top_right:
                if (linkMode) {
                    // 关联模式：把选中的商品通过事件发送出去
                    ImageScanEvent event = new ImageScanEvent(2, 0);
                    // Reads the list from currentFragment, so this needs at least one page to have
                    // been created first.
                    List<Good> goods = currentFragment.getGoods();
                    List<Good> selectlist = new ArrayList<Good>();
                    selectlist.clear();
                    // Keeps only goods flagged as selected; if none are, an empty list is still
                    // posted.
                    for (Good good : goods) {
                        if (good.isSelect()) {
                            selectlist.add(good);
                        }
                    }
                    event.setGood(selectlist);
                    // The event is posted before finish, so any subscriber gets the selection
                    // while this screen closes.
                    EventBus.getDefault().post(event);
                    finish();
                } else {
                    IntentUtils.startActivity(this, AddGoodActivity_.class, null);
                }
            break;
        }
    }

    class GoodManager2PagerAdapter extends FragmentPagerAdapter{

        public GoodManager2PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Page 0 gets view type 1 and every other position gets 2; every fragment also gets
            // the current linkMode and goodId as arguments.
            currentFragment = new GoodFragment2();
            currentFragment.setViewType((i == 0) ? 1 : 2);
            Bundle bundle = new Bundle();
            bundle.putBoolean(linkGoodExtra, linkMode);
            bundle.putInt(goodIdsExtra, goodId);
            currentFragment.setArguments(bundle);
            return currentFragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment for
            // the position, so this line also covers fragments that were reused or restored.
            currentFragment = (GoodFragment2) item;
            return item;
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
