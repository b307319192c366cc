/*
 * Answer to loadFares: the activity's fares list is refilled in place, then the adapter is
 * notified.
 */
package com.briletra.a.Store.ActivityGood;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.a.bean.FareEntity;
import com.briletra.a.bean.FareList;

/**
 * Shows the seller's fares, marking the one the good uses now.
 */
class FareListCallback implements HttpResponseListener<FareList> {
	final SelectFareWayActivity activity;

	FareListCallback(SelectFareWayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(FareList result, boolean _fromCache) {
		// Clearing first means a null fare list from the server shows an empty list.
		activity.fares.clear();
		if (result.getFares() != null) {
			for (FareEntity fare : result.getFares()) {
				// Each fare whose id equals the activity's fareId is marked selected; all others
				// are unmarked.
				fare.setSel(fare.getFare_id() == activity.fareId);
				activity.fares.add(fare);
			}
		}
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(int status, String msg) {
		ToastUtils.show(activity, msg);
	}
}
