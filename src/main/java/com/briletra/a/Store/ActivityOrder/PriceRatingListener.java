/*
 * Copies each value the price rating bar reports into the rating screen's priceScore field,
 * overwriting the earlier pick.
 */
package com.briletra.a.Store.ActivityOrder;

import com.android.ui.widget.RatingBar;

/**
 * Keeps the price score the buyer picked.
 */
class PriceRatingListener implements RatingBar.OnRatingChangeListener {
	final BuyCommentActivity activity;

	PriceRatingListener(BuyCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChange(int rating) {
		activity.priceScore = rating;
	}
}
