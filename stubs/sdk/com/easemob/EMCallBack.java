package com.easemob;

/**
 * Plain stand-in for the Easemob (Huanxin) chat SDK's result callback. The SDK is not served by
 * any Maven registry. The stand-in chat manager answers every login and every message sent through
 * {@link #onError(int, String)}, because no chat server is configured, and every logout through
 * {@link #onSuccess()}, because there is no session to end.
 */
public interface EMCallBack {
	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
