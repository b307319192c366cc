package com.briletra.a.Store.ActivityGood;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.briletra.a.common.Util;

/**
 * Keeps the three commission amounts in step with the price and the commission rate: whichever of
 * the two fields changed, the amounts are worked out from both. The rate is a percentage of the
 * price, shared 70/20/10 between the first, second and third sharer.
 */
class PriceSyncWatcher implements TextWatcher {
	final AddNewGoodActivity activity;
	/** The other of the two fields. */
	final EditText target;
	/** True when this watcher sits on the rate field, so target is the price. */
	final boolean inverse;

	PriceSyncWatcher(AddNewGoodActivity activity, EditText target, boolean inverse) {
		this.activity = activity;
		this.target = target;
		this.inverse = inverse;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		float price = parse(inverse ? target.getText().toString() : s.toString());
		float rate = Math.min(100f, parse(inverse ? s.toString() : target.getText().toString()));
		float commission = price * rate / 100f;
		activity.commission1Text.setText("￥" + Util.formatPrice(commission * 0.7f, 2));
		activity.commission2Text.setText("￥" + Util.formatPrice(commission * 0.2f, 2));
		activity.commission3Text.setText("￥" + Util.formatPrice(commission * 0.1f, 2));
	}

	/** An empty or unreadable field counts as 0. */
	private static float parse(String text) {
		if (TextUtils.isEmpty(text)) {
			return 0f;
		}
		try {
			return Float.parseFloat(text);
		} catch (NumberFormatException e) {
			return 0f;
		}
	}
}
