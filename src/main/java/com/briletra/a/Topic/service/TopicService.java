package com.briletra.a.Topic.service;

import com.briletra.a.Topic.entity.CreateCommentResult;
import com.briletra.a.Topic.entity.CreateReplyResult;
import com.briletra.a.result.Buy5Result;

import org.springframework.util.MultiValueMap;

/**
 * The community's posting calls, sent as forms with the common params of Util.getValueMap.
 * They block until the answer is in, so callers run them off the main thread (the X_ screens'
 * background tasks).
 */
public interface TopicService {

	/** A new topic: category_id, ctype, title, content, cover, images[]. */
	Buy5Result createTopic(MultiValueMap<String, Object> params);

	/** A comment on a topic: topic_id, content, images[]. */
	CreateCommentResult createComment(MultiValueMap<String, Object> params);

	/** A reply to a comment: comment_id, to_reply_id, content, images[]. */
	CreateReplyResult createReply(MultiValueMap<String, Object> params);

	/** Follows the users in user_ids[] (encrypted ids). */
	Buy5Result followUser(MultiValueMap<String, Object> params);
}
