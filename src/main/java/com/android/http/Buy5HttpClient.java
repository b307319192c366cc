/*
 * Sends GET and POST requests through one lazily built Volley queue and turns Volley's callbacks
 * into calls on a Buy5HttpHandler. Each success reaches onSuccess with code 200 and the body text.
 * Each error reaches onFailure with the VolleyError, and the default onFailure shows a toast
 * chosen by exceptionHandler. The queue is created on first use from the application context and
 * reused by every later request, so callers need no setup call first.
 */
package com.android.http;

import android.content.Context;

import com.android.http.common.OkHttpStack;
import com.android.util.ToastUtils;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Map;

public class Buy5HttpClient {

	/**
	 * Buy5 http handler
	 *
	 */
	public static abstract class Buy5HttpHandler {
		public abstract void onSuccess(int statusCode, String responseString);
		
		public void onFailure(Context context, Exception exception, String responseString) {
			exceptionHandler(context, exception);
		}
	}
	
	private static Buy5HttpClient instance = null;

	private static RequestQueue requestQueue = null;

	/**
	 * Synchronized so that two first calls from different threads cannot each build a queue. The
	 * application context keeps the long-lived queue from holding an Activity.
	 */
	private static synchronized RequestQueue getRequestQueue(Context context) {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(context.getApplicationContext(), new OkHttpStack());
		}
		return requestQueue;
	}

	private Buy5HttpClient(){}
	
	/**
	 * Unknown-host and socket exceptions show the network toast, and every other exception shows
	 * the load-failure toast.
	 */
	public static void exceptionHandler(Context context, Exception exception) {
		if (exception instanceof UnknownHostException) {
			ToastUtils.showNetworkException(context);
		} else if(exception instanceof SocketException) {
			ToastUtils.showNetworkException(context);
		} else {
			ToastUtils.showLoadFailure(context);
		}
	}
	
	public static Buy5HttpClient getInstance() {
		if (instance == null) {
			instance = new Buy5HttpClient();
		}
		
		return instance;
	}
	
	public static void onGet(final Context context, final String url, final Buy5HttpHandler handler) {
		// All calls share one RequestQueue backed by OkHttpStack.
		RequestQueue queue = getRequestQueue(context);
		queue.add(new StringRequest(url, 
						new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					// StringRequest hands over only the body, so 200 is fixed here rather than
					// read from the response.
					handler.onSuccess(200, response);					
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					handler.onFailure(context, error, error.getMessage());
				}
			})
		);   
	}

	public void onPost(final Context context, final String url, final Map<String, String> params, 
					final Buy5HttpHandler handler) {
		onPost(context, url, null, params, handler);
	}

	public void onPost(final Context context, final String url, final Map<String, String> headers,
					   final Map<String, String> params, final Buy5HttpHandler handler) {
		RequestQueue queue = getRequestQueue(context);
		queue.add(new Buy5StringRequest(headers, params, Request.Method.POST, url, 
						new Response.Listener<String>() {

						@Override
						public void onResponse(String response) {
							handler.onSuccess(200, response);

						}
					}, 
					new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							handler.onFailure(context, error, error.getMessage());
						}
					})
		);
	}

}
