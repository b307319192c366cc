/*
 * Weixin OAuth in two GET requests. fetchWeixinAccessToken trades the authorization code for an
 * access token, and fetchWeixinUserInfo uses that token with the openid to read the profile. Each
 * passes the raw response text to its callback, so parsing the reply and making the second call
 * are left to the caller.
 */
package com.briletra.account.util;

import android.content.Context;

import com.android.http.AsyncHttpRequest;

/**
 * 获取微信登陆信息
 */
public class WeixinAuthApi {

	public interface ThirdLoginCallback {
		public void handlerThirdLogin(String result);
	}

	public static void fetchWeixinAccessToken(Context context, String code,
			ThirdLoginCallback callback) {
		String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code="
				+ code + "&grant_type=authorization_code";

		AsyncHttpRequest.onGetRequest(context, url, new WeixinTokenListener(
				callback, context));
	}

	public static void fetchWeixinUserInfo(Context context,
			String access_token, String openid, ThirdLoginCallback callback) {

		String url = "https://api.weixin.qq.com/sns/userinfo?access_token="
				+ access_token + "&openid=" + openid;

		AsyncHttpRequest.onGetRequest(context, url, new WeixinUserInfoListener(
				callback, context));
	}
}
