package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

/**
 * Plain stand-in for the Sina Weibo SDK 3.x share API (the 3.x SDK is not served by any Maven
 * registry). The stand-in from {@link WeiboShareSDK#createWeiboAPI} answers false to every call.
 */
public interface IWeiboShareAPI {
	/** True when the app was registered with the Weibo client. */
	boolean registerApp();

	/** True when the intent carried a Weibo response and it was passed to the handler. */
	boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);

	/** True when the request was handed to the Weibo client. */
	boolean sendRequest(Activity activity, BaseRequest request);
}
