/*
 * Tracks the signature input in UpdateSignActivity. After each edit it writes the current
 * character count to countView and turns both count labels red when the text is over 20
 * characters, and black otherwise.
 */
package com.briletra.app.My.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.briletra.a.jewelryfans.R;

class SignTextWatcher implements TextWatcher {

	@Override
	public void afterTextChanged(Editable s) {
		int curCount = s.length();
		activity.countView.setText(String.valueOf(curCount));
		selectionStart = activity.signInput.getSelectionStart();
		selectionEnd = activity.signInput.getSelectionEnd();

		// For example, 21 characters turn both labels red, and deleting one turns them black
		// again.
		if (text.length() > 20) {
			// 字体变成红色
			activity.maxCountView.setTextColor(0xffff0000);
			activity.countView.setTextColor(0xffff0000);
		} else {
			activity.maxCountView.setTextColor(activity.getResources().getColor(
					R.color.Black));
			activity.countView.setTextColor(activity.getResources().getColor(
					R.color.Black));
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Android calls onTextChanged before afterTextChanged, so text holds the latest content
		// when its length is checked.
		text = s;
	}

	final UpdateSignActivity activity;
	private CharSequence text;
	private int selectionStart;
	private int selectionEnd;

	SignTextWatcher(UpdateSignActivity updatesignactivity) {
		this.activity = updatesignactivity;
	}
}
