package com.sina.weibo.sdk.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plain stand-in for the Sina Weibo SDK 3.x request parameters (the 3.x SDK is not served by any
 * Maven registry): the name/value pairs of a request to the Weibo open API.
 */
public class WeiboParameters {
	private final Map<String, String> values = new LinkedHashMap<String, String>();

	public WeiboParameters(String appKey) {
	}

	public void put(String name, String value) {
		values.put(name, value);
	}
}
