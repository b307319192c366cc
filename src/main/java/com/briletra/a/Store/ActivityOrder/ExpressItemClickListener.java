package com.briletra.a.Store.ActivityOrder;

import android.view.View;
import android.widget.AdapterView;

/**
 * Picking a company in the list selects it and drops the typed company name.
 */
class ExpressItemClickListener implements AdapterView.OnItemClickListener {
	final DispatchsActivity activity;

	ExpressItemClickListener(DispatchsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.expressAdapter.setSelected(position);
		activity.expressAdapter.notifyDataSetChanged();
		activity.otherExpressIcon.setVisibility(View.GONE);
	}
}
