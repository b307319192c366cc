/*
 * Shared helpers for the HTTP layer. They turn a parsed result into listener calls and build cache
 * keys from a URL and params. They also read and write cached response bodies through Buy5Cache
 * and keep a hash of each cached body in the "http_json_cache_md5" preferences. putResq2Cache
 * writes the hash before the body, and CacheParams reads the hash back through getJsonMd5.
 */
package com.android.http.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.cache.Buy5Cache;
import com.android.http.common.HttpResponseListener;
import com.android.util.PreferencesUtils;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.ST;
import com.sina.weibo.sdk.utils.MD5;

import java.util.Map;
import java.util.Set;

public class Buy5HttpUtil {
	private static final String TAG = Buy5HttpUtil.class.getSimpleName();
	
	public static void clearJsonMd5(final Context _context){
		PreferencesUtils.clearPreference(_context, "http_json_cache_md5");
	}
	
	/**
	 * Status 0 is success, and compareResult is passed on as the fromCache flag. A non-zero status
	 * found in ST.STMAP, looked up by its decimal text, reports that status and its message.
	 * Anything else, including a null result, reports code 1.
	 */
	public static void doResult(HttpResponseListener listener, Buy5Result result, boolean compareResult) {
		if (result == null) {
			listener.onFailure(1, "加载失败");
		} else {
			if (result.getStatus() == 0) {
				listener.onSuccess(result, compareResult);
			} else {
				if (ST.STMAP.containsKey(result.getStatus() + "")) {
					listener.onFailure(result.getStatus(), ST.getSatusMessage(result.getStatus()));
				} else {
					listener.onFailure(1, "加载失败");
				}
			}
		}
	}

	/**
	 * Same mapping for listeners that take no status code. A null result reports an empty message.
	 */
	public static void doResult(PostResponseListener listener, Buy5Result result) {
		if (result == null) {
			listener.onFailure("");
		} else {
			if (result.getStatus() == 0) {
				listener.onSuccess(result);
			} else {
				if (ST.STMAP.containsKey(result.getStatus() + "")) {
					listener.onFailure(ST.getSatusMessage(result.getStatus()));
				} else {
					listener.onFailure("加载失败");
				}
			}
		}
	}
	
	public static String getCacheUrl(String _url, Map<String, String> _params) {
		String result = "";
		if (TextUtils.isEmpty(_url)) {
			return result;
		}
		
		StringBuilder stringBuilder = new StringBuilder();
		
		stringBuilder.append(_url);
		if (_params == null) {
			return stringBuilder.toString();
		}
		
		Set<String> keySet = _params.keySet();
		// Pairs follow the map's iteration order, so {a=1,b=2} iterated a then b gives
		// "url?a=1&b=2" once the trailing "&" is cut. An empty map gives the bare URL.
		if (keySet.size() > 0) {
			stringBuilder.append("?");
			for(String item : keySet) {
				stringBuilder.append(item).append("=").
					append(_params.get(item)).append("&");
			}
			
			stringBuilder.setLength(stringBuilder.length() - 1);
			return stringBuilder.toString();
		}
		
		return _url;
	}
	
	/**
	 * Hashes are stored in "http_json_cache_md5" under the MD5.hexdigest hash of the key. An empty key
	 * returns "" without a lookup.
	 */
	public static String getJsonMd5(Context _context, String _key){
		if (TextUtils.isEmpty(_key)) {
			return "";
		}
		return PreferencesUtils.getPreference(_context, 
				"http_json_cache_md5", MD5.hexdigest(_key), "");
	}
	
	public static String getLocalData(Context _context, String _url){
		// Returned for an empty URL, a null cache or an exception, and it parses as a result with
		// status -1.
		String result = "{\"status\": -1}";
		
		if (TextUtils.isEmpty(_url)) {
			return result;
		}
		
		try{
			Buy5Cache cache = Buy5Cache.get(_context);
			if (cache == null)
				return result;
			result = cache.getAsString(_url);
		} catch(Exception ex){}
		return result;
	}
	
	public static void putResq2Cache(Context _context,String _key, String _value) {
		Log.v(TAG, _key + ":" + _value);
		saveJsonMd5(_context, _key, _value);
		Buy5Cache cache = Buy5Cache.get(_context);
		if (cache != null)
			cache.put(_key, _value);
	}
	
	/**
	 * Both the key and the json are hashed with MD5.hexdigest. compareMd5AndJson applies the same hash to
	 * the json.
	 */
	public static void saveJsonMd5(Context _context, String _key, String _json){
		PreferencesUtils.setPreferences(_context, "http_json_cache_md5", 
					MD5.hexdigest(_key), MD5.hexdigest(_json));
	}

}
