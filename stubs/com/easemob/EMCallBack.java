package com.easemob;

/**
 * Plain stand-in for the Easemob (Huanxin) chat SDK's result callback. The SDK is not served by
 * any Maven registry. The stand-in chat manager answers every login through
 * {@link #onError(int, String)}, because no chat server is configured.
 */
public interface EMCallBack {
	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
