/*
 * Logs each progress report from the Qiniu upload and forwards the percentage to a FileUploader's
 * ProgressCallback.
 */
package com.briletra.Topic.parser;

import android.util.Log;

import com.qiniu.android.storage.UpProgressHandler;

/**
 * 上传进度回调
 */
class UploadProgressListener implements UpProgressHandler {
    final FileUploader.ProgressCallback callback;
    final FileUploader uploader;

    UploadProgressListener(FileUploader uploader, FileUploader.ProgressCallback callback) {
        this.uploader = uploader;
        this.callback = callback;

    }

    @Override
    public void progress(String key, double percent) {
        Log.i("qiniu", key + ": " + percent);

        // A null callback is allowed, and progress is then only logged.
        if (callback != null) {
            callback.updateProgress(percent);
        }
    }
}
