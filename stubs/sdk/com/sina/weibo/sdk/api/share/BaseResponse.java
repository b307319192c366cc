package com.sina.weibo.sdk.api.share;

/**
 * Plain stand-in for the Sina Weibo SDK 3.x share response (the 3.x SDK is not served by any Maven
 * registry). {@code errCode} is 0 for success, 1 for cancelled, 2 for failed. The stand-in share
 * API answers each request it sends with a success.
 */
public class BaseResponse {
	public int errCode;
	public String errMsg;
}
