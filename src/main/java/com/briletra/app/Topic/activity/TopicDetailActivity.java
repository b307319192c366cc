/*
 * Shows one topic as a scrolling list of typed rows and lets the reader comment on, share or
 * delete it. initData runs once the views are bound: it sets up the adapter and list, then starts
 * a LoadDataTask with the cache key for the detail URL at page 1. showDetail refills the shared
 * contents, imageUrls and allImageUrls lists with these rows: a cover (type 2), a topic header
 * (3), text (1) and image (2) rows from the body, a collects row (4) and comment rows (5).
 * commentMode, read from the intent, decides after each render whether the list scrolls to the
 * comments with the keyboard open. onEventMainThread hands any CreateCommentResult posted on the
 * EventBus to the adapter.
 */
package com.briletra.app.Topic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.http.AsyncHttpRequest;
import com.android.http.LoadDataTask;
import com.android.http.common.CacheParams;
import com.android.http.common.HttpResponseListener;
import com.briletra.a.Topic.adapter.TopicDetailAdapter;
import com.briletra.a.Topic.entity.Comment;
import com.briletra.a.Topic.entity.CreateCommentResult;
import com.briletra.a.Topic.entity.Topic;
import com.briletra.a.Topic.entity.TopicDetailContent;
import com.briletra.a.Topic.entity.TopicDetailResult;
import com.briletra.a.Topic.view.MyEditText;
import com.briletra.widget.Topic.view.XListView;
import com.briletra.account.util.AccountUtil;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.TopicsResult;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TopicDetailActivity extends BaseActivity implements TopicDetailAdapter.ImagesLoadedListener,
		XListView.IXListViewListener {
	// ListView,pb_loading
	XListView listView;
	ProgressBar progressBar;

	MyEditText commentEdit;
	RelativeLayout apprLayout;

	/**
	 * Built in initData from the detail URL, topic_id and page 1; the LoadDataTask is started with
	 * its cache key.
	 */
	CacheParams cacheParams;
	String topicId;
	private Topic topic;
	/**
	 * Rows for the adapter in display order; created once in initData and refilled in place by
	 * showDetail.
	 */
	List<TopicDetailContent> contents;
	TopicDetailAdapter adapter;
	/**
	 * Body images only, in order; the cover goes into allImageUrls but not here.
	 */
	private List<String> imageUrls;
	private List<String> allImageUrls;

	/**
	 * Null until initData, so updateCommentFocus, showCommentInput and onEventMainThread must run
	 * after it.
	 */
	private InputMethodManager inputMethodManager = null;
	int page = 1;
	boolean loading = false;
	/**
	 * Any value other than 1 or -1 makes updateCommentFocus do nothing.
	 */
	int commentMode = -1;// 1=评论，-1=不评论

	/**
	 * Shared by initData, onRefresh (loadData(false)) and onLoadMore (loadData(true)); it is given
	 * this activity so it can call back into it.
	 */
	LoadDataTask.DataOperate dataOperate = new TopicCommentsLoader(this);

	HttpResponseListener<TopicDetailResult> detailListener = new TopicDetailCallback(this);
	PostResponseListener<CreateCommentResult> commentListener = new CommentPostCallback(this);
	PostResponseListener<TopicsResult> deleteListener = new TopicDeleteCallback(this);
	
	/**
	 * Shown in place of the list when the first page fails to load; created on the first failure.
	 */
	private TextView loadErrorView;

	// Let the detail callback and the comments loader reach the private setLoading and showDetail.
	static void setLoading(TopicDetailActivity activity, boolean loading) {
		activity.setLoading(loading);
	}

	static void renderDetail(TopicDetailActivity activity, TopicDetailResult detail) {
		activity.showDetail(detail);
	}

	/**
	 * The list stays empty when the first page fails, so it says so; once rows arrive the list
	 * hides this view again.
	 */
	void showLoadError() {
		// Only the first failure builds the view; later failures find it already set as the empty
		// view and add nothing.
		if (loadErrorView == null) {
			loadErrorView = new TextView(this);
			loadErrorView.setText(R.string.toast_load_failure);
			loadErrorView.setGravity(Gravity.CENTER);
			((ViewGroup) listView.getParent()).addView(loadErrorView);
			listView.setEmptyView(loadErrorView);
		}
	}

	/**
	 * A touch on the comment box: the same as the touch listener TopicDetailActivity_ sets on it.
	 */
	void handleTouch() {
		commentMode = 1;
		showCommentInput();
	}

	private void setLoading(boolean loading) {
		// Hide first and show only when loading, so the bar ends VISIBLE for true and GONE for
		// false.
		progressBar.setVisibility(View.GONE);
		if (loading) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	private void showDetail(TopicDetailResult detail) {
		// The lists are cleared rather than replaced, so the same objects set on the adapter in
		// initData are refilled; each result rebuilds every row from scratch.
		if (contents != null && contents.size() > 0) {
			contents.clear();
		}
		if(imageUrls !=null && imageUrls.size()>0){
			imageUrls.clear();
		}
		if(allImageUrls!=null && allImageUrls.size()>0){
			allImageUrls.clear();
		}
		topic = detail.getTopic();
		// 封面圖
		TopicDetailContent coverImg = new TopicDetailContent();
		coverImg.setType(2);
		coverImg.setImage_url(topic.getCover());
		contents.add(coverImg);
		allImageUrls.add(topic.getCover());
		// 主題
		TopicDetailContent topicContent = new TopicDetailContent();
		topicContent.setType(3);
		topicContent.setTopic(this.topic);
		contents.add(topicContent);

		// 主題內容
		// 获取文本内容
		String originContent = this.topic.getContent();
		// Body images are appended as [img]url[/img] tags so appendContent splits text and images
		// in one pass. Content "Hi" with images a and b becomes "Hi[img]a[/img][img]b[/img]",
		// which gives a text row "Hi" followed by image rows a and b.
		StringBuilder builder = new StringBuilder(originContent);
		// 獲取圖片列表
		List<String> images = this.topic.getImages();
		if (images != null && images.size() > 0) {
			for (String imageUrl : images) {
				builder.append("[img]" + imageUrl + "[/img]");
			}
		}
		appendContent(builder.toString());

		// 喜欢列表
		TopicDetailContent collects = new TopicDetailContent();
		collects.setType(4);
		collects.setTopic(this.topic);
		collects.setUsers(detail.getCollects());
		contents.add(collects);

		// 評論列表
		List<Comment> comments = detail.getComments();
		// Comment rows come after the collects row, which scrollToCollect relies on to find the
		// first comment.
		if (comments != null && comments.size() > 0) {
			for (Comment comment : detail.getComments()) {
				TopicDetailContent detailContent = new TopicDetailContent();
				detailContent.setType(5);
				detailContent.setComment(comment);
				contents.add(detailContent);
			}
		}

		// The adapter gets the rebuilt rows and image list before it is notified;
		// updateCommentFocus runs last because scrolling needs the rows in place.
		adapter.setItems(contents);
		adapter.setImageUrls(imageUrls);
		adapter.notifyDataSetChanged();
		updateCommentFocus();
	}

	final void updateCommentFocus() {
		// Mode 1 marks the adapter to collect images and scrolls past the collects row with the
		// keyboard open; mode -1 makes the box unfocusable and hides the keyboard.
		if (commentMode == 1) {
			adapter.setCollectImages(true);
			scrollToCollect(true);
		} else if (commentMode == -1) {
			adapter.setCollectImages(false);
			commentEdit.setFocusable(false);
			commentEdit.clearFocus();
			inputMethodManager.hideSoftInputFromWindow(commentEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void onRefresh() {
		// The pull-to-refresh header is stopped right after the load starts, not when it finishes.
		dataOperate.loadData(false);
		listView.stopRefresh();
		listView.setRefreshTime(Util.getRefreshTime());
	}

	void handleClick(View view) {
		switch (view.getId()) {
		case R.id.back_btn:
			this.finish();
			break;
		case R.id.btn_send_comment:
			// Sending needs a signed-in user; otherwise the login screen opens and the text stays
			// in the box.
			if (!AccountUtil.isLoggedIn(this)) {
				Util.goToLogin(this);
				return;
			}
			String commentText = commentEdit.getText().toString();
			if (commentText == null) {
				return;
			}
			commentText = commentEdit.getText().toString();
			// Empty text sends nothing. The box is cleared before the request, so the text is gone
			// even if the post fails.
			if (!TextUtils.isEmpty(commentText)) {
				commentEdit.setText("");
				sendComment(commentText);
			}
			break;
		case R.id.iv_share:
            // Share needs a loaded topic, because the topic object itself goes into the bundle.
            if (topic == null) {
                break;
            }
            if (AccountUtil.isLoggedIn(TopicDetailActivity.this)) {
					MobclickAgent.onEvent(TopicDetailActivity.this, "tld_share");
                    Intent intent = new Intent(this, ShareActivity_.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putBoolean("showDelete", true);
                    bundle.putSerializable("topic", topic);
                    intent.putExtras(bundle);
                    // Request code 2004 is matched in onActivityResult, which deletes the topic
                    // when the share screen returns RESULT_OK with a topic_id.
                    startActivityForResult(intent, 2004);
            } else {
                    Util.goToLogin(TopicDetailActivity.this);
            }
            break;
        case R.id.iv_go_comment_page:
		        // Opens the comment page with type 2 and this topic's id; unlike share and send,
		        // it does no login check.
		        Intent intentTemp = new Intent(this,CommentFabuActivity_.class);
		        intentTemp.putExtra("type",2);
		        intentTemp.putExtra("topic_id",topicId);
		        startActivity(intentTemp);
		        break;
		}
	}

	void showCommentInput() {
		// Focusable is set again because updateCommentFocus turns it off in mode -1, and
		// requestFocus does nothing on a view that is not focusable.
		commentEdit.setFocusable(true);
		commentEdit.requestFocus();
		commentEdit.setCursorVisible(true);
		commentEdit.setFocusableInTouchMode(true);
		inputMethodManager.showSoftInput(commentEdit, 0);
	}

	public void scrollToCollect(Boolean focusInput) {
		if (focusInput) {
			showCommentInput();
		}
		if (listView == null || contents == null || contents.size() <= 0) {
			return;
		}

		// Finds the first collects row (type 4) and scrolls to the row after it, the first
		// comment. With cover, header, text, collects and one comment, that is index 4. If
		// collects is the last row, the list scrolls to it and switches to always-scroll
		// transcript mode, so rows added later stay in view.
		for (int i = 0; i < contents.size(); i++) {
			TopicDetailContent detailContent = contents.get(i);
			if (detailContent.getType() == 4) {
				if ((i + 1) < contents.size()) {
					listView.smoothScrollToPosition(i + 1);
				} else {
					listView.smoothScrollToPosition(i);
					listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
				}
				break;
			}
		}
	}

	public void appendContent(String topContent) {
		// 提取出每个图片
        String imagePattern = "\\[img\\](.*?)\\[/img\\]";

        // Windows line breaks become \n first, so text rows do not carry \r.
        topContent = topContent.replaceAll("\\r\\n","\n");

        // Each image tag is wrapped in |=| markers, so splitting on the marker leaves every tag as
        // its own piece. Adjacent tags leave empty pieces between them, and the empty check below
        // drops those.
        topContent = topContent.replaceAll(imagePattern,"|=|[img]$1[/img]|=|");

        String[] splitTexts = topContent.split("\\|=\\|");

        for(int i = 0; i< splitTexts.length;i++){
            String contentItem = splitTexts[i];
            // A piece that contains [img] but no complete tag adds no row at all.
            if(contentItem.contains("[img]")){
                Pattern p = Pattern.compile(imagePattern);

                Matcher m = p.matcher(contentItem);
                if(m.find()){

                    String image_url = m.group(1);
                    imageUrls.add(image_url);
					allImageUrls.add(image_url);
                    TopicDetailContent imageContent = new TopicDetailContent();
                    imageContent.setType(2);
                    imageContent.setImage_url(image_url);
                    contents.add(imageContent);
                }

            }else{
                if(!contentItem.equals("")){
                    TopicDetailContent introduce = new TopicDetailContent();
                    introduce.setType(1);
                    introduce.setContent(contentItem);
                    contents.add(introduce);
                }
            }
        }
	}

	@Override
	public void onLoadMore() {
		dataOperate.loadData(true);
		listView.stopLoadMore();
	}

	/**
	 * Posted without the cache and with only topic_id and content; deleteTopic, by contrast,
	 * starts from Util.getParamsMap. commentListener receives the reply.
	 */
	void sendComment(String comment) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("topic_id", topicId);
		params.put("content", comment);
		AsyncHttpRequest.onPostRequestWithoutCache(this, Buy5Interface.TOPICS_CREATE_COMMENT_URL, params,
				commentListener, CreateCommentResult.class);
	}

	void initData() {
		setLoading(true);
		inputMethodManager = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
		Intent intent = getIntent();
		// Defaults to -1, so without this extra the list does not jump to the comments.
		commentMode = intent.getIntExtra("comment", -1);
		topicId = intent.getStringExtra("topic_id");
		imageUrls = new ArrayList<String>();
		allImageUrls = new ArrayList<String>();
		contents = new ArrayList<TopicDetailContent>();
		adapter = new TopicDetailAdapter(this);
		adapter.setItems(contents);
		adapter.setListener(this);
		listView.setAdapter(adapter);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);

		Map<String, String> params = new HashMap<String, String>();
		params.put("topic_id", topicId);
		params.put("page", "1");
		cacheParams = new CacheParams(Buy5Interface.TOPICS_DETAIL_URL, params);
		// The task gets only dataOperate and the cache key for page 1; the first render of the
		// rows follows from that load.
		LoadDataTask task = new LoadDataTask(dataOperate, TopicDetailResult.class);
		task.execute(cacheParams.getCacheKey());
	}

	/**
	 * The id comes from the share screen's result, not from the topicId field.
	 */
	public void deleteTopic(String topicId) {
		if (AccountUtil.isLoggedIn(this)) {
			Map<String, String> params = Util.getParamsMap(this);
			params.put("topic_id", topicId);
			AsyncHttpRequest.onPostRequest(this, Buy5Interface.TOPICS_DELETE_TOPIC_URL, null, params, deleteListener,
					TopicsResult.class);
		} else {
			Util.goToLogin(this);
		}
	}

	@Override
	public void onImagesLoaded() {
		// Runs the scroll again after the adapter reports its images loaded, this time without
		// opening the keyboard.
		scrollToCollect(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK && requestCode == 2004) {
			if (data != null) {
				String topicId = data.getStringExtra("topic_id");
				deleteTopic(topicId);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pairs with the unregister in onDestroy; while registered, this activity receives
		// CreateCommentResult events in onEventMainThread.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public void onEventMainThread(CreateCommentResult result) {
		adapter.onCommentCreated(result);
		// Jumps to the last row after the adapter takes the new comment, then hides the keyboard.
		listView.setSelection(listView.getCount() - 1);
		inputMethodManager.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
	}

	@Override
	public void onPause() {
		super.onPause();
		// The page name given to onPageEnd must match the one given to onPageStart in onResume.
		MobclickAgent.onPageEnd("帖子详情页");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("帖子详情页");
		MobclickAgent.onResume(this);
	}
}
