/*
 * Builds NiftyDialogBuilder dialogs on a plain Robolectric activity with the dialog_untran style
 * and false as the third argument. One test fills in the message and both button texts, clicks the
 * confirm button and checks that only its listener ran and that the dialog closed. The other shows
 * a bare dialog and checks that a back press leaves it open.
 */
package com.android.ui.niftyDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app's confirm dialogs (delete, logout, clear cache) show their question and run the
 * chosen button's action.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // Buy5Browser waits for its missing classes (README)
public class NiftyDialogBuilderTest {

	@Test
	public void showsTheMessageAndRunsTheClickedButtonsListener() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The second test relies on this false argument making the dialog not cancelable.
		final NiftyDialogBuilder builder = new NiftyDialogBuilder(activity, R.style.dialog_untran, false);
		final StringBuilder clicked = new StringBuilder();
		// The with and set methods return the builder, so the whole dialog is set up in one chain
		// before show().
		builder.withMessage("是否退出登录?").withButton1Text("取消").withButton2Text("确定")
				.setButton1Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						clicked.append("cancel");
					}
				}).setButton2Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						clicked.append("confirm");
						// The closed check below depends on this listener dismissing the dialog
						// itself.
						builder.dismiss();
					}
				}).show();

		assertEquals("是否退出登录?", ((TextView) builder.findViewById(R.id.nifty_message)).getText().toString());
		TextView confirm = (TextView) builder.findViewById(R.id.nifty_button2);
		assertEquals("确定", confirm.getText().toString());
		confirm.performClick();
		// Only the clicked button's listener may run, so the text must not contain "cancel".
		assertEquals("confirm", clicked.toString());
		assertFalse(builder.isShowing());
	}

	@Test
	public void theBackKeyDoesNotCloseADialogMadeNotCancelable() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		NiftyDialogBuilder builder = new NiftyDialogBuilder(activity, R.style.dialog_untran, false);
		builder.show();
		// onBackPressed is called directly instead of sending a key event through the window.
		builder.onBackPressed();
		assertTrue(builder.isShowing());
	}
}
