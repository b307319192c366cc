/*
 * Subclass that binds MyLikeShopActivity's views once the layout is set. onCreate runs the parent
 * onCreate with this instance's notifier installed and registered, restores the previous notifier,
 * and sets the layout. Each setContentView overload triggers onViewChanged, which assigns the
 * grid, title and hint views, routes the back button, and calls initViews, which starts the first
 * load.
 */
package com.briletra.app.My.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ui.pulltorefresh.library.PullToRefreshGridView;
import com.briletra.a.jewelryfans.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyLikeShopActivity_ extends MyLikeShopActivity implements
		HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier	onViewChangedNotifier_	= new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// init_ registers with whichever notifier is current, so this swap must come before it;
		// restoring afterwards leaves the static slot as it was.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Setting the layout starts view binding and the first load, through the overloads below.
		setContentView(R.layout.activity_my_like_shop);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Platforms before Eclair do not route the back key to onBackPressed
		if (SdkVersionHelper.getSdkInt() < android.os.Build.VERSION_CODES.ECLAIR
				&& keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			onBackPressed();
		}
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
		goodsGrid = (PullToRefreshGridView) hasViews
				.findViewById(R.id.gv_like_good);
		titleView = (TextView) hasViews.findViewById(R.id.tv_top_title);
		hintView = (TextView) hasViews.findViewById(R.id.tv_show_hint);
		View view_iv_top_back = hasViews.findViewById(R.id.iv_top_back);
		// No listener is attached if the layout lacks the back view.
		if (view_iv_top_back != null) {
			view_iv_top_back.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// The back button goes through back, which finishes the activity.
					MyLikeShopActivity_.this.back();
				}
			});
		}
		// Called last because initViews uses goodsGrid and titleView, which are assigned above.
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
