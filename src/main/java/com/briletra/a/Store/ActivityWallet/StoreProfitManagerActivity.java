/*
 * Screen with three tabs over a ViewPager showing profit details. init, run after the views are
 * bound, sets the title bar and attaches ProfitPagerAdapter. The adapter builds a ProfitFragment
 * for each tab except the last, and a ProfitWithdrawFragment for the last one.
 */
package com.briletra.a.Store.ActivityWallet;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ui.viewpagerindicator.TabPageIndicator;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.BaseLazyFragment;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;

//获利明细搞成viewpager，3个现实,全部 获利 提现

public class StoreProfitManagerActivity extends BaseActivity {

	TextView rightText;
	ImageView iconBack;
	TextView titleView;
	TabPageIndicator tabIndicator;
	ViewPager pager;

	/**
	 * The array length sets the page count, and the last entry is the withdraw tab.
	 */
	private String[] tabTitles = new String[]{
			"全部",
			"获利",
			"提现"
	};


	void onClick(View v){
		switch (v.getId()) {
		case R.id.iv_top_back:
			finish();
			break;
		case R.id.tv_top_right:
			Util.goToHelper(this);
			break;
		default:
			break;
		}
	}

	private void initTitle(){
		titleView.setText("小店获利查看明细");
		rightText.setText("咨询");
		rightText.setTextSize(16);
		rightText.setVisibility(View.VISIBLE);
	}

	private void initPager(){

		pager.setAdapter(new ProfitPagerAdapter(getSupportFragmentManager()));
		// Keeps one page alive on each side of the current one.
		pager.setOffscreenPageLimit(1);
		tabIndicator.setViewPager(pager);
	}

	void init(){
		setSwipeBackEnable(false);
		initTitle();
		initPager();
	}

	class ProfitPagerAdapter extends FragmentPagerAdapter{
		public ProfitPagerAdapter(android.support.v4.app.FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return tabTitles.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return tabTitles[position];
		}

		@Override
		public Fragment getItem(int position) {

			BaseLazyFragment fragment = null;
			// For example, position 0 gives a ProfitFragment of type 0, position 1 one of type 1,
			// and position 2 the withdraw fragment. FragmentPagerAdapter calls this only when the
			// page has no fragment yet.
			if (position == tabTitles.length-1) {
				fragment = new ProfitWithdrawFragment();
			} else {
				fragment = new ProfitFragment();
				((ProfitFragment)fragment).setProfitType(position);
			}
			return fragment;
		}
	}
}
