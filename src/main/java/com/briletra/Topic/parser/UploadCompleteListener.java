package com.briletra.Topic.parser;

import com.android.util.Logs;

import org.json.JSONObject;

class UploadCompleteListener implements com.f.a.b.l {
    final QiniuUploader.UploadCallback callback;
    final QiniuUploader uploader;

    UploadCompleteListener(QiniuUploader uploader, QiniuUploader.UploadCallback callback) {
        this.uploader = uploader;
        this.callback = callback;
    }

    @Override
    public void a(String key, com.f.a.a.g responseInfo, JSONObject jsonObject) {
        Logs.v(uploader.TAG, "key:" + key + "\tresponseInfo:" + responseInfo.toString());


        // On a true result, the key is passed on with the CDN base in front. Otherwise fields a
        // and d go out as code and message.
        if (responseInfo.b()) {

            callback.onSuccess("http://cdn.example/" + key, responseInfo);
        } else {
            callback.onError(responseInfo.a, responseInfo.d);
        }
    }
}
