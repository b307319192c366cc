/*
 * Uploads pictures to cloud storage through the storage SDK's UploadManager, fetching an upload
 * token from a server first when needed. uploadOne reuses the cached token while it is non-empty
 * and unexpired; otherwise it posts for a new one and stores it with a short expiry. upload then
 * shrinks oversized pictures, sends the file, and reports an address built from the returned key.
 * uploadMany starts uploadOne for every file at once and gathers the addresses. The singleton
 * holds the shared state: the token and its expiry time.
 */
package com.android.http.upload;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.android.util.Logs;
import com.android.util.PictureUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.briletra.a.bean.QToken;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.sina.weibo.sdk.utils.MD5;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class UploadService {
	final String TAG = UploadService.class.getSimpleName();

	public interface UploadHandler<T> {
		public abstract void onComplete(String uploadPath, T result);

		public abstract void onFailure(int status, String errorMessage);
	}

	/**
	 * An UploadHandler for uploadMany that reports both outcomes through one callback:
	 * onCompleted(true, 0, urls) once every file is up, onCompleted(false, status, null) for each
	 * file that fails.
	 */
	public static abstract class OnUploadListener implements UploadHandler<List<String>> {
		public abstract void onCompleted(boolean isSuccess, int status, List<String> result);

		@Override
		public void onComplete(String uploadPath, List<String> result) {
			onCompleted(true, 0, result);
		}

		@Override
		public void onFailure(int status, String errorMessage) {
			onCompleted(false, status, null);
		}
	}

	private static UploadService instance;

	/**
	 * Starts at 0, so the first uploadOne always requests a token.
	 */
	long expireTokenDate = 0;
	/**
	 * 400 KiB, i.e. 409600 bytes; any larger picture is compressed before upload.
	 */
	private static final long MAX_SIZE = 400 * 1024;
	private String token;

	final void setToken(String token) {
		this.token = token;
	}

	private UploadService() {
	}

	/* 单例模式 */
	public static UploadService get() {
		if (instance == null) {
			instance = new UploadService();
		}
		return instance;
	}

	public void upload(String token, String filePath,
			final UploadHandler<ResponseInfo> handler) {
		long fileSize = PictureUtil.getPictureSize4Long(filePath);
		Logs.v(TAG, "pre_upload:" + filePath + ":"
				+ PictureUtil.getPictureSize(filePath));
		String uploadFilePath = filePath;
		// A picture over MAX_SIZE is compressed once from the original filePath into a
		// destination named after that path.
		if (fileSize > MAX_SIZE) {
			// The name is an MD5 hex digest of the source path, so compressing the same source
			// again writes to the same file.
			File destFile = new File(PictureUtil.getAlbumDir(), MD5.hexdigest(filePath + "photoupload.jpg"));
			String canCompressImagePath = destFile.getPath();
			PictureUtil.compressBitmap(filePath, canCompressImagePath);
			uploadFilePath = canCompressImagePath;
			fileSize = PictureUtil.getPictureSize4Long(canCompressImagePath);
		}
		Logs.v(TAG, "after_upload:" + uploadFilePath + ":"
				+ PictureUtil.getPictureSize(uploadFilePath));

		UploadManager uploadManager = new UploadManager();
		// The first two elements go to put as the file path and the key.
		String[] realKey = Util.getFilepath(uploadFilePath);
		uploadManager.put(realKey[0], realKey[1], token, new UpCompletionHandler() {
			@Override
			public void complete(String key, ResponseInfo status, JSONObject response) {
				if (status.isOK()) {
					handler.onComplete("http://files.example/" + key, status);
				} else {
					handler.onFailure(status.statusCode, status.error);
				}
			}
		}, null);
	}

	public void uploadMany(List<String> files, final UploadHandler handler) {
		// 获取到要上传的所有文件
		final int size = files.size();
		// Each address takes its file's place, so the list comes back in the order of the files
		// given, whichever upload finishes first.
		final List<String> uploadFiles = new ArrayList<String>(Collections.nCopies(size, (String) null));
		// A one-element array, so the anonymous handlers can increment a shared count.
		final int[] uploaded = { 0 };
		for (int i = 0; i < size; i++) {
			final int index = i;
			uploadOne(files.get(i), new UploadHandler<ResponseInfo>() {
				@Override
				public void onFailure(int statusCode, String errorMessage) {
					handler.onFailure(statusCode, errorMessage);
				}

				@Override
				public void onComplete(String FilePath, ResponseInfo status) {
					uploaded[0]++;
					Logs.v(TAG, "总" + size + "张图片，第" + uploaded[0] + "张图片上传完成");
					uploadFiles.set(index, FilePath);
					// Only completions are counted. With 3 files of which one fails, onFailure is
					// forwarded once and onComplete never fires. An empty list starts no upload
					// and never calls the handler.
					if (uploaded[0] == size) {
						handler.onComplete("", uploadFiles);
					}
				}
			});
		}
	}

	public void uploadOne(final String filePath, final UploadHandler<ResponseInfo> handler) {
		if (System.currentTimeMillis() < expireTokenDate
				&& !TextUtils.isEmpty(token)) {
			upload(token, filePath, handler);
		} else {
			// uploadMany calls this for every file before any reply arrives, so each file that
			// finds no valid token sends its own token request.
			HttpRestClient.post(Buy5Interface.QINIU_UPTOKEN_URL,
					Util.getParams(), new HttpRestClient.HttpRestHandler() {
						@Override
						public void onFailure(int statusCode, Throwable e,
								String errorMessage) {
							setToken("");
							handler.onFailure(statusCode, errorMessage);
						}

						@Override
						public void onSuccess(int statusCode, String json) {
							Gson gson = new Gson();
							final QToken qToken = gson.fromJson(json,
									QToken.class);
							// The token is treated as valid for 3000 ms: if it is fetched at time
							// t, a call at t+2000 reuses it and a call at t+3500 fetches again.
							expireTokenDate = System.currentTimeMillis() + 3000;
							setToken(qToken.getToken());
							upload(qToken.getToken(), filePath, handler);
						}
					});
		}
	}
}
