/*
 * Click handler whose only effect is to dismiss the NiftyDialogBuilder dialog passed to its
 * constructor. It does not act on the MySettingActivity it also holds.
 */
package com.briletra.app.My.activity;

import android.view.View;

import com.android.ui.niftyDialog.NiftyDialogBuilder;

class SettingLogoutCancelListener implements android.view.View.OnClickListener {

	final NiftyDialogBuilder dialog;
	final MySettingActivity activity;

	SettingLogoutCancelListener(MySettingActivity mysettingactivity,
			NiftyDialogBuilder niftydialogbuilder) {
		this.activity = mysettingactivity;
		dialog = niftydialogbuilder;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
