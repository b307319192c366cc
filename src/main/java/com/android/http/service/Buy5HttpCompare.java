/*
 * Decides whether a fresh response and a cached one match, by equal non-empty version strings or
 * by equal non-empty hash strings. A missing version or hash never counts as a match.
 */
package com.android.http.service;

import android.text.TextUtils;

import com.briletra.a.result.Buy5Result;
import com.sina.weibo.sdk.utils.MD5;

public class Buy5HttpCompare {
	public static boolean compareMd5(String md5One, String md5Two){
		boolean result = false;
		
		if (TextUtils.isEmpty(md5One) || TextUtils.isEmpty(md5Two)) {
			result = false;
		}	else {
			result = md5One.equals(md5Two);
		}
		return result;
	}
	
	public static boolean compareMd5AndJson(String md5, String json){
		boolean result = false;
		if (!TextUtils.isEmpty(md5)) {
			// json is hashed with MD5.hexdigest, the same function saveJsonMd5 uses, before comparing.
			result = compareMd5(md5, MD5.hexdigest(json));
		}
		return result;
	}
	
	/**
	 * For example, local ver "3" and remote ver "3" give true, while a null result or a blank ver
	 * on either side gives false.
	 */
	public static boolean compareVer(Buy5Result localRes, Buy5Result remoteRes) {
		boolean result = false;
		
		if (localRes == null || remoteRes == null) {
			return result;
		}
		
		if (TextUtils.isEmpty(remoteRes.getVer()) || TextUtils.isEmpty(localRes.getVer())) {
			return result;
		}
		
		result = compareVer(localRes.getVer(), remoteRes.getVer());
		
		return result;
	}
	
	public static boolean compareVer(String localRes, String remoteRes){
		boolean result = false;
		
		if (localRes == null || TextUtils.isEmpty(remoteRes) || TextUtils.isEmpty(localRes)) {
			return result;
		}
		
		result = remoteRes.equals(localRes);
		
		return result;
	}
}
