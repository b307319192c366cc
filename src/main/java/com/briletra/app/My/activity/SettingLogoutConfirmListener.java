/*
 * Handles the confirm button of the logout dialog by dismissing the dialog it was created with and
 * then asking the settings activity to log out.
 */
package com.briletra.app.My.activity;

import android.view.View;

import com.android.ui.niftyDialog.NiftyDialogBuilder;

class SettingLogoutConfirmListener implements android.view.View.OnClickListener {

	final NiftyDialogBuilder dialog;
	final MySettingActivity activity;

	SettingLogoutConfirmListener(MySettingActivity mysettingactivity,
			NiftyDialogBuilder niftydialogbuilder) {
		this.activity = mysettingactivity;
		dialog = niftydialogbuilder;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		activity.logout();
	}
}
