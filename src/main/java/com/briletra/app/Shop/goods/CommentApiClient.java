package com.briletra.app.Shop.goods;

import android.content.Context;

import com.briletra.a.result.GoodsCommentResult;

import java.util.ArrayList;

/**
 * Posts comment params to fixed paths under baseUrl.
 */
public final class CommentApiClient implements CommentApi {

	private org.b.e.a.k client;

	private String baseUrl = "http://api.shop.example/api";

	private org.a.a.b.a_2 errorHandler;

	public CommentApiClient(Context context) {
		client = new org.b.e.a.k();
		client.c().add(new org.b.c.b.b.a_2());
		ArrayList converters = new ArrayList();
		client.a(converters);
	}

	@Override
	public GoodsCommentResult createGoodsComment(org.b.d.g<String, Object> params) {
		String url = baseUrl.concat("/goods/create_comment");
		try {
			org.b.c.c_2 req = new org.b.c.c_2<>(params);
			return  client.a(url, org.b.c.g.POST, req,
					GoodsCommentResult.class).b();
		} catch (org.b.b.b_2 exception) {
			// Without an errorHandler the exception propagates; with one, it is passed on and null
			// is returned.
			if (errorHandler == null) {
				throw exception;
			}
			errorHandler.a(exception);
		}
		return null;
	}


	@Override
	public GoodsCommentResult createBrandComment(org.b.d.g<String, Object> params) {
		// Same flow as createGoodComment; only the path differs.
		String url = baseUrl.concat("/brands/create_comment");
		try {
			org.b.c.c_2 req = new org.b.c.c_2<>(params);
			return  client.a(url, org.b.c.g.POST, req,
					GoodsCommentResult.class).b();
		} catch (org.b.b.b_2 exception) {
			if (errorHandler == null) {
				throw exception;
			}
			errorHandler.a(exception);
		}
		return null;
	}

}
