package com.android.http;

import android.content.Context;

import com.android.http.Buy5HttpClient.Buy5HttpHandler;
import com.android.http.common.CacheParams;
import com.android.http.common.HttpResponseListener;
import com.android.http.service.Buy5HttpService;
import com.android.http.service.Buy5HttpUtil;
import com.android.volley.NetworkError;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.common.Util;
import com.briletra.a.result.Buy5Result;

import java.util.Map;

/**
 * Requests for screens that only want "it worked, here is the answer" or "it failed, here is
 * why": the answer goes to a PostResponseListener. Posts run on Buy5HttpService, so they carry the
 * common params (Util.fixParams) and get the same mapping of the answer's status: 0 gives
 * onSuccess with the parsed result, a status listed in ST gives onFailure with ST's message, and
 * anything else (unknown status, unreadable answer) gives onFailure("加载失败"). A request that
 * does not reach the server gives onFailure("网络异常"), or onFailure("加载失败") for other transport
 * errors, after Buy5HttpClient's toast.
 */
public class AsyncHttpRequest {

	/**
	 * Posts params to url. Where CacheParams.isNeedCache4Protocol says the answer is worth keeping
	 * (home lists, first pages), it is also stored under url?params for LoadDataTask to show next
	 * time.
	 */
	public static void onPostRequest(Context context, String url, Map<String, String> params,
			PostResponseListener listener, Class<?> clazz) {
		onPostRequest(context, url, null, params, listener, clazz);
	}

	/**
	 * @param headers extra request headers, or null
	 */
	public static void onPostRequest(Context context, String url, Map<String, String> headers,
			Map<String, String> params, PostResponseListener listener, Class<?> clazz) {
		CacheParams cacheParams = CacheParams.isNeedCache4Protocol(url, params)
				? new CacheParams(url, params) : null;
		Buy5HttpService.onPost(context, url, cacheParams, headers, params,
				new PostResponseAdapter(listener), clazz, true);
	}

	/**
	 * Posts params to url and never stores the answer: for actions (login, register, delete,
	 * follow ...) whose answer is no page to show again.
	 */
	public static void onPostRequestWithoutCache(Context context, String url,
			Map<String, String> params, PostResponseListener listener, Class<?> clazz) {
		onPostRequestWithoutCache(context, url, null, params, listener, clazz);
	}

	/**
	 * @param headers extra request headers, or null
	 */
	public static void onPostRequestWithoutCache(Context context, String url,
			Map<String, String> headers, Map<String, String> params,
			PostResponseListener listener, Class<?> clazz) {
		Buy5HttpService.onPost(context, url, null, headers, params,
				new PostResponseAdapter(listener), clazz, true);
	}

	/**
	 * Like onPostRequestWithoutCache, but the listener only hears about the server's answer:
	 * the answer goes through Buy5HttpUtil.doResult(PostResponseListener, ...), so an unreadable
	 * answer gives onFailure(""), and a transport error is reported by Buy5HttpClient's toast
	 * alone, with onFailure(""). Listeners that toast only non-empty messages thus show one
	 * message per failure.
	 */
	public static void onPostRequest2(Context context, String url, Map<String, String> params,
			final PostResponseListener listener, final Class<?> clazz) {
		Buy5HttpClient.getInstance().onPost(context, url, Util.fixParams(context, params),
				new Buy5HttpHandler() {
					@Override
					public void onSuccess(int statusCode, String responseString) {
						Buy5HttpUtil.doResult(listener,
								(Buy5Result) Json4Buy5Object.fromJson(responseString, clazz));
					}

					@Override
					public void onFailure(Context context, Exception exception,
							String responseString) {
						super.onFailure(context, exception, responseString);
						listener.onFailure("");
					}
				});
	}

	/**
	 * Gets url as it is (no common params: third-party APIs such as WeChat's, upload tokens) and
	 * hands the raw body, a String, to onSuccess.
	 */
	public static void onGetRequest(Context context, String url, final PostResponseListener listener) {
		Buy5HttpClient.onGet(context, url, new Buy5HttpHandler() {
			@Override
			public void onSuccess(int statusCode, String responseString) {
				listener.onSuccess(responseString);
			}

			@Override
			public void onFailure(Context context, Exception exception, String responseString) {
				super.onFailure(context, exception, responseString);
				listener.onFailure(failureMessage(exception));
			}
		});
	}

	/**
	 * The texts Buy5HttpService gives a failed post.
	 */
	private static String failureMessage(Exception exception) {
		return (exception instanceof NetworkError) ? "网络异常" : "加载失败";
	}

	/**
	 * Passes Buy5HttpService's answer on to a PostResponseListener: the result on success (the
	 * from-cache flag is of no use to these screens), the message on failure.
	 */
	static class PostResponseAdapter implements HttpResponseListener<Object> {
		private final PostResponseListener listener;

		PostResponseAdapter(PostResponseListener listener) {
			this.listener = listener;
		}

		@Override
		public void onSuccess(Object result, boolean _fromCache) {
			listener.onSuccess(result);
		}

		@Override
		public void onFailure(int status, String msg) {
			listener.onFailure(msg);
		}
	}
}
