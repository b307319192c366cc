/*
 * Uploads files to Qiniu storage, caching one upload token and fetching a new one when it is empty
 * or past tokenExpireTime. A single upload runs uploadFile, then a token request through
 * TokenResponseListener if one is needed, then uploadFileWithToken, then UploadCompleteListener,
 * which reports the CDN address or the error. A batch wraps the callback in one
 * BatchUploadListener per file, and all of them count in the shared uploadedKeys list.
 */
package com.briletra.Topic.parser;

import android.text.TextUtils;

import com.android.http.AsyncHttpRequest;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.utils.Configs;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.List;

public class QiniuUploader {
    final String TAG = QiniuUploader.class.getSimpleName();
    private static QiniuUploader instance;
    private String uptoken;
    /**
     * Starts at 0, so the first uploadFile always requests a token. TokenResponseListener later
     * sets this to 3000 ms after the response arrives.
     */
    long tokenExpireTime = 0;
    List<String> uploadedKeys;

    private QiniuUploader() {

    }

    public static QiniuUploader getInstance() {
        if (instance == null) {
            instance = new QiniuUploader();
        }
        return instance;
    }


    final void setUptoken(String uptoken) {
        this.uptoken = uptoken;
    }

    public void uploadFile(String filepath, UploadCallback callback) {

        // 凭证过期或为空时重新获取，否则复用缓存的凭证
        if (System.currentTimeMillis() >= tokenExpireTime || TextUtils.isEmpty(uptoken)) {
            AsyncHttpRequest.onGetRequest(Configs.getInstance().getContext(), "http://app.example/app/qiniu/uptoken.php",
                new TokenResponseListener(this, filepath, callback));
        } else {
            uploadFileWithToken(uptoken, filepath, callback);
        }
    }


    public void uploadFileWithToken(String token, String filepath, UploadCallback callback) {
        UploadManager uploadManager = new UploadManager();

        String[] paths = Util.getFilepath(filepath);
        UploadCompleteListener listener = new UploadCompleteListener(this, callback);
        uploadManager.put(paths[0], paths[1], token, listener, null);
    }

    public void uploadFiles(List<String> filepaths, UploadCallback callback) {
        int len = filepaths.size();
        // Each batch gets a fresh list, and the earlier batch's listeners also count in this
        // field. One batch must therefore finish before the next starts.
        uploadedKeys = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            // Each file gets its own listener, but every listener shares len and the uploader's
            // single key list.
            uploadFile(filepaths.get(i), new BatchUploadListener(this, len, callback));
        }
    }

    /**
     * For single uploads the key is the CDN address and the data is the ResponseInfo. A batch
     * reports an empty key and the list of collected keys.
     */
    public interface UploadCallback<T> {
        void onSuccess(String key, T data);
        void onError(int code, String msg);
    }

}
