/*
 * Progress callback for file uploads on the comment page; updateProgress takes no action, so
 * reported progress changes nothing on screen.
 */
package com.briletra.app.Shop.activity;

import com.briletra.Topic.parser.FileUploader;

class CommentUploadProgressListener implements FileUploader.ProgressCallback {
    final CreateGoodCommentActivity activity;

    CommentUploadProgressListener(CreateGoodCommentActivity commentActivity) {
        this.activity=commentActivity;
    }

    @Override
    public void updateProgress(double progress) {

    }

}
