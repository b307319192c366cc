/*
 * Turns a finished Qiniu upload into a call to the owning FileUploader's CompleteCallback.
 */
package com.briletra.Topic.parser;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

/**
 * 上传完成回调
 */
class UploadResultListener implements UpCompletionHandler {

    final FileUploader uploader;

    UploadResultListener(FileUploader uploader) {
        this.uploader = uploader;

    }

    @Override
    public void complete(String key, ResponseInfo responseInfo, JSONObject jsonObject) {
        Log.i("qiniu", "key:" + key + "info:" + responseInfo.toString());
        // Success is ResponseInfo.isOK(), and the key is passed on unchanged. completeCallback is
        // read only when the upload completes.
        uploader.completeCallback.onComplete(responseInfo.isOK(), key);
    }
}
