/*
 * Shopping tab with two sub-tabs that swap a child fragment into fl_shop_home: index 0 shows a
 * goods list and index 1 a brands list. The root view is inflated once and kept across
 * onCreateView calls. Tab setup runs only on that first inflation; it highlights tab 0 and clicks
 * it, so the goods list is showing from the start.
 */
package com.briletra.app.Shop.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.briletra.a.Topic.view.NewsTitleTextView;
import com.briletra.a.common.BaseFragment;
import com.briletra.a.common.BaseTabFragment;
import com.briletra.a.jewelryfans.R;
import com.umeng.analytics.MobclickAgent;

public class ShopHomeFragment extends BaseTabFragment {

	private View rootView;

    LinearLayout tabLayout;

    /**
     * Gives the tab at position the publish color and the underline flag, and resets the others;
     * every child of tabLayout must be a NewsTitleTextView or the cast fails.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {

            if (i == position) {
                ((NewsTitleTextView) tabLayout.getChildAt(position)).setTextColor(getResources().getColor(R.color.publish));
                ((NewsTitleTextView) tabLayout.getChildAt(position)).setIsHorizontaline(true);
            } else {
                ((NewsTitleTextView) tabLayout.getChildAt(i)).setTextColor(getResources().getColor(R.color.home_color));
                ((NewsTitleTextView) tabLayout.getChildAt(i)).setIsHorizontaline(false);
            }
        }
	}

    /**
     * Only the first two children get listeners, matching the two cases in TabClickListener.
     */
    private void bindTabClicks() {
        tabLayout.getChildAt(0).setOnClickListener(new TabClickListener(0));
        tabLayout.getChildAt(1).setOnClickListener(new TabClickListener(1));
    }

    /**
     * Each click re-highlights its tab and replaces the child fragment with a new instance; an
     * index with no case leaves the current fragment in place.
     */
    private class TabClickListener implements View.OnClickListener {

        private int index = 0;

        public TabClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            selectTab(index);
            
            BaseFragment fragment = null;
            switch (index) {
            case 0:
                fragment = new GoodsListFragment_();
                break;
            case 1:
                fragment = new BrandsListFragment_();
                break;
            default:
                break;
            }
            
            if(fragment != null) {
                // The child fragment manager keeps the sub-tab fragment inside this fragment.
                getChildFragmentManager().beginTransaction().replace(R.id.fl_shop_home, fragment).commit();
            }
        }
	}

    void initTabs() {
        bindTabClicks();

        selectTab(0);
        // The click repeats selectTab(0) and installs the first child fragment.
        tabLayout.getChildAt(0).performClick();
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {


        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_shop_home, null);
            initTabs();
        }

        // 缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tab page timing is paired between onResume and onPause.
        MobclickAgent.onPageEnd("购物TAB");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("购物TAB");
    }
}
