package com.briletra.a.Store.ActivityWallet;

import com.android.http.common.HttpResponseListener;
import android.content.Intent;
import android.view.View;
import com.android.util.ToastUtils;
import com.briletra.a.bean.Card;
import com.briletra.a.result.Buy5Result;

/**
 * Answer to adding or changing a card: the form closes, the list reloads, and the card is handed back as "card" to a caller
waiting for one (the withdrawal form). A refusal is shown and the form stays open to correct it.
 */
class SubmitCallback implements HttpResponseListener<Buy5Result> {
	final AddBankActivity activity;
	final String name;
	final String number;

	SubmitCallback(AddBankActivity activity, String name, String number) {
		this.activity = activity;
		this.name = name;
		this.number = number;
	}

	@Override
	public void onSuccess(Buy5Result result, boolean fromCache) {
		activity.submitButton.setClickable(true);
		activity.importPanel.setVisibility(View.GONE);
		Card card = new Card();
		card.setBlank_name(name);
		card.setBlank_id(number);
		activity.setResult(AddBankActivity.RESULT_OK, new Intent().putExtra("card", card));
		ToastUtils.show(activity, "保存成功");
		activity.loadCards();
	}

	@Override
	public void onFailure(int status, String msg) {
		activity.submitButton.setClickable(true);
		ToastUtils.show(activity, msg);
	}
}
