package com.briletra.a.Store.ActivityGood;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.briletra.a.bean.FareEntity;

/**
 * Picking a fare returns it to the good's form: its text as the form splits it ("name", or
 * "name\t￥price") and its id.
 */
class FareItemClickListener implements AdapterView.OnItemClickListener {
	final SelectFareWayActivity activity;

	FareItemClickListener(SelectFareWayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The footer row (add a fare) has its own listener.
		if (position >= activity.fares.size()) {
			return;
		}
		FareEntity fare = activity.adapter.getFare(position);
		Intent data = new Intent();
		data.putExtra("fare", fare.getFare_price() == 0 ? fare.getFare_name()
				: fare.getFare_name() + "\t￥" + fare.getFare_price());
		data.putExtra("fare_id", fare.getFare_id());
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
