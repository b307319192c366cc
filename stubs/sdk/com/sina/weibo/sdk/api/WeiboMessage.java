package com.sina.weibo.sdk.api;

/**
 * Plain stand-in for the Sina Weibo SDK 3.x single-object message (the 3.x SDK is not served by
 * any Maven registry). A data holder.
 */
public class WeiboMessage {
	public BaseMediaObject mediaObject;
}
