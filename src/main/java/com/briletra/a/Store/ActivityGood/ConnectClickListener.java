package com.briletra.a.Store.ActivityGood;

import android.content.Intent;
import android.view.View;

import com.android.util.IntentUtils;
import com.android.util.ToastUtils;
import com.briletra.a.jewelryfans.activity.HelperActivity_;

/**
 * Opens a chat with the shop's owner, once the shop page has loaded who that is.
 */
class ConnectClickListener implements View.OnClickListener {
	final StoreDetailActivity activity;

	ConnectClickListener(StoreDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.user == null || activity.user.getIm() == null) {
			ToastUtils.show(activity, "暂时无法联系卖家");
			return;
		}
		Intent intent = new Intent(activity, HelperActivity_.class);
		intent.putExtra("userId", activity.user.getIm().getIm_user());
		IntentUtils.startActivity(activity, intent);
	}
}
