package com.android.http.okhttp;

import com.a.a.j;
import com.g.a.aa;
import com.g.a.i;
import com.g.a.r;
import com.g.a.s;
import com.g.a.x;
import com.g.a.y;

import java.io.IOException;
import java.util.Map;

public class OkHttpUtils extends HttpDao {

	private final String TAG = OkHttpUtils.class.getSimpleName();
	private s client = new s();
	private static HttpDao instance = null;

	private OkHttpUtils() {
	}

	/**
	 * Synchronized so concurrent first calls create only one instance; after release() the next
	 * call builds a fresh instance with its own client.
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
		x.a_2 requestBuilder = new x.a_2();
		requestBuilder.a(url);
		// Both maps are serialized and appended with no separator; if both are null the body is
		// empty.
		StringBuilder sb = new StringBuilder();
		if (uriParams != null) {
			j gson = new j();
			sb.append(gson.a(uriParams));
		}
		if (bodyParams != null) {
			sb.append(new j().a(bodyParams));
		}

		y requestBody = y.a(
				r.a("application/json; charset=utf-8"),
				sb.toString());
		requestBuilder.a(requestBody);

		x request = requestBuilder.a();
		client.a(request).a(new i() {

			@Override
			public void onFailure(final x failedRequest, final IOException e) {
				// run() is called directly, so the handler executes on whichever thread delivers
				// this callback.
				new Runnable() {

					@Override
					public void run() {
						// -1 stands for "no HTTP status", because the request failed before a
						// response.
						httpHandler.onFailure(-1, e, failedRequest.f().toString());
					}
				}.run();
			}

			@Override
			public void onResponse(final aa resp) throws IOException {
				new Runnable() {

					@Override
					public void run() {
						try {
							// The status is always 200 here; the response's own code is not
							// forwarded.
							httpHandler
									.onSuccess(200,
											resp.g().f());
						} catch (IOException e) {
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
