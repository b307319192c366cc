package com.tencent.tauth;

/**
 * Plain stand-in for the Tencent QQ Connect SDK's error value (the SDK is not served by any Maven
 * registry). The stand-in {@link Tencent} and {@link com.tencent.connect.UserInfo} report "no QQ
 * client / not signed in" with it.
 */
public class UiError {
	public int errorCode;
	public String errorMessage;
	public String errorDetail;

	public UiError(int errorCode, String errorMessage, String errorDetail) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.errorDetail = errorDetail;
	}

	@Override
	public String toString() {
		return "UiError[" + errorCode + ", " + errorMessage + ", " + errorDetail + "]";
	}
}
