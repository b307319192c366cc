/*
 * Wraps one shared asynchronous HTTP client behind static get and post helpers. Every overload
 * funnels into request, which adapts the client's byte-array callbacks to the string-based
 * HttpRestHandler and picks get or post from a method code.
 */
package com.android.http.upload;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

public class HttpRestClient {
	private static AsyncHttpClient client = new AsyncHttpClient();

	public final static int HTTP_METHOD_GET = 0;
	public final static int HTTP_METHOD_POST = 1;

	public static void get(String url, HttpRestHandler handler) {
		get(url, null, handler);
	}

	public static void get(String url, RequestParams params, HttpRestHandler handler) {
		request(HTTP_METHOD_GET, url, params, handler);
	}

	public static void post(String url, HttpRestHandler handler) {
		request(HTTP_METHOD_POST, url, null, handler);
	}

	public static void post(String url, RequestParams params, HttpRestHandler handler) {
		request(HTTP_METHOD_POST, url, params, handler);
	}

	public static void request(int httpMethod, String url, RequestParams params,
			final HttpRestHandler handler) {
		AsyncHttpResponseHandler adapterhandler = new AsyncHttpResponseHandler() {
			public void onSuccess(int statusCode, Header[] headers, byte[] data) {
				try {
					// Body bytes are decoded as UTF-8; if that charset is unsupported, the error
					// goes to this adapter's onFailure with the same status and data, and the
					// handler receives the throwable's message.
					String contentDate = new String(data, "UTF8");
					handler.onSuccess(statusCode, contentDate);
				} catch (UnsupportedEncodingException e) {
					onFailure(statusCode, headers, data, e);
				}
			};

			public void onFailure(int statusCode, Header[] headers,
					byte[] data, Throwable e) {
				handler.onFailure(statusCode, e, e.getMessage());
			};
		};

		// Only the two method constants send a request; any other value sends nothing, and the
		// handler is never called.
		switch (httpMethod) {
		case HTTP_METHOD_GET:
			client.get(url, params, adapterhandler);
			break;
		case HTTP_METHOD_POST:
			client.post(url, params, adapterhandler);
			break;
		}

	}

	public interface HttpRestHandler {
		public abstract void onSuccess(int statusCode, String json);

		public abstract void onFailure(int statusCode, Throwable e,
				String errorMessage);
	}

}
