/*
 * Shows a cancel/confirm dialog with the given message. Cancel only closes it, while confirm
 * closes it and then calls the handler's onSubmit.
 */
package com.briletra.a.common;

import android.app.Activity;
import android.view.View;

import com.android.ui.niftyDialog.NiftyDialogBuilder;
import com.briletra.a.jewelryfans.R;

public class Buy5Dialog {

	
	/**
	 * 默认确认框
	 */
	public static void showDefaultDialog(Activity activity, String msg,
			final Buy5DialogHandler handler) {
		final NiftyDialogBuilder builder = new NiftyDialogBuilder(activity,
				R.style.dialog_untran, false);

		builder.withMessage(msg).withButton1Text("取消").withButton2Text("确定")
				.setButton1Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						builder.dismiss();
					}
				}).setButton2Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						builder.dismiss();
						handler.onSubmit();
					}
				}).show();
	}
	
	/**
	 * Called once per confirm tap, after the dialog has closed.
	 */
	public interface Buy5DialogHandler {
		/**
		 * 提交点击
		 */
		public void onSubmit();
	}
}
