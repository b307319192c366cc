package com.android.ui.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The items one row reveals, left to right; an item's index here is the index the
 * OnMenuItemClickListener is told.
 */
public class SwipeMenu {

	private final List<SwipeMenuItem> mItems = new ArrayList<SwipeMenuItem>();

	SwipeMenu() {
	}

	public void addMenuItem(SwipeMenuItem item) {
		mItems.add(item);
	}

	List<SwipeMenuItem> getMenuItems() {
		return mItems;
	}
}
