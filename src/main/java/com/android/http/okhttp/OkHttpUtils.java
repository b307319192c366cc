/*
 * Implements HttpDao's post with an OkHttp client held by a lazily created singleton. onPost
 * merges both parameter maps into one JSON body, enqueues the call, and turns OkHttp's callback
 * into the HttpHandler's onSuccess or onFailure. The other operations do nothing except release,
 * which drops the singleton.
 */
package com.android.http.okhttp;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class OkHttpUtils extends HttpDao {

	private final String TAG = OkHttpUtils.class.getSimpleName();
	private OkHttpClient client = new OkHttpClient();
	private static HttpDao instance = null;

	private OkHttpUtils() {
	}

	/**
	 * Synchronized so concurrent first calls create one instance; after release() the next call
	 * builds a fresh instance with its own client.
	 */
	public synchronized static HttpDao getHttpDao() {
		if (null == instance) {
			instance = new OkHttpUtils();
		}
		return instance;
	}

	@Override
	public void onGet() {
	}

	@Override
	public void onPost(String url, Map<String, String> uriParams,
			Map<String, String> bodyParams, final HttpHandler<String> httpHandler) {
		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.url(url);
		// Both maps are merged into one JSON object; if both are null the body is
		// empty.
		StringBuilder sb = new StringBuilder();
		// Body keys are added after URI keys, so on a duplicate key the body value wins: uri {a=1}
		// with body {a=2} gives {"a":"2"}.
		Map<String, String> merged = new LinkedHashMap<String, String>();
		if (uriParams != null) {
			merged.putAll(uriParams);
		}
		if (bodyParams != null) {
			merged.putAll(bodyParams);
		}
		if (uriParams != null || bodyParams != null) {
			sb.append(new Gson().toJson(merged));
		}

		RequestBody requestBody = RequestBody.create(
				MediaType.parse("application/json; charset=utf-8"),
				sb.toString());
		requestBuilder.post(requestBody);

		Request request = requestBuilder.build();
		client.newCall(request).enqueue(new Callback() {

			@Override
			public void onFailure(final Request failedRequest, final IOException e) {
				// Each Runnable is run inline on the thread that delivers the OkHttp callback; a
				// transport failure reports status -1 with the request URL as the message.
				new Runnable() {

					@Override
					public void run() {
						httpHandler.onFailure(-1, e, failedRequest.urlString().toString());
					}
				}.run();
			}

			@Override
			public void onResponse(final Response resp) throws IOException {
				new Runnable() {

					@Override
					public void run() {
						try {
							// The response's own status code is forwarded; non-2xx codes go to
							// onFailure.
							String body = resp.body().string();
							if (resp.isSuccessful()) {
								httpHandler.onSuccess(resp.code(), body);
							} else {
								httpHandler.onFailure(resp.code(),
										new IOException("HTTP " + resp.code()),
										resp.toString());
							}
						} catch (IOException e) {
							// Reading the body can fail after a response has arrived, and that
							// case also reports -1.
							httpHandler.onFailure(-1, e, resp.toString());
						}
					}
				}.run();
			}
		});
	}

	@Override
	public void addRequest() {

	}

	@Override
	public void cancleRequest() {

	}

	@Override
	public void release() {
		instance = null;
	}
}
