/*
 * Copies each value the quality rating bar reports into the rating screen's qualityScore field,
 * overwriting the earlier pick.
 */
package com.briletra.a.Store.ActivityOrder;

import com.android.ui.widget.RatingBar;

/**
 * Keeps the quality score the buyer picked.
 */
class QualityRatingListener implements RatingBar.OnRatingChangeListener {
	final BuyCommentActivity activity;

	QualityRatingListener(BuyCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChange(int rating) {
		activity.qualityScore = rating;
	}
}
