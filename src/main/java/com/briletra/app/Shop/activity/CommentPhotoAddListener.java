/*
 * When the draggable photo strip asks for a new item, starts the picture selection screen with an
 * "image" extra of 2, so any pick returns through the comment activity's onActivityResult under
 * request code 1004.
 */
package com.briletra.app.Shop.activity;

import android.content.Intent;

import com.briletra.app.Topic.activity.SelectPicPopupWindow;
import com.briletra.widget.Topic.view.DragLinearView;

class CommentPhotoAddListener implements DragLinearView.AddItemCallback {

    final CreateGoodCommentActivity activity;

    CommentPhotoAddListener(CreateGoodCommentActivity commentActivity) {
        activity=commentActivity;
    }

    @Override
    public void onAddItem() {
        Intent intent = new Intent(activity, SelectPicPopupWindow.class);
        intent.putExtra("image", 2);
        activity.startActivityForResult(intent, 1004);
    }
}
