package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Plain stand-in for the old WeChat SDK's sign-in request and answer ({@code com.tencent.mm.sdk},
 * not served by any Maven registry). Data holders; the stand-in {@link IWXAPI} answers the request as
 * {@link WXAPIFactory} describes.
 */
public final class SendAuth {
	private SendAuth() {
	}

	/** A WeChat sign-in request. */
	public static class Req extends BaseReq {
		public String scope;
		public String state;

		@Override
		public int getType() {
			return 1;
		}
	}

	/** WeChat's answer to a sign-in request: the code to exchange for a token, and the state sent. */
	public static class Resp extends BaseResp {
		public String code;
		public String state;

		@Override
		public int getType() {
			return 1;
		}
	}
}
