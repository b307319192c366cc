package com.briletra.a.jewelryfans.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Shares web pages to WeChat. registWxApi must run first: the share goes through the API it
 * registered, and WeChat answers to WXEntryActivity.
 */
public class WxUtils {

	private static IWXAPI wxApi;

	/**
	 * Creates the WeChat API for the app id and registers the app with the WeChat client; the
	 * API is kept for the following sendWebPageWx calls.
	 */
	public static IWXAPI registWxApi(Context context) {
		wxApi = WXAPIFactory.createWXAPI(context, Constants.wx_appid, true);
		wxApi.registerApp(Constants.wx_appid);
		return wxApi;
	}

	/**
	 * Sends a web page card: the title, the summary and the thumbnail scaled to thumbWidth x
	 * thumbHeight (WeChat refuses large thumbnails). scene 1 shares to the moments (朋友圈), any
	 * other value to a chat with a friend. Nothing is sent before registWxApi.
	 */
	public static void sendWebPageWx(String url, String title, String description, Bitmap thumb,
			int thumbWidth, int thumbHeight, int scene) {
		if (wxApi == null) {
			return;
		}
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;

		WXMediaMessage message = new WXMediaMessage();
		message.mediaObject = webpage;
		message.title = title;
		message.description = description;
		if (thumb != null) {
			message.setThumbImage(Bitmap.createScaledBitmap(thumb, thumbWidth, thumbHeight, true));
		}

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// WeChat hands the transaction back in its answer; the time keeps it unique.
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = message;
		req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline
				: SendMessageToWX.Req.WXSceneSession;
		wxApi.sendReq(req);
	}
}
