/*
 * Finishes a card delete: the row at the index captured when the request was sent is removed, and
 * the list is redrawn.
 */
package com.briletra.a.Store.ActivityWallet;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.a.result.Buy5Result;

/**
 * Answer to deleting a card: the row the swipe menu was opened on goes away.
 */
class DeleteCardCallback implements HttpResponseListener<Buy5Result> {
	final AddBankActivity activity;
	final int position;

	DeleteCardCallback(AddBankActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onSuccess(Buy5Result result, boolean fromCache) {
		// The list can change while the request is out (a reload rebuilds it), so an index at or
		// past its size is skipped rather than throwing.
		if (position < activity.cards.size()) {
			activity.cards.remove(position);
		}
		activity.cardAdapter.notifyDataSetChanged();
		ToastUtils.show(activity, "删除成功");
	}

	@Override
	public void onFailure(int status, String msg) {
		ToastUtils.show(activity, msg);
	}
}
