package com.briletra.Topic.parser;

import com.briletra.a.common.PostResponseListener;
import com.briletra.a.jewelryfans.domain.QiniuToken;
import com.google.gson.Gson;

class TokenResponseListener implements PostResponseListener {
    final QiniuUploader uploader;
    final String path;
    final QiniuUploader.UploadCallback callback;

    TokenResponseListener(QiniuUploader uploader, String path, QiniuUploader.UploadCallback callback) {
        this.uploader = uploader;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object rawData) {
        // The cast is unchecked, so a response body that is not a String throws
        // ClassCastException.
        String json = (String) rawData;
        handleToken(json);
    }

    public void handleToken(String json) {
        QiniuToken token = new Gson().fromJson(json, QiniuToken.class);
        // The token is reused for 3000 ms. If it is fetched at t, uploadFile fetches again from t
        // + 3000.
        uploader.tokenExpireTime = System.currentTimeMillis() + 3000;
        uploader.setUptoken(token.getUptoken());
        uploader.uploadFileWithToken(token.getUptoken(), path, callback);
    }

    @Override
    public void onFailure(String s) {
        // Clearing the token makes the next uploadFile request a new one. The upload cannot start,
        // so its callback hears of the failure as of a failed upload (-1: no HTTP status).
        uploader.setUptoken("");
        callback.onError(-1, s);
    }
}
