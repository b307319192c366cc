/*
 * When the drag view asks to add a photo, this opens SelectPicPopupWindow for a result and passes
 * the integer extra "image" as 2.
 */
package com.briletra.app.Topic.activity;

import android.content.Intent;

import com.briletra.widget.Topic.view.DragLinearView;

class AddPhotoListener implements DragLinearView.AddItemCallback {

    final CommentFabuActivity activity;

    AddPhotoListener(CommentFabuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddPhoto() {
        Intent intent = new Intent(this.activity, SelectPicPopupWindow.class);
        intent.putExtra("image", 2);
        // The pick returns to the activity's onActivityResult under request code 1004, so that
        // handler must check for the same code.
        this.activity.startActivityForResult(intent, 1004);
    }

}
