package com.briletra.app.Shop.goods;

import com.briletra.a.result.GoodsCommentResult;

/**
 * Both calls post the given params and return the parsed GoodsCommentResult.
 */
public interface CommentApi {
	GoodsCommentResult createGoodsComment(org.b.d.g<String, Object> params);

	GoodsCommentResult createBrandComment(org.b.d.g<String, Object> params);

}
