package com.easemob;

/**
 * Plain stand-in for the Easemob (Huanxin) chat SDK's result callback. The SDK is not served by
 * any Maven registry. The stand-in chat service ({@code EMChatManager}) answers at once, on the
 * calling thread: {@link #onSuccess()} for a login, send or logout it accepts,
 * {@link #onError(int, String)} for a refused login or send. It never reports progress.
 */
public interface EMCallBack {
	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
