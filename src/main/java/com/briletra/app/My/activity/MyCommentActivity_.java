/*
 * Subclass that binds MyCommentActivity's views and click handlers once the layout is set.
 * onCreate installs this instance's notifier, registers itself as its listener, runs the parent
 * onCreate and restores the previous notifier, and only then sets the layout. Each setContentView
 * overload tells the notifier, which calls onViewChanged. That method finds the views by id,
 * routes the back button and both tab buttons to handleClick, and ends with initViews, which needs
 * those views in place.
 */
package com.briletra.app.My.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ui.pulltorefresh.library.PullToRefreshGridView;
import com.briletra.a.jewelryfans.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyCommentActivity_ extends MyCommentActivity implements
		HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier	onViewChangedNotifier_	= new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// init_ registers with whichever notifier is current, so this swap must come first;
		// restoring the previous notifier afterwards leaves the shared static slot as it was.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Runs after the notifier is restored; this instance is already registered with
		// onViewChangedNotifier_, so binding still happens through the overloads below.
		setContentView(R.layout.activity_my_comment);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Platforms before Eclair do not route the back key to onBackPressed
		if (SdkVersionHelper.getSdkInt() < android.os.Build.VERSION_CODES.ECLAIR
				&& keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			onBackPressed();
		}
		// The key still goes on to the default handling after onBackPressed.
		return super.onKeyDown(keyCode, event);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	/**
	 * Activity.findViewById became generic in Android 8; this plain form is the one HasViews
	 * (AndroidAnnotations 3.x) declares, so the views bind through it.
	 */
	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		hintView = (TextView) hasViews.findViewById(R.id.tv_show_hint);
		titleView = (TextView) hasViews.findViewById(R.id.tv_top_title);
		goodsGrid = (PullToRefreshGridView) hasViews
				.findViewById(R.id.gv_good);
		backButton = (ImageView) hasViews.findViewById(R.id.iv_top_back);
		// A listener is attached only when the layout contains that id, so a missing view is
		// skipped instead of failing.
		if (backButton != null) {
			backButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					MyCommentActivity_.this.handleClick(view);
				}
			});
		}
		View view_rbtn_tab_worth = hasViews.findViewById(R.id.rbtn_tab_worth);
		if (view_rbtn_tab_worth != null) {
			view_rbtn_tab_worth.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					MyCommentActivity_.this.handleClick(view);
				}
			});
		}
		View view_rbtn_tab_not_worth = hasViews
				.findViewById(R.id.rbtn_tab_not_worth);
		if (view_rbtn_tab_not_worth != null) {
			view_rbtn_tab_not_worth.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					MyCommentActivity_.this.handleClick(view);
				}
			});
		}
		// Called last because initViews uses titleView and goodsGrid, which are assigned above.
		initViews();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}
}
