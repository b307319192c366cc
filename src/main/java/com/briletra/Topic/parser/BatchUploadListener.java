/*
 * Counts the per-file successes of one batch upload in the uploader's shared uploadedKeys list and
 * reports the whole batch once every key is in. Each file's failure is passed straight on to the
 * batch callback, so one batch can report several errors.
 */
package com.briletra.Topic.parser;

import com.android.util.Logs;
import com.qiniu.android.http.ResponseInfo;

class BatchUploadListener implements QiniuUploader.UploadCallback<ResponseInfo> {
    final int total;
    final QiniuUploader.UploadCallback callback;
    final QiniuUploader uploader;

    BatchUploadListener(QiniuUploader uploader, int total, QiniuUploader.UploadCallback callback) {
        this.uploader = uploader;
        this.total = total;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String key, ResponseInfo responseInfo) {
        Logs.v(uploader.TAG, "总" + total + "张图片，"
                + "第" + (uploader.uploadedKeys.size() + 1) + "张图片上传完成");
        // The log runs before the add, so its count is one ahead of the list. uploadedKeys must
        // already exist, and uploadFiles creates it before any upload starts.
        uploader.uploadedKeys.add(key);
        // 全部上传完成后回调所有key
        if (uploader.uploadedKeys.size() == total) {
            // With total 3, the third success makes the size 3. The full key list then goes out
            // with an empty key string.
            callback.onSuccess("", uploader.uploadedKeys);
        }
    }

    @Override
    public void onError(int code, String msg) {
        callback.onError(code, msg);
    }
}
