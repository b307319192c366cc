package com.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of stars for a score from 1 to 5: touching a star gives its score and lights it and the
 * stars before it. It starts at 0, no star lit, which the review screen treats as not yet rated.
 */
public class RatingBar extends LinearLayout {
	/** The review scores run from 1 to 5. */
	private static final int STAR_COUNT = 5;

	/** Told the new score each time the user picks a star. */
	public interface OnRatingChangeListener {
		void onRatingChange(int rating);
	}

	private OnRatingChangeListener listener;

	public RatingBar(Context context) {
		super(context);
		init();
	}

	public RatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(HORIZONTAL);
		for (int i = 0; i < STAR_COUNT; i++) {
			final int rating = i + 1;
			ImageView star = new ImageView(getContext());
			star.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showRating(rating);
					if (listener != null) {
						listener.onRatingChange(rating);
					}
				}
			});
			addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}
		showRating(0);
	}

	private void showRating(int rating) {
		for (int i = 0; i < getChildCount(); i++) {
			((ImageView) getChildAt(i)).setImageResource(i < rating
					? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
		}
	}

	public void setOnRatingChangeListener(OnRatingChangeListener listener) {
		this.listener = listener;
	}
}
