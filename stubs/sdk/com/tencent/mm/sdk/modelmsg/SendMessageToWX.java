package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Plain stand-in for the old WeChat SDK's share request ({@code com.tencent.mm.sdk}, not served by
 * any Maven registry). Data holders; the stand-in {@code IWXAPI.sendReq} records a Req and answers with a Resp.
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

	/** WeChat's answer to a share request. */
	public static class Resp extends BaseResp {
		@Override
		public int getType() {
			return 2;
		}
	}
}
