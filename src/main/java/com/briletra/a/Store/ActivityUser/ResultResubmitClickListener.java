package com.briletra.a.Store.ActivityUser;

import android.view.View;
import android.content.Intent;

/**
 * Opens the company form again with the certified data, to certify changed data.
 */
class ResultResubmitClickListener implements View.OnClickListener {
	final CompanyCertResultSuccessActivity activity;

	ResultResubmitClickListener(CompanyCertResultSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, CompanyCertActivity_.class);
		intent.putExtra("show", true);
		activity.startActivity(intent);
		activity.finish();
	}
}
