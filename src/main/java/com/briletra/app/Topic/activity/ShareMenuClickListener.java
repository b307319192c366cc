/*
 * One listener is made per share menu entry, each fixed to an action number at construction. A
 * click either starts a share on ShareActivity or shows a confirmation dialog. That dialog's
 * buttons reach the activity through this listener's activity field.
 */
package com.briletra.app.Topic.activity;

import android.app.AlertDialog;
import android.view.View;

import com.briletra.a.jewelryfans.R;

class ShareMenuClickListener implements View.OnClickListener {
    final ShareActivity activity;
    final int action;

    ShareMenuClickListener(ShareActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {

        // The positions of ShareActivity's labels: 0 WeChat timeline, 1 WeChat session, 2 QQ,
        // 3 Qzone, 4 Weibo (login first), 5 delete confirmation dialog; any other value does nothing.
        switch (action) {
            case 0:
                activity.shareWechatTimeline();
                break;
            case 1:
                activity.shareWechatSession();
                break;
            case 2:
                activity.shareToQq();
                break;
            case 3:
                activity.shareToQzone();
                break;
            case 4:
                activity.loginWeibo();
                break;
            case 5:
                // A new dialog is built on each click. It is not cancelable, so only its two
                // buttons close it: the positive one returns the topic id and finishes the
                // activity, and the negative one just cancels the dialog.
                AlertDialog.Builder dialog = new AlertDialog.Builder(
                        activity);
                dialog.setTitle(activity.getResources().getString(
                        R.string.dialog_title));
                dialog.setMessage(activity.getResources().getString(
                        R.string.dialog_message));
                dialog.setCancelable(false);
                dialog.setPositiveButton(activity.getResources().getString(
                                R.string.positive_button),
                        new ShareDialogPositiveListener(this));
                dialog.setNegativeButton(activity.getResources().getString(
                                R.string.negative_button),
                        new ShareDialogNegativeListener(this));
                dialog.create().show();
                break;
        }
    }
}
