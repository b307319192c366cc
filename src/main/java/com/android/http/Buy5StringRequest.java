package com.android.http;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A StringRequest that sends the app's params as a form body (Volley encodes getParams() as
 * application/x-www-form-urlencoded, UTF-8) together with the caller's extra headers.
 */
public class Buy5StringRequest extends StringRequest {

	private final Map<String, String> headers;
	private final Map<String, String> params;

	/**
	 * @param headers extra request headers, or null for none
	 * @param params form fields, or null for an empty body
	 */
	public Buy5StringRequest(Map<String, String> headers, Map<String, String> params, int method,
			String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.headers = headers;
		this.params = params;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		return headers != null ? headers : Collections.<String, String>emptyMap();
	}

	/**
	 * A form field cannot carry null (Volley would fail encoding it), so fields without a value,
	 * such as a common param that is not known yet, are left out.
	 */
	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		if (params == null) {
			return null;
		}
		Map<String, String> fields = new LinkedHashMap<String, String>();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (entry.getKey() != null && entry.getValue() != null) {
				fields.put(entry.getKey(), entry.getValue());
			}
		}
		return fields;
	}
}
