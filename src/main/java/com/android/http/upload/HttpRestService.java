/*
 * Sends get or post requests through HttpRestClient and turns the JSON reply into a typed result
 * for an HttpResponseListener. On success the JSON is parsed into clazz. When cache parameters ask
 * for caching, the reply is compared with the locally cached copy to flag unchanged data and is
 * then stored as the new cache entry. The get and post overloads always pass null cache
 * parameters, so only direct callers of request reach the cache path.
 */
package com.android.http.upload;

import android.content.Context;
import android.util.Log;

import com.android.http.Json4Buy5Object;
import com.android.http.common.CacheParams;
import com.android.http.common.HttpResponseListener;
import com.android.http.service.Buy5HttpCompare;
import com.android.http.service.Buy5HttpUtil;
import com.loopj.android.http.RequestParams;
import com.briletra.a.result.Buy5Result;

import java.net.SocketException;
import java.net.UnknownHostException;

public class HttpRestService {

	public static void get(final Context context, String url,
			HttpResponseListener listener, Class clazz) {
		get(context, url, null, listener, clazz);
	}

	public static void get(final Context context, String url, RequestParams params,
			HttpResponseListener listener, Class clazz) {
		request(context, HttpRestClient.HTTP_METHOD_GET, url, params, null,
				listener, clazz);
	}

	public static void post(final Context context, String url,
			HttpResponseListener listener, Class clazz) {
		post(context, url, null, listener, clazz);
	}

	public static void post(final Context context, String url, RequestParams params,
			HttpResponseListener listener, Class clazz) {
		request(context, HttpRestClient.HTTP_METHOD_POST, url, params, null,
				listener, clazz);
	}

	public static void request(final Context context, int method,
			final String url, RequestParams params, final CacheParams cacheParams,
			final HttpResponseListener listener, final Class clazz) {
		HttpRestClient.request(method, url, params,
				new HttpRestClient.HttpRestHandler() {

					@Override
					public void onSuccess(int statusCode, String json) {
						Log.i("HttpRestService", statusCode + " ---> " + json);
						// The parsed object is cast to the result type, so clazz must name that
						// type or a subclass of it.
						Buy5Result result = (Buy5Result) Json4Buy5Object
								.fromJson(json, clazz);

						boolean notModifiedData = false;
						if (cacheParams != null && cacheParams.isNeedCache()) {
							Buy5Result preResult = (Buy5Result) Json4Buy5Object
									.fromJson(Buy5HttpUtil.getLocalData(
											context, cacheParams.getCacheKey()),
											clazz);
							// Data counts as unchanged when the version comparison of the cached
							// and new results says so; otherwise the cached MD5 is compared with
							// the new JSON.
							if (Buy5HttpCompare.compareVer(preResult, result)) {
								notModifiedData = true;
							} else {
								notModifiedData = Buy5HttpCompare
										.compareMd5(cacheParams.getCacheJsonMd5(),
												json);
							}

							if (cacheParams.isNeedCache()) {
								Buy5HttpUtil.putResq2Cache(context,
										cacheParams.getCacheKey(), json);
							}
						}

						Buy5HttpUtil.doResult(listener, result,
								notModifiedData);
					}

					@Override
					public void onFailure(int statusCode, Throwable e,
							String errorMessage) {
						// Unknown-host and socket errors both become code 1 with a network-error
						// message; any other error keeps the HTTP status and gets a load-failed
						// message.
						if (e instanceof UnknownHostException) {
							listener.onFailure(1, "网络异常");
						} else if (e instanceof SocketException) {
							listener.onFailure(1, "网络异常");
						} else {
							listener.onFailure(statusCode, "加载失败");
						}
					}

				});
	}
}
