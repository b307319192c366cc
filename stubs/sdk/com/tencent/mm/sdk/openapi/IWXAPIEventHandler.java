package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Plain stand-in for the old WeChat SDK's event handler ({@code com.tencent.mm.sdk}, not served by
 * any Maven registry). The stand-in {@link IWXAPI#handleIntent} never calls it.
 */
public interface IWXAPIEventHandler {
	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
