/*
 * Callback reporting that the soft keyboard has been shown or hidden, passed as a boolean.
 */
package com.briletra.a.jewelryfans.utils;

public interface SoftKeyboardChangeListener {

	void onSoftKeyboardChange(boolean softKeyboardState);
}
