/*
 * Shows a centred loading dialog built from the buy5_loading_dialog layout with the dialog_tran
 * style.
 */
package com.briletra.a.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.animation.RotateAnimation;

import com.briletra.a.jewelryfans.R;

public class LoadingProgressAnim extends Dialog {
	private Context context = null;
	private static LoadingProgressAnim LoadingProgressAnim = null;
	private RotateAnimation mAnimation;

	private LoadingProgressAnim(Context context) {
		super(context);
		this.context = context;
	}

	public LoadingProgressAnim(Context context, int theme) {
		super(context, theme);
	}

	public static LoadingProgressAnim createDialog(Context context) {
		// Each call builds a fresh dialog and overwrites the shared static field. The themed
		// constructor leaves the context field null, and the caller must still call show().
		LoadingProgressAnim = new LoadingProgressAnim(context,
				R.style.dialog_tran);
		LoadingProgressAnim.setContentView(R.layout.buy5_loading_dialog);
		LoadingProgressAnim.getWindow().getAttributes().gravity = Gravity.CENTER;
		return LoadingProgressAnim;
	}
}
