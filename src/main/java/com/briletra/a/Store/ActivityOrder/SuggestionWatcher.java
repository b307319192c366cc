package com.briletra.a.Store.ActivityOrder;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hides the hint over the comment box once text is typed, and shows it again when it is emptied.
 */
class SuggestionWatcher implements TextWatcher {
	final BuyCommentActivity activity;

	SuggestionWatcher(BuyCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.updateSuggestionHint();
	}
}
