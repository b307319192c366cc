/*
 * Copies each value the description rating bar reports into the rating screen's descScore field,
 * overwriting the earlier pick.
 */
package com.briletra.a.Store.ActivityOrder;

import com.android.ui.widget.RatingBar;

/**
 * Keeps the description score the buyer picked.
 */
class DescRatingListener implements RatingBar.OnRatingChangeListener {
	final BuyCommentActivity activity;

	DescRatingListener(BuyCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChange(int rating) {
		activity.descScore = rating;
	}
}
