package com.android.http.common;

import com.android.volley.toolbox.HurlStack;
import com.g.a.s;
import com.g.a.u;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Lets Volley's HurlStack open its connections through the s client instead of the platform
 * HttpURLConnection.
 */
public class OkHttpStack extends HurlStack {

	private s okHttpClient;

	public OkHttpStack() {
		this(new s());
	}

	public OkHttpStack(s okHttpClient) {
		this.okHttpClient = okHttpClient;
	}

	@Override
	protected HttpURLConnection createConnection(URL url) throws IOException {
		// A new factory is made for each connection, but all of them share okHttpClient.
		u okUrlFactory = new u(okHttpClient);
		return okUrlFactory.a(url);
	}
}
