/*
 * Shows a static "how to get on the list" help screen: a fixed title and two drawable images, with
 * analytics page tracking while visible.
 */
package com.briletra.app.Topic.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.briletra.a.common.BaseActivity;
import com.briletra.a.jewelryfans.R;
import com.umeng.analytics.MobclickAgent;

public class RanklistActivity extends BaseActivity {
	TextView  tv_top_title;
	ImageView  iv_cover;
	ImageView iv_explain;
	
	/**
	 * Needs the three views bound before it runs.
	 */
	void initViews(){
		tv_top_title.setText("如何上榜");
		iv_cover.setImageResource(R.drawable.ranklist1);
		iv_explain.setImageResource(R.drawable.ranklist2);
	}
	void back(){
		finish();
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("如何上榜页");
		MobclickAgent.onPause(this);
	}

	

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("如何上榜页");
		MobclickAgent.onResume(this);
	}

	

}
