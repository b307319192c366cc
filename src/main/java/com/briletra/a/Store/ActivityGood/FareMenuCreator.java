/*
 * Builds the swipe menu for each fare row, with a button that is styled in code and added as the
 * menu's only item. FareMenuItemClickListener ignores the button index, so any further item added
 * here would also delete the fare.
 */
package com.briletra.a.Store.ActivityGood;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.android.ui.swipemenulistview.SwipeMenu;
import com.android.ui.swipemenulistview.SwipeMenuCreator;
import com.android.ui.swipemenulistview.SwipeMenuItem;
import com.briletra.a.common.Util;

/**
 * Each fare row, swiped left, shows one red 删除 button.
 */
class FareMenuCreator implements SwipeMenuCreator {
	final SelectFareWayActivity activity;

	FareMenuCreator(SelectFareWayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
		deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
		// The 90 dp width is converted to pixels for this device's density, so the button keeps
		// the same physical width on every screen.
		deleteItem.setWidth(Util.dip2px(activity, 90));
		deleteItem.setTitle("删除");
		deleteItem.setTitleSize(16);
		deleteItem.setTitleColor(Color.WHITE);
		menu.addMenuItem(deleteItem);
	}
}
