/*
 * Handles the reply to a cached POST. It parses the body as a GoodsListResult, decides whether the
 * data differs from the local cache, and stores the raw body under the cache key. It then passes
 * the result and that flag to Buy5HttpUtil.doResult. Failures reach the listener with code 1.
 */
package com.briletra.app.Shop.goods;

import android.content.Context;

import com.android.http.Buy5HttpClient;
import com.android.http.Json4Buy5Object;
import com.android.http.common.CacheParams;
import com.android.http.common.HttpResponseListener;
import com.android.http.service.Buy5HttpCompare;
import com.android.http.service.Buy5HttpUtil;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.GoodsListResult;

import java.util.Map;

final class CachedPostHandler extends Buy5HttpClient.Buy5HttpHandler {
	final CacheParams params;
	final Context context;
	final String url;
	/**
	 * The caller's unprocessed parameter map, used here only to rebuild the cache URL.
	 */
	final Map requestParams;
	final HttpResponseListener listener;

	CachedPostHandler(CacheParams params, Context context, String url, Map requestParams, HttpResponseListener listener) {
		this.params = params;
		this.context = context;
		this.url = url;
		this.requestParams = requestParams;
		this.listener = listener;
	}

	@Override
	public void onFailure(Context context, Exception e, String response) {
		super.onFailure(context, e, response);
		// Concatenating with "" turns a null exception message into the text "null".
		listener.onFailure(1, "" + e.getMessage());
	}

	@Override
	public void onSuccess(int statusCode, String response) {
		boolean isNew = false;

		Buy5Result result = (Buy5Result) Json4Buy5Object.fromJson(response, GoodsListResult.class);

		// Without caching, or when parsing yields null, isNew stays false and nothing is stored.
		if (params != null && params.isNeedCache() && result != null) {

			String cacheJson = Buy5HttpUtil.getLocalData(context, params.getCacheKey());
			Buy5Result cacheResult = (Buy5Result) Json4Buy5Object.fromJson(cacheJson, GoodsListResult.class);

			// The version comparison runs first; the stored MD5 is checked against the raw
			// response only when it returns false.
			if (Buy5HttpCompare.compareVer(cacheResult, result)) {
				isNew = true;
			}else if (Buy5HttpCompare.compareMd5(params.getCacheJsonMd5(),
					response)) {
				isNew = true;
			}

			String cacheUrl = Buy5HttpUtil.getCacheUrl(url, requestParams);

			// The body is stored only when the key equals the URL built from url and the raw
			// parameters, so a key that names another request leaves the cache untouched.
			if (params.getCacheKey().equals(cacheUrl)) {
				Buy5HttpUtil
						.putResq2Cache(context, params.getCacheKey(), response);
			}
		}
		Buy5HttpUtil.doResult(listener, result, isNew);
	}
}
