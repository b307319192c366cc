package com.tencent.mm.sdk.modelmsg;

/**
 * Plain stand-in for the old WeChat SDK's web page object ({@code com.tencent.mm.sdk}, not served
 * by any Maven registry). A data holder; the stand-in {@code IWXAPI} shares nothing.
 */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
	public String webpageUrl;
}
