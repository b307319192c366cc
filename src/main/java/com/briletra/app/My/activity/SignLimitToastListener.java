/*
 * Click handler that only shows a toast telling the user the signature is over the length limit
 * and must be edited before saving.
 */
package com.briletra.app.My.activity;

import android.view.View;

import com.android.util.ToastUtils;

class SignLimitToastListener implements View.OnClickListener {

	final UpdateSignActivity activity;

	SignLimitToastListener(UpdateSignActivity updatesignactivity) {
		this.activity = updatesignactivity;
	}

	@Override
	public void onClick(View view) {
		ToastUtils.show(activity, "您的签名超出字数限制，请重新编辑后保存");
	}
}
