package com.android.ui.niftyDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

/**
 * A confirm dialog: a message and two buttons (button 1 on the left, usually cancel; button 2
 * on the right, usually confirm). The setters return the builder so a caller can chain them and
 * end with show(). The buttons do not close the dialog by themselves: their listeners call
 * dismiss().
 */
public class NiftyDialogBuilder extends Dialog {
	private final TextView messageView;
	private final Button button1;
	private final Button button2;

	/**
	 * @param cancelable whether the back key or a touch outside closes the dialog; the app passes
	 *            false so that only a button answers the question.
	 */
	public NiftyDialogBuilder(Context context, int theme, boolean cancelable) {
		super(context, theme);
		setContentView(R.layout.nifty_dialog);
		setCancelable(cancelable);
		setCanceledOnTouchOutside(cancelable);
		messageView = (TextView) findViewById(R.id.nifty_message);
		button1 = (Button) findViewById(R.id.nifty_button1);
		button2 = (Button) findViewById(R.id.nifty_button2);
	}

	public NiftyDialogBuilder withMessage(CharSequence message) {
		messageView.setText(message);
		return this;
	}

	public NiftyDialogBuilder withButton1Text(CharSequence text) {
		button1.setText(text);
		return this;
	}

	public NiftyDialogBuilder withButton2Text(CharSequence text) {
		button2.setText(text);
		return this;
	}

	public NiftyDialogBuilder setButton1Click(View.OnClickListener listener) {
		button1.setOnClickListener(listener);
		return this;
	}

	public NiftyDialogBuilder setButton2Click(View.OnClickListener listener) {
		button2.setOnClickListener(listener);
		return this;
	}
}
