/*
 * Turns a tap on a fare row's swipe button into a delete on the activity, passing the fare's id
 * and the row position.
 */
package com.briletra.a.Store.ActivityGood;

import com.android.ui.swipemenulistview.SwipeMenu;
import com.android.ui.swipemenulistview.SwipeMenuListView;

/**
 * The swipe menu's only button deletes the row's fare.
 */
class FareMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
	final SelectFareWayActivity activity;

	FareMenuItemClickListener(SelectFareWayActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		// The fare is looked up by row position in the activity's adapter, so the adapter must
		// still hold that row when the tap arrives.
		activity.deleteFare(activity.adapter.getFare(position).getFare_id(), position);
		return false;
	}
}
