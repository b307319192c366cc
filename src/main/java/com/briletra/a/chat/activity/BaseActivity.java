package com.briletra.a.chat.activity;

import android.support.v4.app.FragmentActivity;

import com.easemob.chat.EMChatManager;

/**
 * The base of the seller screens (store, seller centre, wallet, real-name check). Like the main
 * screen's BaseFragmentActivity it tells the chat service when it comes to the front.
 */
public class BaseActivity extends FragmentActivity {

	@Override
	protected void onResume() {
		super.onResume();
		EMChatManager.getInstance().activityResumed();
	}
}
