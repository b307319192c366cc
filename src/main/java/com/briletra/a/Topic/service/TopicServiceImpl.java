package com.briletra.a.Topic.service;

import android.content.Context;

import com.briletra.a.Topic.entity.CreateCommentResult;
import com.briletra.a.Topic.entity.CreateReplyResult;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.result.Buy5Result;

import java.util.ArrayList;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * Implementation of TopicService on a RestTemplate, like the app's other REST clients: each call
 * posts the params as a form (application/x-www-form-urlencoded, images[] repeated) to its
 * Buy5Interface address and reads the JSON answer with Gson.
 */
public class TopicServiceImpl implements TopicService {

	private RestTemplate restTemplate;

	public TopicServiceImpl(Context context) {
		restTemplate = new RestTemplate();
		// The form converter writes the params (a bare RestTemplate has no converters); Gson
		// reads the answer.
		restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
		restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
		restTemplate.setInterceptors(new ArrayList());
	}

	@Override
	public Buy5Result createTopic(MultiValueMap<String, Object> params) {
		return post(Buy5Interface.TOPICS_CREATE_TOPIC_URL, params, Buy5Result.class);
	}

	@Override
	public CreateCommentResult createComment(MultiValueMap<String, Object> params) {
		return post(Buy5Interface.TOPICS_CREATE_COMMENT_URL, params, CreateCommentResult.class);
	}

	@Override
	public CreateReplyResult createReply(MultiValueMap<String, Object> params) {
		return post(Buy5Interface.TOPICS_CREATE_REPLY_URL, params, CreateReplyResult.class);
	}

	@Override
	public Buy5Result followUser(MultiValueMap<String, Object> params) {
		return post(Buy5Interface.USERS_FOLLOW_URL, params, Buy5Result.class);
	}

	private <T> T post(String url, MultiValueMap<String, Object> params, Class<T> resultClass) {
		HttpEntity<MultiValueMap<String, Object>> request = new HttpEntity<MultiValueMap<String, Object>>(params);
		return restTemplate.exchange(url, HttpMethod.POST, request, resultClass).getBody();
	}
}
