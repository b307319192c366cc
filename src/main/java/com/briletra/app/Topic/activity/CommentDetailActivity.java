/*
 * Shows one comment as a list header with its replies below it, and lets the user reply to the
 * comment or to a reply, delete replies, like the comment and follow its author. The module name
 * passed in the intent (goods, topic or brands, topic when absent) picks the server endpoint for
 * every load, reply, delete and like request. onRepliesLoaded, onReplyAdded and onReplyDeleted
 * change the shared replies list and refresh the adapter, and the last two also edit the header's
 * reply count by parsing the number it currently shows. The reply target travels from replyToUser
 * to sendReply and openCommentEditor through toReplyId and the edit box hint, and both are reset
 * once a reply is added.
 */
package com.briletra.app.Topic.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.http.AsyncHttpRequest;
import com.android.http.LoadDataTask;
import com.android.http.common.CacheParams;
import com.android.http.common.HttpResponseListener;
import com.android.imageloader.Buy5ImageLoader;
import com.android.util.ToastUtils;
import com.briletra.a.Topic.adapter.ReplyAdapter;
import com.briletra.a.Topic.entity.Comment;
import com.briletra.a.Topic.entity.CreateCollectResult;
import com.briletra.a.Topic.entity.CreateReplyResult;
import com.briletra.a.Topic.entity.RepliesResult;
import com.briletra.a.Topic.entity.Reply;
import com.briletra.a.Topic.entity.SerializableMap;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.Topic.parser.RichTextRenderer;
import com.briletra.a.Topic.view.MyEditText;
import com.briletra.widget.Topic.view.XListView;
import com.briletra.account.util.AccountUtil;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.Buy5Result;
import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommentDetailActivity extends BaseActivity implements
		XListView.OnRefreshListener {

	TextView topTitleView;
	XListView listView;

	RelativeLayout apprLayout;
	MyEditText commentEdit;

	private ImageView coverView;
	private RoundedImageView headImage;
	private TextView userNameView;
	private TextView postTimeView;
	TextView likeCountView;
	private TextView contentView;
	private TextView commentCountView;
	private TextView titleView;
	private LinearLayout likeLayout;
	private TextView focusView;//关注
	ImageView collectView;
	
	List<Reply> replies;
	ReplyAdapter adapter;

	Comment comment;
	final String tag = getClass().getSimpleName();

	private InputMethodManager inputMethodManager = null;

	private RichTextRenderer contentHelper = null;

	/**
	 * Its cache key is what the first replies load is executed with.
	 */
	CacheParams cacheParams;
	String commentId = "";
	/**
	 * Id of the reply being answered; when empty or null the reply goes to the comment itself and
	 * sendReply posts an empty to_reply_id.
	 */
	String toReplyId;
	int page = 1;
	boolean isLoadingMore = false;
	/**
	 * Expected to be module_goods, module_topic or module_brands; any other value matches no
	 * branch, so the request URLs stay empty.
	 */
	private String fromModule;
	String repliesUrl = "";

	/**
	 * Needs listView, apprLayout, commentEdit and topTitleView already bound, because every step
	 * below touches them.
	 */
	void initView() {
		topTitleView.setText("回复评论");
		
		// 对软键盘的监听器
		apprLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new KeyboardLayoutListener(this));

		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(
				commentEdit.getWindowToken(), 0);

		Intent intent = getIntent();
		commentId = intent.getStringExtra("comment_id");
		fromModule = intent.getStringExtra("comment_detail_from_module");
		if(TextUtils.isEmpty(fromModule)){
			fromModule = "module_topic";
		}
		// Runs after the default is applied, so fromModule is never null or empty when the URL is
		// chosen.
		updateRepliesUrl();
		
		listView.addHeaderView(createHeaderView());
		replies = new ArrayList<Reply>();
		adapter = new ReplyAdapter(this);
		adapter.setActionListener(itemClickListener);
		adapter.setData(replies);
		listView.setAdapter(adapter);
		// Without a comment_id extra no first load is started and the list starts empty.
		if (commentId != null) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("comment_id", commentId);
			params.put("page", "" + 1);

			cacheParams = new CacheParams(repliesUrl, params);
			new LoadDataTask(dataOperate, RepliesResult.class)
					.execute(cacheParams.getCacheKey());
		}
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
	}

	/**
	 * An unknown module leaves repliesUrl at its previous value, which is "" on the first call.
	 */
	private void updateRepliesUrl(){
		if(fromModule.equals("module_goods")){
			repliesUrl = Buy5Interface.GOODS_REPLIES_URL;
		} else if(fromModule.equals("module_topic")){
			repliesUrl = Buy5Interface.TOPICS_REPLIES_URL;
		}
		else if(fromModule.equals("module_brands")){
			repliesUrl = Buy5Interface.BRANDS_REPLIES_URL;
		}
	}
	
	/**
	 * Reuses the topic detail layout as the list header, hiding the cover and title so only the
	 * author, content, counts and buttons remain.
	 */
	private View createHeaderView() {
		View headerView = getLayoutInflater().inflate(
				R.layout.item_topic_detail_content, null);
		coverView = (ImageView) headerView.findViewById(R.id.iv_cover);
		coverView.setVisibility(View.GONE);
		collectView = (ImageView)headerView.findViewById(R.id.iv_collect);
		
		contentView = (TextView) headerView.findViewById(R.id.tv_content);
		titleView = (TextView) headerView.findViewById(R.id.tv_title);
		//titleview要藏起来
		titleView.setVisibility(View.GONE);
		
		headImage = (RoundedImageView) headerView
				.findViewById(R.id.riv_head_image);

		userNameView = (TextView) headerView.findViewById(R.id.tv_userName);

		postTimeView = (TextView) headerView.findViewById(R.id.tv_postTime);

		likeCountView = (TextView) headerView.findViewById(R.id.tv_like_count);

		commentCountView = (TextView) headerView
				.findViewById(R.id.tv_comment_count);
		
		likeLayout = (LinearLayout)headerView.findViewById(R.id.ll_like);
		focusView = (TextView)headerView.findViewById(R.id.tv_focus);
		
		return headerView;
	}

	// Lets the follow response handler restyle the private follow button.
	static void setFocusState(CommentDetailActivity activity, int isFollow) {
		activity.setFocusState(isFollow);
	}

	/**
	 * Only 1 means followed; any other value gives the add-follow style and also makes the button
	 * visible.
	 */
	private void setFocusState(int isFollow) {
		if (isFollow == 1) {
			focusView.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.editbox_focus));
			focusView.setTextColor(getResources().getColor(R.color.home_color));
			focusView.setText(getResources().getString(R.string.focused));
		} else {
			focusView.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.rectangle_violet));
			focusView.setTextColor(getResources().getColor(R.color.publish));
			focusView.setText(getResources().getString(R.string.focus_add));
			focusView.setVisibility(View.VISIBLE);
		}
	}

	void updateHeader(Comment comment) {
		User user = comment.getUser();
		if (!TextUtils.isEmpty(user.getAvatar())) {
			Buy5ImageLoader.displayAvatar(user.getAvatar(), headImage);
		} else {
			headImage.setImageResource(R.drawable.touxiang);
		}
		userNameView.setText(user.getNick_name());
		userNameView.setOnClickListener(new UserNameClickListener(this, user));
		likeCountView.setText("" + comment.getCollects_count());
		contentHelper = new RichTextRenderer(contentView, this);
		List<String> images = comment.getImages();
		String content = comment.getContent();
		// For example, content "Nice" with images a.jpg and b.jpg becomes
		// "Nice[img]a.jpg[/img]\n[img]b.jpg[/img]\n" before it is rendered.
		if (images != null && images.size() > 0) {
			// 图片以 [img] 标签附加到内容后面
			for (String image : images) {
				content = content + "[img]" + image + "[/img]\n";
			}
			Log.i(tag, "content = " + content);
		}
		contentHelper.render(this, content);
		postTimeView.setText(Util.getFormatTime(comment.getCreatedat()));
		String commentCountDesc = String.format(getResources().getString(
				R.string.comment_count), comment.getReplies_count());
		commentCountView.setText(commentCountDesc);
		// An is_collect of 1 shows the selected like icon; any other value shows the plain one.
		if (comment.getIs_collect() == 1) {
			ImageLoader.getInstance().displayImage("drawable://" + R.drawable.like_btn_sel, collectView);
		} else {
			ImageLoader.getInstance().displayImage("drawable://" + R.drawable.like_24_btn, collectView);
		}
		likeLayout.setOnClickListener(new LikeClickListener(this, comment));
		// The follow button is shown only when is_owner is 0, so users cannot follow themselves
		// from their own comment.
		if (comment.getIs_owner() == 0) {
			focusView.setVisibility(View.VISIBLE);
			setFocusState(user.getIs_follow());
			focusView.setOnClickListener(new FocusClickListener(this, user));
		} else {
			focusView.setVisibility(View.GONE);
		}
	}

	/**
	 * Passes false to reload; onLoadMore passes true to append. In both, the list indicator is
	 * stopped as soon as loadData returns.
	 */
	@Override
	public void onRefresh() {
		dataOperate.loadData(false);
		listView.stopRefresh();
	}

	@Override
	public void onLoadMore() {
		dataOperate.loadData(true);
		listView.stopLoadMore();
	}

	LoadDataTask.DataOperate dataOperate = new RepliesDataOperate(this);

	HttpResponseListener<RepliesResult> repliesListener = new RepliesResponseListener(
			this);

	/**
	 * An empty but non-null list changes nothing and shows no toast; the no-more-data toast needs
	 * both a null list and isLoadingMore.
	 */
	void onRepliesLoaded(List<Reply> list) {
		boolean gotData = list != null && list.size() > 0;
		if (gotData) {
			replies.addAll(list);
			adapter.setData(replies);
			adapter.notifyDataSetChanged();
		}
		if (isLoadingMore && list == null) {
			ToastUtils.show(this, getString(R.string.not_more_data));
		}
	}

	ReplyAdapter.ReplyActionListener itemClickListener = new CommentDetailListener(this);

	/**
	 * Posts the shared request parameters plus reply_id to the delete endpoint for the current
	 * module, or to an empty URL when the module is unknown.
	 */
	public void deleteReply(final String replyId) {
		DeleteReplyListener listener = new DeleteReplyListener(this, replyId);
		Map<String, String> params = Util.getParamsMap(this);
		params.put("reply_id", replyId);
		String url = "";
		if(fromModule.equals("module_goods")){
			url = Buy5Interface.GOODS_DELETE_REPLY_URL;
		} else if(fromModule.equals("module_topic")){
			url = Buy5Interface.TOPICS_DELETE_REPLY_URL;
		} else if(fromModule.equals("module_brands")){
			url = Buy5Interface.BRANDS_DELETE_REPLY_URL;
		}
		AsyncHttpRequest.onPostRequest(this, url, params, listener,
				Buy5Result.class);
	}

	void showToast(String message) {
		ToastUtils.show(this, message);
	}
	
	/**
	 * The count is read back from the header text, so a header showing 5 becomes 4. Ids are
	 * compared as text, so a numeric reply id matches its string form. If no reply matches, the
	 * list stays as it is, but the count still drops and the success toast still shows.
	 */
	void onReplyDeleted(final String replyId) {
		Log.v(tag, commentCountView.getText().toString());
		String commentCountDesc = String
				.format(CommentDetailActivity.this.getResources().getString(
						R.string.comment_count),
						Util.getNumber(commentCountView.getText()
								.toString()) - 1);
		commentCountView.setText("" + commentCountDesc);
		Reply toBeDeleted = null;
		for (Reply reply : replies) {
			if((reply.getReply_id()+"").equals(replyId)){
				toBeDeleted = reply;
				break;
			}
		}
		if(toBeDeleted != null){
			replies.remove(toBeDeleted);
			adapter.notifyDataSetChanged();
		}
		showToast("删除回复成功！");
	}

	/**
	 * The "回复:" hint set here is what sendReply and openCommentEditor later treat as a reply to a
	 * person.
	 */
	public void replyToUser(final String toReplyId, String userName) {
		inputMethodManager.toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);

		commentEdit.setHint("回复:" + userName);

		this.toReplyId = toReplyId;
	}

	PostResponseListener<CreateReplyResult> replyListener = new CreateReplyListener(this);

	/**
	 * Does nothing while the comment field is null.
	 */
	void submitComment() {
		if (commentEdit.getText().toString() != null && comment != null) {
			String commentStr;
			commentStr = commentEdit.getText().toString();
			if (!TextUtils.isEmpty(commentStr)) {
				Map<String, String> userList = commentEdit.getUsersList();
				
				// Replaces only the first occurrence of each "@nick" key, taken literally. For
				// example, "hi @Ann" with "@Ann" mapped to "[user=42]Ann[/user]" becomes "hi
				// [user=42]Ann[/user]".
				for (String key : userList.keySet()) {
					if (commentStr.contains(key)) {
						commentStr = commentStr.replaceFirst(Pattern.quote(key),
								Matcher.quoteReplacement(userList.get(key)));
					}
				}
				sendReply(commentStr);

			} else {
				showToast("评论不能为空！");
			}

		}
	}

	void sendReply(String content) {
		Map<String, String> params = Util.getParamsMap(this);
		params.put("comment_id", "" + comment.getComment_id());

		String hint = commentEdit.getHint().toString();
		// The default hint "发布评论" means a plain comment, so the content is sent unchanged.
		if (TextUtils.isEmpty(hint) || "发布评论".equals(hint)) {
			params.put("content", content);
		} else {
			// 回复某人时把提示里的 "回复:昵称" 拼到内容前面
			String[] hintParts = hint.split(":", 2);
			hint = hintParts[0] + " " + hintParts[1];
			params.put("content", hint + " : " + content);
		}
		if (TextUtils.isEmpty(toReplyId)) {
			params.put("to_reply_id", "");
		} else {
			params.put("to_reply_id", toReplyId);
		}
		String url = "";
		if (fromModule.equals("module_goods")) {
			url = Buy5Interface.GOODS_CREATE_REPLY_URL;
		} else if (fromModule.equals("module_topic")) {
			url = Buy5Interface.TOPICS_CREATE_REPLY_URL;
		}else if (fromModule.equals("module_brands")) {
			url = Buy5Interface.BRANDS_CREATE_REPLY_URL;
		}
		AsyncHttpRequest.onPostRequest(this, url, params, replyListener,
				CreateReplyResult.class);
	}

	/**
	 * Clears the reply target and restores the default hint, so the next send is a plain comment
	 * again. It then appends the reply, raises the parsed count by one (5 becomes 6), and scrolls
	 * to the last row.
	 */
	void onReplyAdded(Reply reply) {
		toReplyId = "";
		commentEdit.setHint("发布评论");
		commentEdit.setText("");
		if (replies != null) {
			replies.add(replies.size(), reply);
		}
		Log.v(tag, commentCountView.getText().toString());
		String commentCountDesc = String.format(CommentDetailActivity.this
				.getResources().getString(R.string.comment_count), Util
				.getNumber(commentCountView.getText().toString()) + 1);
		commentCountView.setText("" + commentCountDesc);
		adapter.notifyDataSetChanged();
		listView.setSelection(adapter.getCount());
		inputMethodManager.hideSoftInputFromWindow(commentEdit.getWindowToken(),
				0);
	}

	/**
	 * Request code 2001 is answered in onActivityResult with the created Reply. Draft text, reply
	 * target and hint are passed only when they differ from the defaults.
	 */
	void openCommentEditor() {
		Intent intent = new Intent(this, CommentFabuActivity_.class);
		intent.putExtra("type", 1);
		intent.putExtra("comment_id", ""+comment.getComment_id());
		if(!TextUtils.isEmpty(commentEdit.getText())){
			intent.putExtra("content", commentEdit.getText().toString());
		}
		if(!TextUtils.isEmpty(toReplyId)){
			intent.putExtra("to_reply_id", toReplyId);
		}
		if(!TextUtils.isEmpty(commentEdit.getHint()) && !"发布评论".equals(commentEdit.getHint().toString())){
			intent.putExtra("hint", commentEdit.getHint().toString());
		}
		
		CommentDetailActivity.this.startActivityForResult(intent, 2001);
	}

	void openUserSearch() {
		Intent intent = new Intent(this, SearchUserActivity_.class);
		intent.putExtra("searchUser", 1001);
		startActivityForResult(intent, 1001);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 1001 is the user search started by openUserSearch.
		if (resultCode == RESULT_OK
				&& requestCode == 1001
				&& null != data) {
			SerializableMap serializableMap = (SerializableMap) data.getExtras()
					.get("searchUser");
			Map<String, String> users = serializableMap
					.getMap();
			// Each entry maps a nickname to an id. For example, "Ann" to "42" registers "@Ann" to
			// be replaced by "[user=42]Ann[/user]" when submitComment runs.
			for (String key : users.keySet()) {
				commentEdit.addUser("@" + key,
						"[user=" + users.get(key) + "]" + key + "[/user]");
			}

		}else if(resultCode == RESULT_OK && requestCode == 2001 && data != null){
			// Code 2001 comes from openCommentEditor; its reply goes through the same path as one
			// posted from this screen.
			Reply reply = (Reply)data.getSerializableExtra("reply");
			onReplyAdded(reply);
		}
	}

	void back() {
		CommentDetailActivity.this.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The renderer exists only after updateHeader has run, hence the null check.
		if (contentHelper != null) {
			contentHelper.release();
		}
	}

	/**
	 * Picks the icon by comparing the shown count with the new one: a shown 5 against a new 4
	 * means the like was removed (plain icon), and against a new 6 it means the like was added
	 * (selected icon). countView must hold a plain integer for parseInt.
	 */
	void updateCollectState(String message, TextView countView,
			int collectCount, ImageView collectIcon) {
		showToast(message);
		if (Integer.parseInt(countView.getText().toString()) > collectCount) {
			ImageLoader.getInstance().displayImage("drawable://" + R.drawable.like_24_btn,
					collectIcon);
		} else {
			ImageLoader.getInstance().displayImage(
					"drawable://" + R.drawable.like_btn_sel,
					collectIcon);
		}
		countView.setText("" + collectCount);
	}

	/**
	 * When the user is not logged in, it opens the login screen and sends no request.
	 */
	public void collectComment(String commentId, TextView countView,
			ImageView collectIcon) {
		if (!AccountUtil.isLoggedIn(this)) {
			Util.goToLogin(CommentDetailActivity.this);
		} else {
			CollectResponseListener collectListener = new CollectResponseListener(
					this, countView, collectIcon);
			Map<String, String> params = Util.getParamsMap(this);
			params.put("comment_id", commentId);
			String url = "";
			if(fromModule.equals("module_goods")){
				url = Buy5Interface.GOODS_CREATE_COMMENT_COLLECT_URL;
			} else if(fromModule.equals("module_topic")){
				url = Buy5Interface.TOPICS_CREATE_COMMENT_COLLECT_URL;
			} else if(fromModule.equals("module_brands")){
				url = Buy5Interface.BRANDS_CREATE_COMMENT_COLLECT_URL;
			}
			
			AsyncHttpRequest.onPostRequest(this, url, params,
					collectListener, CreateCollectResult.class);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Uses the same page name as onResume so the analytics page start and end pair up.
		MobclickAgent.onPageEnd("回复评论页");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("回复评论页");
		MobclickAgent.onResume(this);
	}
}
