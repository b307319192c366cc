/*
 * Implements CommentApi with a Spring RestTemplate that decodes replies with Gson. Each call POSTs
 * the given multi-value map as the request body to a path under baseUrl and returns the decoded
 * body. A Spring NestedRuntimeException is rethrown when no errorHandler is set; otherwise the
 * handler receives it and the call returns null.
 */
package com.briletra.app.Shop.goods;

import android.content.Context;

import com.briletra.a.result.GoodsCommentResult;

import java.util.ArrayList;

import org.androidannotations.api.rest.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public final class CommentApiClient implements CommentApi {

	private RestTemplate client;

	private String baseUrl = "http://api.shop.example/api";

	private RestErrorHandler errorHandler;

	public CommentApiClient(Context context) {
		client = new RestTemplate();
		// Adding the Gson converter lets exchange decode the JSON body into GoodsCommentResult.
		client.getMessageConverters().add(new GsonHttpMessageConverter());
		ArrayList converters = new ArrayList();
		client.setInterceptors(converters);
	}

	@Override
	public GoodsCommentResult createGoodsComment(MultiValueMap<String, Object> params) {
		String url = baseUrl.concat("/goods/create_comment");
		try {
			// The HttpEntity carries only the parameter map as its body, with no headers set here.
			HttpEntity req = new HttpEntity<>(params);
			return  client.exchange(url, HttpMethod.POST, req,
					GoodsCommentResult.class).getBody();
		} catch (NestedRuntimeException exception) {
			if (errorHandler == null) {
				throw exception;
			}
			errorHandler.onRestClientExceptionThrown(exception);
		}
		return null;
	}


	@Override
	public GoodsCommentResult createBrandComment(MultiValueMap<String, Object> params) {
		String url = baseUrl.concat("/brands/create_comment");
		try {
			HttpEntity req = new HttpEntity<>(params);
			return  client.exchange(url, HttpMethod.POST, req,
					GoodsCommentResult.class).getBody();
		} catch (NestedRuntimeException exception) {
			if (errorHandler == null) {
				throw exception;
			}
			errorHandler.onRestClientExceptionThrown(exception);
		}
		return null;
	}

}
