/*
 * Refreshes AddBankActivity's card list from the server: the shared cards list is rebuilt in
 * place, and the adapter is told to redraw.
 */
package com.briletra.a.Store.ActivityWallet;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.a.result.CardResult;

/**
 * Answer to the card list: it replaces the cards shown.
 */
class CardListCallback implements HttpResponseListener<CardResult> {
	final AddBankActivity activity;

	CardListCallback(AddBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(CardResult result, boolean fromCache) {
		// Clearing comes before the null check, so a result with no cards empties the list shown.
		activity.cards.clear();
		if (result.getCards() != null) {
			activity.cards.addAll(result.getCards());
		}
		activity.cardAdapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(int status, String msg) {
		ToastUtils.show(activity, msg);
	}
}
