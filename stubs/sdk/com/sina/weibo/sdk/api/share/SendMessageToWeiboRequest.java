package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMessage;

/**
 * Plain stand-in for the Sina Weibo SDK 3.x single-message share request (the 3.x SDK is not
 * served by any Maven registry). A data holder.
 */
public class SendMessageToWeiboRequest extends BaseRequest {
	public WeiboMessage message;
}
