/*
 * Maps row positions on the find-friends list to actions: 1 opens contact search, 2 shares to QQ,
 * 3 shares to WeChat and 4 shares to the WeChat timeline.
 */
package com.briletra.app.My.activity;

import android.view.View;
import android.widget.AdapterView;

class FriendsItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final FindFriendsActivity activity;

	FriendsItemClickListener(FindFriendsActivity findfriendsactivity) {
		this.activity = findfriendsactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		switch (i) {
		// Position 0 and any other position not listed do nothing.
		default:
			break;

		case 1:
			activity.startFindContacts();
			break;

		case 2:
			activity.shareToQq();
			break;

		case 3:
			activity.shareToWechat();
			break;

		case 4:
			activity.shareToWechatTimeline();
			break;
		}
	}
}
