package com.briletra.a.Topic.parser;

import android.content.Context;

import com.android.http.AsyncHttpRequest;
import com.briletra.a.common.AppGlobal;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.utils.Configs;
import com.briletra.a.result.Buy5Result;

import java.util.List;
import java.util.Map;

/**
 * Topic requests sent from places that hold no screen of their own (a list row's dialog, an
 * upload callback); they go out with the application context that Configs keeps.
 */
public class TopicRequests {

	/**
	 * Learns how a request ended.
	 */
	public interface Callback<T> {
		/**
		 * @param result the deleted topic's id, or null when the delete failed
		 */
		void onDeleteFinished(T result);
	}

	/**
	 * Deletes one of the user's own topics.
	 */
	public static void deleteTopic(final String topicId, final Callback<String> callback) {
		Context context = Configs.getInstance().getContext();
		Map<String, String> params = Util.getParamsMap(context);
		params.put("topic_id", topicId);
		AsyncHttpRequest.onPostRequestWithoutCache(context, Buy5Interface.TOPICS_DELETE_TOPIC_URL,
				params, new PostResponseListener<Buy5Result>() {
					@Override
					public void onSuccess(Buy5Result result) {
						callback.onDeleteFinished(topicId);
					}

					@Override
					public void onFailure(String strMsg) {
						callback.onDeleteFinished(null);
					}
				}, Buy5Result.class);
	}

	/**
	 * Posts a topic into the category the user is in (AppGlobal's category id), as
	 * TopicFabuActivity does. The image urls go as images[0], images[1], ..., which the server
	 * reads as the same images array as repeated images[] fields.
	 *
	 * @param ctype 1 for an article with cover, 2 for a picture post
	 */
	public static void createTopic(int ctype, String title, String content, String cover,
			List<String> images, PostResponseListener listener) {
		Context context = Configs.getInstance().getContext();
		Map<String, String> params = Util.getParamsMap(context);
		params.put("category_id", AppGlobal.getInstance().getCategory_id());
		params.put("ctype", String.valueOf(ctype));
		params.put("title", title);
		params.put("content", content);
		params.put("cover", cover);
		if (images != null) {
			for (int i = 0; i < images.size(); i++) {
				params.put("images[" + i + "]", images.get(i));
			}
		}
		AsyncHttpRequest.onPostRequestWithoutCache(context, Buy5Interface.TOPICS_CREATE_TOPIC_URL,
				params, listener, Buy5Result.class);
	}
}
