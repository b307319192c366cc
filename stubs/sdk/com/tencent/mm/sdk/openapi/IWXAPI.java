package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Plain stand-in for the old WeChat SDK's API ({@code com.tencent.mm.sdk}, not served by any Maven
 * registry). The stand-in from {@link WXAPIFactory} answers as described there.
 */
public interface IWXAPI {
	/** True when the app was registered with the WeChat client. */
	boolean registerApp(String appId);

	/** True when the request was handed to the WeChat client. */
	boolean sendReq(BaseReq req);

	/** True when the intent carried a WeChat request or response and it was passed to the handler. */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

	boolean isWXAppInstalled();
}
