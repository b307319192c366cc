package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Plain stand-in for the old WeChat SDK's pay request ({@code com.tencent.mm.sdk}, not served by
 * any Maven registry). A data holder. The stand-in {@code IWXAPI.sendReq} does not send it and
 * returns false, so the order stays unpaid; no payment success is ever reported.
 */
public class PayReq extends BaseReq {
	public String appId;
	public String partnerId;
	public String prepayId;
	public String packageValue;
	public String nonceStr;
	public String timeStamp;
	public String sign;

	@Override
	public int getType() {
		return 5;
	}
}
