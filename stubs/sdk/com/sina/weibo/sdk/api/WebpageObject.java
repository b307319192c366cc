package com.sina.weibo.sdk.api;

/**
 * Plain stand-in for the Sina Weibo SDK 3.x web page object (the 3.x SDK is not served by any
 * Maven registry). A data holder; the stand-in share API sends nothing.
 */
public class WebpageObject extends BaseMediaObject {
	public String defaultText;
}
