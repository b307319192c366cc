package com.tencent.mm.sdk.modelbase;

/**
 * Plain stand-in for the old WeChat SDK's request base class ({@code com.tencent.mm.sdk}, not
 * served by any Maven registry). A data holder; the stand-in {@code IWXAPI} sends no request.
 */
public abstract class BaseReq {
	/** Caller-chosen id of the request. */
	public String transaction;

	/** The kind of request (stand-in numbering: 1 sign-in, 2 share, 5 pay). */
	public abstract int getType();
}
