package com.briletra.widget.Topic.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.briletra.a.jewelryfans.R;

/**
 * A loading dialog, kept as a single shared instance.
 */
public class LoadingDialog extends Dialog {

    private static LoadingDialog sharedInstance;

    /**
     * The context the shared dialog was made for by create, getDialog or getInstance.
     */
    private static Context sharedContext;

    public LoadingDialog(Context context) {
        this(context, R.style.dialog_tran);
    }

    /**
     * Init function.
     *
     * @param context the context.
     * @param theme   the theme's resource id.
     */
    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.buy5_loading_dialog);
    }

    /**
     * The same as create. A null context (the activity of a fragment that has gone) gets the shared
     * dialog as it is.
     */
    public static LoadingDialog getInstance(Context context) {
        if (context == null && sharedInstance != null) {
            return sharedInstance;
        }
        return create(context);
    }

    /**
     * Makes the shared dialog belong to this context: one built for another context (an activity
     * that may be gone) is dismissed and replaced. The result is the shared instance, so a later
     * create, getDialog or getInstance call returns the dialog shown here and can dismiss it.
     */
    public static LoadingDialog create(Context context) {
        if (sharedInstance == null || sharedContext != context) {
            if (sharedInstance != null && sharedInstance.isShowing()) {
                try {
                    sharedInstance.dismiss();
                } catch (IllegalArgumentException e) {
                    // its window went with its destroyed activity
                }
            }
            sharedInstance = new LoadingDialog(context);
            sharedInstance.getWindow().getAttributes().gravity = Gravity.CENTER;
            sharedContext = context;
        }
        return sharedInstance;
    }

    /**
     * The same as create, under the name the after-sale screen uses.
     */
    public static LoadingDialog getDialog(Context context) {
        return create(context);
    }

    public void showWithMessage(String message) {
        super.show();
    }

    /**
     * Any instance dismisses only after getInstance has created the shared one.
     */
    @Override
    public void dismiss() {
        if (sharedInstance != null) {
            super.dismiss();
        }
    }
}
