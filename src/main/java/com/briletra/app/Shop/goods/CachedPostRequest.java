/*
 * Sends a POST through the shared Buy5HttpClient with the parameters run through Util.fixParams,
 * while CachedPostHandler gets the original map, so its cache-URL check uses the parameters as the
 * caller gave them.
 */
package com.briletra.app.Shop.goods;

import android.content.Context;

import com.android.http.Buy5HttpClient;
import com.android.http.common.CacheParams;
import com.android.http.common.HttpResponseListener;
import com.briletra.a.common.Util;

import java.util.Map;

public class CachedPostRequest {
	public static void postWithCache(Context context, String url,
			CacheParams params, Map<String, String> paramsMap, HttpResponseListener listener) {	
		Buy5HttpClient.getInstance().onPost(context, url, null, Util.fixParams(context, paramsMap), 
				new CachedPostHandler(params, context, url, paramsMap, listener));
	}
}
