/*
 * Upload callback for the blueprint post: once the images are uploaded, it creates a topic from
 * the activity's title and content with the returned image list.
 */
package com.briletra.app.Topic.activity;

import com.android.util.ToastUtils;
import com.briletra.Topic.parser.QiniuUploader;
import com.briletra.a.Topic.parser.TopicRequests;

import java.util.List;

class BlueprintPostListener implements QiniuUploader.UploadCallback<List<String>> {
    final BlueprintActivity activity;

    BlueprintPostListener(BlueprintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        // An upload error only shows its message as a toast, and no topic is created.
        ToastUtils.show(activity, message);
    }

    @Override
    public void onSuccess(String message, List<String> images) {
        // Passes type 2, an empty string and the uploaded image list, and TopicPostCallback
        // handles the server's reply.
        TopicRequests.createTopic(2, activity.titleInput.getText().toString(), activity.getContentWithUsers(), "", images, new TopicPostCallback(this));
    }
}
