package com.briletra.a.Home.activity;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

import com.briletra.account.util.AccountUtil;

/**
 * The main screen's tab bar. One tab ("我的") needs a signed-in user: while signed out, selecting
 * it does not bring its fragment in; only the tab listener hears of it, and MainActivity's
 * listener opens the login screen. A cancelled login sets the previous tab again; after a login
 * MainActivity calls onTabChanged for the tab once more, which then shows its fragment.
 */
public class Buy5FragmentTabHost extends FragmentTabHost {

	private String needLoginTabId;
	private OnTabChangeListener tabChangeListener;

	public Buy5FragmentTabHost(Context context) {
		super(context);
	}

	public Buy5FragmentTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The tag of the tab whose fragment is shown to signed-in users only.
	 */
	public void setNeedLoginTabId(String tabId) {
		needLoginTabId = tabId;
	}

	/**
	 * Kept here as well, since the guarded tab reports to the listener without switching.
	 */
	@Override
	public void setOnTabChangedListener(OnTabChangeListener listener) {
		tabChangeListener = listener;
		super.setOnTabChangedListener(listener);
	}

	@Override
	public void onTabChanged(String tabId) {
		if (tabId != null && tabId.equals(needLoginTabId) && !AccountUtil.isLoggedIn(getContext())) {
			if (tabChangeListener != null) {
				tabChangeListener.onTabChanged(tabId);
			}
			return;
		}
		super.onTabChanged(tabId);
	}
}
