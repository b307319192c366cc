package com.briletra.app.My.activity;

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
		// 8 is View.GONE and 0 is View.VISIBLE, so the display bar is swapped for the edit bar.
		activity.searchShowBar.setVisibility(8);
		activity.searchEditBar.setVisibility(0);
		// The field takes focus before the keyboard is requested. The flag 2 is SHOW_FORCED.
		activity.searchEditText.requestFocus();
		((InputMethodManager) activity.getSystemService("input_method")).showSoftInput(
				activity.searchEditText, 2);
		// Returning false leaves the touch unconsumed, so the view still gets it.
		return false;
	}
}
