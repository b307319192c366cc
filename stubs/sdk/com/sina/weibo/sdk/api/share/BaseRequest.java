package com.sina.weibo.sdk.api.share;

/**
 * Plain stand-in for the Sina Weibo SDK 3.x share request base class (the 3.x SDK is not served by
 * any Maven registry). A data holder; the stand-in share API sends no request.
 */
public abstract class BaseRequest {
	/** Caller-chosen id of the request. */
	public String transaction;
}
