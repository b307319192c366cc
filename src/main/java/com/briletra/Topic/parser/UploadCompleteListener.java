package com.briletra.Topic.parser;

import com.android.util.Logs;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class UploadCompleteListener implements UpCompletionHandler {
    final QiniuUploader.UploadCallback callback;
    final QiniuUploader uploader;

    UploadCompleteListener(QiniuUploader uploader, QiniuUploader.UploadCallback callback) {
        this.uploader = uploader;
        this.callback = callback;
    }

    @Override
    public void complete(String key, ResponseInfo responseInfo, JSONObject jsonObject) {
        Logs.v(uploader.TAG, "key:" + key + "\tresponseInfo:" + responseInfo.toString());


        // On a true result, the key is passed on with the CDN base in front. Otherwise fields statusCode
        // and error go out as code and message.
        if (responseInfo.isOK()) {

            callback.onSuccess("http://cdn.example/" + key, responseInfo);
        } else {
            callback.onError(responseInfo.statusCode, responseInfo.error);
        }
    }
}
