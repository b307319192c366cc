package com.tencent.tauth;

/**
 * Plain stand-in for the Tencent QQ Connect SDK's result listener (the SDK is not served by any
 * Maven registry). The stand-ins only ever call {@link #onError}.
 */
public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
