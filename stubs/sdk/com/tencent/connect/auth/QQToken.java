package com.tencent.connect.auth;

/**
 * Plain stand-in for the Tencent QQ Connect SDK's token (the SDK is not served by any Maven
 * registry). It carries only the app id: the stand-in never signs anyone in, so there is no open
 * id or access token.
 */
public class QQToken {
	private final String appId;

	public QQToken(String appId) {
		this.appId = appId;
	}

	@Override
	public String toString() {
		return "QQToken[appId=" + appId + ", not signed in]";
	}
}
