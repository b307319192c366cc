/*
 * Declares the two comment-creation calls, each posting form parameters and returning the parsed
 * GoodsCommentResult.
 */
package com.briletra.app.Shop.goods;

import com.briletra.a.result.GoodsCommentResult;

import org.springframework.util.MultiValueMap;

public interface CommentApi {
	GoodsCommentResult createGoodsComment(MultiValueMap<String, Object> params);

	GoodsCommentResult createBrandComment(MultiValueMap<String, Object> params);

}
