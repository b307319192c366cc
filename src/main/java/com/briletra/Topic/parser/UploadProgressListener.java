package com.briletra.Topic.parser;

import android.util.Log;

/**
 * 上传进度回调
 */
class UploadProgressListener implements com.f.a.b.m {
    final FileUploader.ProgressCallback callback;
    final FileUploader uploader;

    UploadProgressListener(FileUploader uploader, FileUploader.ProgressCallback callback) {
        this.uploader = uploader;
        this.callback = callback;

    }

    @Override
    public void a(String key, double percent) {
        Log.i("qiniu", key + ": " + percent);

        // A null callback is allowed, and progress is then only logged.
        if (callback != null) {
            callback.updateProgress(percent);
        }
    }
}
