package com.briletra.app.My.activity;

import android.widget.TextView;

import com.briletra.a.common.BaseFragment;

/**
 * The "我的" page as a bare fragment: MyHomeFrame_ inflates fragement_my_home, binds homeText and
 * then calls initViews.
 */
public class MyHomeFrame extends BaseFragment {

	TextView homeText;

	void initViews() {
		homeText.setText("我的");
	}
}
