/*
 * On each broadcast it receives, this class builds a fresh WeChat API object from the SDK factory
 * and registers the app id with it.
 */
package net.sourceforge.gallarel.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 将该app注册到微信
 */
public class AppRegister extends BroadcastReceiver {

	/**
	 * No state is kept here, so every broadcast repeats the registration.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {

		// 将该app注册到微信
		WXAPIFactory.createWXAPI(context, null).registerApp("YOUR_WECHAT_APP_ID");
	}

}
