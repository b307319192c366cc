/*
 * Uploads one local file to Qiniu storage with a token the caller supplies. Progress goes through
 * UploadProgressListener to the ProgressCallback given with each call. The end result comes back
 * through UploadResultListener, which reads completeCallback from this object when the upload
 * finishes.
 */
package com.briletra.Topic.parser;

import android.util.Log;

import com.briletra.a.jewelryfans.domain.QiniuToken;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

public class FileUploader {

    static String TAG = "Uploader";
    /**
     * 上传完成回调
     */
    CompleteCallback completeCallback;
    /**
     * 进度改变
     */
    ProgressCallback progressCallback;

    public FileUploader(CompleteCallback completeCallback) {
        this.completeCallback = completeCallback;
    }


    /**
     * 快速上传文件
     *
     * @param token    七牛云参数
     */
    public void upload(ProgressCallback progress, QiniuToken token, String folder,String filePath) {

        // Replaced on every call, so the field always holds the progress callback of the latest
        // upload.
        progressCallback = progress;
        try {
            String keyBase64 = token.getUptoken();
            UploadManager uploadManager = new UploadManager();
            uploadManager.put(folder, filePath, keyBase64,
                    new UploadResultListener(this), new UploadOptions(null, null, false,
                    new UploadProgressListener(this, progress), null));
        } catch (Exception ex) {
            // Only exceptions thrown while starting the upload land here, and they are reported as
            // a failure under filePath. Results that arrive later carry the key passed to the
            // completion handler instead.
            Log.d(TAG, "upload fail " + ex.getMessage());
            completeCallback.onComplete(false, filePath);
        }
    }

    public interface CompleteCallback {
        void onComplete(Boolean success, String key);
    }

    public interface ProgressCallback {
        void updateProgress(double percentComplete);
    }

}
