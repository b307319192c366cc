package com.android.ui.slidingmenu.lib.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.android.ui.slidingmenu.lib.SlidingMenu;

/**
 * A FragmentActivity whose window holds a SlidingMenu: setContentView fills the content that
 * slides, setBehindContentView fills the menu behind it.
 */
public class SlidingFragmentActivity extends FragmentActivity {
	private SlidingMenu slidingMenu;
	private boolean menuInWindow;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slidingMenu = new SlidingMenu(this);
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	/**
	 * The menu goes into the window only on the first content call, so a subclass may still
	 * request window features after onCreate.
	 */
	private void putMenuInWindow() {
		if (!menuInWindow) {
			menuInWindow = true;
			super.setContentView(slidingMenu);
		}
	}

	public void setBehindContentView(int layoutResID) {
		setBehindContentView(getLayoutInflater().inflate(layoutResID, slidingMenu, false));
	}

	public void setBehindContentView(View view) {
		putMenuInWindow();
		slidingMenu.setMenu(view);
	}

	// The three overloads do not call each other, since subclasses (MainActivity_) override each
	// one to notify after it.
	@Override
	public void setContentView(int layoutResID) {
		putMenuInWindow();
		slidingMenu.setContent(getLayoutInflater().inflate(layoutResID, slidingMenu, false));
	}

	@Override
	public void setContentView(View view) {
		putMenuInWindow();
		slidingMenu.setContent(view);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		putMenuInWindow();
		view.setLayoutParams(params);
		slidingMenu.setContent(view);
	}
}
