package com.android.ui.swipebacklayout.lib.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.android.ui.swipebacklayout.lib.SwipeBackLayout;

/**
 * Base of most screens: a swipe from the left edge closes the screen, as the back key would.
 */
public class SwipeBackActivity extends FragmentActivity {
	private SwipeBackLayout swipeBackLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Made here so subclasses can turn the swipe off while they set up their views.
		swipeBackLayout = new SwipeBackLayout(this);
	}

	/** The content is wrapped only now, once the subclass's onCreate has set it. */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		swipeBackLayout.attachToActivity();
	}

	public SwipeBackLayout getSwipeBackLayout() {
		return swipeBackLayout;
	}

	public void setSwipeBackEnable(boolean enable) {
		swipeBackLayout.setEnableGesture(enable);
	}
}
