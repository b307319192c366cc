package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Plain stand-in for the old WeChat SDK's share request ({@code com.tencent.mm.sdk}, not served by
 * any Maven registry). A data holder; the stand-in {@code IWXAPI.sendReq} does not send it.
 */
public final class SendMessageToWX {
	private SendMessageToWX() {
	}

	/** A request to share {@link #message} to a chat or to the timeline. */
	public static class Req extends BaseReq {
		public static final int WXSceneSession = 0;
		public static final int WXSceneTimeline = 1;

		public WXMediaMessage message;
		public int scene;

		@Override
		public int getType() {
			return 2;
		}
	}
}
