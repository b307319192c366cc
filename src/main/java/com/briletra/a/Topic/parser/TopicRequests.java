package com.briletra.a.Topic.parser;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.http.AsyncHttpRequest;
import com.android.http.service.Buy5HttpUtil;
import com.briletra.a.Topic.service.TopicServiceImpl;
import com.briletra.a.common.AppGlobal;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.utils.Configs;
import com.briletra.a.result.Buy5Result;

import java.util.List;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestClientException;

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
	 * TopicFabuActivity does: through TopicService off the main thread, the image urls as
	 * repeated images[] fields in their order. The answer reaches the listener on the main thread.
	 *
	 * @param ctype 1 for an article with cover, 2 for a picture post
	 */
	public static void createTopic(int ctype, String title, String content, String cover,
			List<String> images, final PostResponseListener listener) {
		final Context context = Configs.getInstance().getContext();
		final MultiValueMap<String, Object> params = Util.getValueMap(context);
		params.add("category_id", AppGlobal.getInstance().getCategory_id());
		params.add("ctype", String.valueOf(ctype));
		params.add("title", title);
		params.add("content", content);
		params.add("cover", cover);
		if (images != null) {
			for (String image : images) {
				params.add("images[]", image);
			}
		}
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			@Override
			public void execute() {
				Buy5Result answer = null;
				try {
					answer = new TopicServiceImpl(context).createTopic(params);
				} catch (RestClientException e) {
					// no answer: the listener hears of a failure
				}
				final Buy5Result result = answer;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						Buy5HttpUtil.doResult(listener, result);
					}
				});
			}
		});
	}
}
