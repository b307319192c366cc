package com.briletra.a.Store.ActivityOrder;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch anywhere on the comment frame puts the cursor into the comment box.
 */
class SuggestionTouchListener implements View.OnTouchListener {
	final BuyCommentActivity_ activity;

	SuggestionTouchListener(BuyCommentActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.suggestionEdit.requestFocus();
		return false;
	}
}
