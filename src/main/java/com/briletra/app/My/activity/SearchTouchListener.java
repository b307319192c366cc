package com.briletra.app.My.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchTouchListener implements View.OnTouchListener {

	final FindContactsActivity activity;

	SearchTouchListener(FindContactsActivity findcontactsactivity) {
		this.activity = findcontactsactivity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		// The display bar is swapped for the edit bar.
		activity.searchShowBar.setVisibility(View.GONE);
		activity.searchEditBar.setVisibility(View.VISIBLE);
		// The field takes focus before the keyboard is requested.
		activity.searchEditText.requestFocus();
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(
				activity.searchEditText, InputMethodManager.SHOW_FORCED);
		// Returning false leaves the touch unconsumed, so the view still gets it.
		return false;
	}
}
