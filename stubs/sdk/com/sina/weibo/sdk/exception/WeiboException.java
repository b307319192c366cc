package com.sina.weibo.sdk.exception;

/**
 * Plain stand-in for the Sina Weibo SDK 3.x exception (the 3.x SDK is not served by any Maven
 * registry). Unchecked, as the callers expect. The stand-in sign-in reports "no Weibo client" with
 * it.
 */
public class WeiboException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public WeiboException(String message) {
		super(message);
	}
}
