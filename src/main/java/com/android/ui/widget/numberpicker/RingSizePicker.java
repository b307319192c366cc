package com.android.ui.widget.numberpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A wheel of ring sizes. The sizes come from the layout's android:entries (the ring_size array),
 * so they are the same strings the ring-size screen looks diameters up by.
 */
public class RingSizePicker extends NumberPicker {
	/**
	 * Told selected(false) while the wheel turns and selected(true) once it rests on a size, so
	 * the screen redraws only for the size finally chosen.
	 */
	public interface OnSelectingListener {
		void selected(boolean selected);
	}

	private String[] sizes = new String[0];
	private OnSelectingListener listener;
	private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;

	public RingSizePicker(Context context) {
		super(context);
		init(null);
	}

	public RingSizePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, new int[] { android.R.attr.entries });
		CharSequence[] entries = a.getTextArray(0);
		a.recycle();
		if (entries != null && entries.length > 0) {
			sizes = new String[entries.length];
			for (int i = 0; i < entries.length; i++) {
				sizes[i] = entries[i].toString();
			}
			setMinValue(0);
			setMaxValue(sizes.length - 1);
			setDisplayedValues(sizes);
		}
		setWrapSelectorWheel(false);
		// Sizes are picked on the wheel only, never typed.
		setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChange(NumberPicker view, int state) {
				scrollState = state;
				if (listener != null) {
					listener.selected(state == SCROLL_STATE_IDLE);
				}
			}
		});
		setOnValueChangedListener(new OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				// A change while the wheel is still turning is reported when it comes to rest.
				if (listener != null && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
					listener.selected(true);
				}
			}
		});
	}

	public void setOnSelectingListener(OnSelectingListener listener) {
		this.listener = listener;
	}

	/** Turns the wheel to size; an unknown size leaves it where it is. */
	public void setCurrentPicker(String size) {
		for (int i = 0; i < sizes.length; i++) {
			if (sizes[i].equals(size)) {
				setValue(i);
				return;
			}
		}
	}

	/** The size under the wheel's centre, or null while there are no sizes. */
	public String getCurrentPicker() {
		return sizes.length > 0 ? sizes[getValue()] : null;
	}
}
