package com.tencent.mm.sdk.modelbase;

/**
 * Plain stand-in for the old WeChat SDK's response base class ({@code com.tencent.mm.sdk}, not
 * served by any Maven registry). The stand-in {@code IWXAPI} delivers share and sign-in responses.
 */
public abstract class BaseResp {
	/** Result codes for {@link #errCode}. */
	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
		int ERR_AUTH_DENIED = -4;
	}

	public int errCode;
	public String errStr;

	/** The kind of request this answers (stand-in numbering: 1 sign-in, 2 share, 5 pay). */
	public abstract int getType();
}
