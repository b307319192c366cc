package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Plain stand-in for the old WeChat SDK's sign-in request ({@code com.tencent.mm.sdk}, not served
 * by any Maven registry). A data holder; the stand-in {@link IWXAPI} does not send it.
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
}
