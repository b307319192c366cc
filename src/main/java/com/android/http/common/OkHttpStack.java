/*
 * Every connection Volley opens comes from a new OkUrlFactory wrapped around the single client
 * held by this stack, so all requests share that client's configuration. The no-argument
 * constructor supplies a default client.
 */
package com.android.http.common;

import com.android.volley.toolbox.HurlStack;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Lets Volley's HurlStack open its connections through the OkHttpClient instead of the platform
 * HttpURLConnection.
 */
public class OkHttpStack extends HurlStack {

	private OkHttpClient okHttpClient;

	public OkHttpStack() {
		this(new OkHttpClient());
	}

	public OkHttpStack(OkHttpClient okHttpClient) {
		this.okHttpClient = okHttpClient;
	}

	@Override
	protected HttpURLConnection createConnection(URL url) throws IOException {
		OkUrlFactory okUrlFactory = new OkUrlFactory(okHttpClient);
		return okUrlFactory.open(url);
	}
}
