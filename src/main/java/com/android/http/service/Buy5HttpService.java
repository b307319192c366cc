/*
 * Wraps the client's GET and POST with parsing into a Buy5Result subclass, optional response
 * caching and delivery to an HttpResponseListener. A parsed result is compared with the cached
 * copy named by CacheParams to set the listener's fromCache flag. It is written back to the cache
 * when the key matches this request, and it is passed through Buy5HttpUtil.doResult. On failure
 * the default toast is shown first, and the listener then gets code 1.
 */
package com.android.http.service;

import android.content.Context;

import com.android.http.Buy5HttpClient;
import com.android.http.Buy5HttpClient.Buy5HttpHandler;
import com.android.http.Json4Buy5Object;
import com.android.http.common.CacheParams;
import com.android.http.common.HttpResponseListener;
import com.android.util.Logs;
import com.android.volley.NetworkError;
import com.briletra.a.common.Util;
import com.briletra.a.result.Buy5Result;

import java.util.Map;

public class Buy5HttpService {
	static final String TAG = Buy5HttpService.class.getSimpleName();

	public static void onGet(final Context context, final String url,
			final CacheParams cacheParams, 
			final HttpResponseListener listener, 
			final Class<?> clazz) {
		onGet(context, url, cacheParams, listener, clazz, true);
	}

	public static void onGet(final Context context, final String url,
			final CacheParams cacheParams, final HttpResponseListener listener,
			final Class<?> clazz, final boolean needFix) {

		Buy5HttpClient.getInstance().onGet(context, url, 
			new Buy5HttpHandler() {
				@Override
				public void onFailure(Context context, Exception exception,
						String responseString) {
					super.onFailure(context, exception, responseString);
					// A null message becomes the text "null" through the string concatenation.
					listener.onFailure(1, exception.getMessage()+"");
				}

				@Override
				public void onSuccess(int statusCode, String responseString) {
					Buy5Result result = (Buy5Result) Json4Buy5Object.fromJson(
							responseString, clazz);
					 
					boolean compareResult = false;
					
					if (result == null) {
						// Here the failure code is the 200 from the client, not the 1 that
						// doResult uses.
						listener.onFailure(statusCode, "");
					} else {
						if (cacheParams != null && cacheParams.isNeedCache()){
							// The cached copy is read before putResq2Cache below, so the
							// comparison is against the previous response.
							Buy5Result localRes = (Buy5Result) Json4Buy5Object
									.fromJson(Buy5HttpUtil.getLocalData(
											context, cacheParams.getCacheKey()),
											clazz);
							boolean compareVer = Buy5HttpCompare.compareVer(localRes, result);
							compareResult = compareVer ? compareVer : Buy5HttpCompare.compareMd5(
											cacheParams.getCacheJsonMd5(),
											responseString);
							if (cacheParams.isNeedCache()) {
								// Stored only when the key equals the bare URL. CacheParams("u",
								// {page=1}), with derived key "u?page=1", is compared but never
								// written here.
								if (cacheParams.getCacheKey().equals(url))
									Buy5HttpUtil.putResq2Cache(context,
										cacheParams.getCacheKey(), responseString);
							}
						}
						Buy5HttpUtil.doResult(listener, result, compareResult);
					}
				}
			});
	}

	public static void onGet(Context context, String url,
			HttpResponseListener listener, Class<?> clazz) {
		onGet(context, url, null, listener, clazz, true);
	}

	public static void onPost(Context context, String url,
			CacheParams cacheParams, Map<String, String> params,
			HttpResponseListener listener, Class<?> clazz) {
		onPost(context, url, cacheParams, null, params, listener, clazz, true);
	}
	
	public static void onPost(final Context context, final String url,
			final CacheParams cacheParams, final Map<String, String> params, 
			final HttpResponseListener listener, final Class<?> clazz, final boolean needFix){
		onPost(context, url, cacheParams, null, params, listener, clazz, needFix);
	}

	public static void onPost(final Context context, final String url, final CacheParams cacheParams, final Map<String, String> headers,
							  final Map<String, String> params, final HttpResponseListener listener, final Class<?> clazz, final boolean needFix){

		Map<String, String> cParams = params;

		if (needFix) {
			// Params pass through Util.fixParams before sending. The log line and the cache-key
			// check below still use the caller's params.
			cParams = Util.fixParams(context, params);
		}

		Buy5HttpClient.getInstance().onPost(context, url, headers, cParams, 
			new Buy5HttpHandler() {
				@Override
				public void onFailure(Context context, Exception exception,
						String responseString) {
					super.onFailure(context, exception, responseString);
					// Volley network errors get the network-error text, and any other failure gets
					// the generic load-failure text.
					listener.onFailure(1, 
							(exception instanceof NetworkError) ? "网络异常" : "加载失败");
				}

				@Override
				public void onSuccess(int statusCode, String responseString) {
					Logs.v(TAG, Buy5HttpUtil.getCacheUrl(url, params) + "-->" + responseString);
					Buy5Result result = (Buy5Result) Json4Buy5Object.fromJson(
							responseString, clazz);

					boolean compareResult = false;
					// A parse failure skips the cache entirely, and doResult reports it as code 1.
					if (cacheParams != null && cacheParams.isNeedCache()) {
						if (result != null) {
							Buy5Result localRes = (Buy5Result) Json4Buy5Object
									.fromJson(Buy5HttpUtil.getLocalData(
											context, cacheParams.getCacheKey()),
											clazz);
							boolean compareVer = Buy5HttpCompare.compareVer(localRes, result);
							compareResult = compareVer ? compareVer : Buy5HttpCompare.compareMd5(
											cacheParams.getCacheJsonMd5(), responseString);

							// Written only when the key is the one derived from this URL and these
							// params. An explicit key from the three-argument string constructor
							// is not updated unless it matches.
							if (cacheParams.getCacheKey().equals(Buy5HttpUtil.getCacheUrl(url, params)))
								Buy5HttpUtil.putResq2Cache(context, cacheParams.getCacheKey(), responseString);
						}
					}
					Buy5HttpUtil.doResult(listener, result, compareResult);
				}
			});
   }


	public static void onPost(Context context, String url,
							  Map<String, String> params, HttpResponseListener listener,
							  Class<?> clazz) {
		onPost(context, url, null, null,
				params, listener, clazz, true);
	}
}
