/*
 * Holds the URL, parameters and cache settings of one request, and derives from them the key under
 * which its response and response hash are cached. getCacheKey builds the key lazily from url and
 * params unless a key came from the constructor or the setter. putParam clears the key so that it
 * is rebuilt.
 */
package com.android.http.common;

import android.text.TextUtils;

import com.android.http.service.Buy5HttpUtil;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.jewelryfans.utils.Configs;

import java.util.HashMap;
import java.util.Map;

public class CacheParams {
	private String url;
	private Map<String, String> params;
	private String cacheJsonMd5;
	private String cacheKey;
	private boolean isNeedCache;
	
	public CacheParams(String _url, Map<String, String> _params){
		// Caching is on by default.
		this(_url, _params, true);
	}

	public CacheParams(String _url, Map<String, String> _params, String _key){
		url = _url;
		params = _params;
		isNeedCache = true;
		// getCacheKey keeps this explicit key, because it derives one only when the field is
		// empty.
		cacheKey = _key;
	}

	public CacheParams(String _url, Map<String, String> _params, boolean _isNeedCache){
		url = _url;
		params = _params;
		isNeedCache = _isNeedCache;
	}
	
	public String getCacheJsonMd5() {
		// Re-read from preferences on every call, so a value given to setCacheJsonMd5 is replaced
		// here.
		cacheJsonMd5 = Buy5HttpUtil.getJsonMd5(Configs.getInstance().getContext(), 
				getCacheKey());
		return cacheJsonMd5;
	}

	public String getCacheKey() {
		// With an empty URL and no key this returns null. For example, url "a/list" with params
		// {page=1} gives "a/list?page=1".
		if (!TextUtils.isEmpty(url) && TextUtils.isEmpty(cacheKey)) {
			cacheKey = Buy5HttpUtil.getCacheUrl(url, params);
		}
		return cacheKey;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public String getUrl() {
		return url;
	}

	public boolean isNeedCache() {
		return isNeedCache;
	}

	public void setCacheJsonMd5(String cacheJsonMd5) {
		this.cacheJsonMd5 = cacheJsonMd5;
	}

	public void setCacheKey(String cacheKey) {
		this.cacheKey = cacheKey;
	}

	public void setIsNeedCache(boolean isNeedCache) {
		this.isNeedCache = isNeedCache;
	}

	/**
	 * Sets one request parameter, such as the next page, creating the map when there is none. The
	 * derived key is dropped so that the next getCacheKey includes the new value.
	 */
	public void putParam(String key, String value) {
		if (params == null) {
			params = new HashMap<String, String>();
		}
		params.put(key, value);
		cacheKey = null;
	}

	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public static boolean isNeedCache4Protocol(String protocol, Map<String, String> params){
		// protocol must be non-null. The two home protocols always cache, and others cache only on
		// page "1", so {page=2} gives false.
		if (protocol.equals(Buy5Interface.USERS_HOME_URL)
				|| protocol.equals(Buy5Interface.HOMES_LIST_URL)) {
			return true;
		} else {
			if (params != null && params.containsKey("page") && params.get("page").equals("1")) {
				return true;
			}
		}
		return false;
	}
}
