package com.briletra.a.Topic.service;

import android.content.Context;

/**
 * The generated-bean name under which CommentFabuActivity_ creates the service; it adds nothing
 * to TopicServiceImpl.
 */
public final class TopicServiceImpl_ extends TopicServiceImpl {

	public TopicServiceImpl_(Context context) {
		super(context);
	}
}
