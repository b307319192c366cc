package com.sina.weibo.sdk.api.share;

/**
 * Plain stand-in for the Sina Weibo SDK 3.x handler interfaces (the 3.x SDK is not served by any
 * Maven registry). The stand-in share API calls Response.onResponse with the answer to a share.
 */
public interface IWeiboHandler {
	/** Receives the result of a share request. */
	interface Response {
		void onResponse(BaseResponse response);
	}
}
