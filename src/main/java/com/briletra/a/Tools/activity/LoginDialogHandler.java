/*
 * Runs when the user confirms the login prompt that openCustomerService shows. It starts the login
 * screen for result with request code 1011, and UserRingSizeActivity.onActivityResult then retries
 * customer service after a successful login.
 */
package com.briletra.a.Tools.activity;

import com.android.util.IntentUtils;
import com.briletra.account.activity.LoginActivity_;
import com.briletra.a.common.Buy5Dialog;

class LoginDialogHandler implements Buy5Dialog.Buy5DialogHandler {
	final UserRingSizeActivity activity;

	LoginDialogHandler(UserRingSizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSubmit() {
		IntentUtils.startActivityForResult(this.activity,
				LoginActivity_.class, null, 1011);
	}
}
