package com.android.http.upload;

import com.b.a.a.b_2;
import com.b.a.a.g;
import com.b.a.a.s;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

public class HttpRestClient {
	/**
	 * One static client is shared by every call made through this class.
	 */
	private static b_2 client = new b_2();

	public final static int HTTP_METHOD_GET = 0;
	public final static int HTTP_METHOD_POST = 1;

	public static void get(String url, HttpRestHandler handler) {
		get(url, null, handler);
	}

	public static void get(String url, s params, HttpRestHandler handler) {
		request(HTTP_METHOD_GET, url, params, handler);
	}

	public static void post(String url, HttpRestHandler handler) {
		request(HTTP_METHOD_POST, url, null, handler);
	}

	public static void post(String url, s params, HttpRestHandler handler) {
		request(HTTP_METHOD_POST, url, params, handler);
	}

	public static void request(int httpMethod, String url, s params,
			final HttpRestHandler handler) {
		g adapterhandler = new g() {
			public void onSuccess(int statusCode, Header[] headers, byte[] data) {
				try {
					// The body is decoded as UTF-8; a decoding error goes to onFailure with the
					// original status code.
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

		// Any method value other than GET or POST sends nothing, and the handler is never called.
		switch (httpMethod) {
		case HTTP_METHOD_GET:
			client.a(url, params, adapterhandler);
			break;
		case HTTP_METHOD_POST:
			client.b(url, params, adapterhandler);
			break;
		}

	}

	public interface HttpRestHandler {
		public abstract void onSuccess(int statusCode, String json);

		public abstract void onFailure(int statusCode, Throwable e,
				String errorMessage);
	}

}
