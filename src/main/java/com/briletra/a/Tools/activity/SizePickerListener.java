/*
 * When the picker reports a selection, copies the picker's current value into the activity's
 * selected size and redraws the size, diameter and circle.
 */
package com.briletra.a.Tools.activity;

import com.android.ui.widget.numberpicker.RingSizePicker;

class SizePickerListener implements RingSizePicker.OnSelectingListener {
	final UserRingSizeActivity activity;

	SizePickerListener(UserRingSizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void selected(boolean selected) {
		if (selected) {
			activity.setSelectedSize(activity.sizePicker.getCurrentPicker());
			activity.updateSize(activity.selectedSize);
		}
	}
}
