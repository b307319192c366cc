/*
 * Builds the rows of a topic detail list from TopicDetailContent items, whose type code selects
 * one of five layouts: text with inline user mentions, image, author header, like/comment summary
 * and comment. getView binds each row and keeps references to the header's follow button and to
 * the like row's grid, count view and users. FollowCallback (through updateFocusButton) and
 * toggleLike then update those views in place. Image rows report loads to ImageLoadCallback, which
 * uses collectImages, firstImage and loadedImageUrls to call the ImagesLoadedListener once every
 * distinct image URL has loaded. setItems must be called before the list asks for its count.
 */
package com.briletra.a.Topic.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.http.AsyncHttpRequest;
import com.android.imageloader.Buy5ImageLoader;
import com.android.util.IntentUtils;
import com.briletra.app.Topic.activity.CommentDetailActivity_;
import com.briletra.a.Topic.entity.Comment;
import com.briletra.a.Topic.entity.CreateCommentResult;
import com.briletra.a.Topic.entity.DeleteCommentResult;
import com.briletra.a.Topic.entity.Topic;
import com.briletra.a.Topic.entity.TopicDetailContent;
import com.briletra.a.Topic.entity.User;
import com.briletra.account.util.AccountUtil;
import com.briletra.a.chat.widget.ExpandGridView;
import com.briletra.a.common.Buy5Api;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.jewelryfans.activity.ViewImageActivity;
import com.briletra.a.jewelryfans.utils.Configs;
import com.briletra.a.jewelryfans.utils.Constants;
import com.makeramen.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TopicDetailAdapter extends BaseAdapter {

	/**
	 * The rows in display order; getCount, getView and onCommentCreated read it directly, so it
	 * must be set before use.
	 */
	List<TopicDetailContent> items;

	/**
	 * View type ids returned by getItemViewType; they run 0 to 4 to stay inside getViewTypeCount's
	 * 5, as Android's view recycling requires.
	 */
	private final int typeText = 0;
	private final int typeImage = 1;
	private final int typeHead = 2;
	private final int typeLike = 3;
	private final int typeComment = 4;
	Activity activity;
	/**
	 * The follow button of the most recently bound header row; it stays null until a header row is
	 * bound, and updateFocusButton writes to it.
	 */
	private TextView focusView;

	private TopicUserAdapter likeAdapter;

	/**
	 * Position of the like row, recorded when it is bound; onCommentCreated updates the topic at
	 * this position, so it must already hold the like row.
	 */
	public int likeItemPosition = 0;

	/**
	 * Users who liked the topic, taken from the like row's content; toggleLike edits this same
	 * list in place.
	 */
	private List<User> likeUsers;
	private ExpandGridView likeGrid;
	private TextView likeCountView;
	/**
	 * True until ImageLoadCallback counts its first load; after that it adds a URL only if the
	 * loaded list is non-empty and does not already hold it.
	 */
	boolean firstImage = true;
	public interface ImagesLoadedListener {
		void onImagesLoaded();
	}
	ImagesLoadedListener listener;
	/**
	 * URLs handed to the image viewer; an image row is tappable only if its URL is in this list,
	 * and the viewer opens at that URL's index.
	 */
	List<String> imageUrls;
	/**
	 * URLs counted as loaded; when the size equals the number of distinct image-row URLs, the
	 * listener fires.
	 */
	public List<String> loadedImageUrls;
	/**
	 * ImageLoadCallback counts loads only while this is true.
	 */
	boolean collectImages = false;

	public TopicDetailAdapter(Activity activity) {
		super();
		this.activity = activity;
		imageUrls = new ArrayList<String>();
		loadedImageUrls = new ArrayList<String>();
	}

	/**
	 * Wraps the whole mention text in one clickable span; a click opens the mentioned user's
	 * personal page through UserClickListener.
	 */
	private SpannableString createLinkSpan(Context context, String content, String user_id) {
		View.OnClickListener listener = new UserClickListener(this, context, user_id);
		SpannableString ss = new SpannableString(content);
		int length = content.length();
		LinkSpan link = new LinkSpan(listener);
		ss.setSpan(link, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ss;
	}
	/**
	 * A follow state of 1 gives the followed background, colour and text; any other value gives
	 * the add-follow look. A header row must have been bound first.
	 */
	void updateFocusButton(int isFollow){
		if (isFollow == 1) {
			focusView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.editbox_focus));
			focusView.setTextColor(activity.getResources().getColor(R.color.home_color));
			focusView.setText(activity.getResources().getString(R.string.focused));
		} else {
			focusView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rectangle_violet));
			focusView.setTextColor(activity.getResources().getColor(R.color.publish));
			focusView.setText(activity.getResources().getString(R.string.focus_add));
		}
	}

	
	/**
	 * Shows a toast for the new state, then infers the direction by comparing the shown count with
	 * collectCount. For example, shown 5 and new 4 is a removal, while shown 5 and new 6 is an
	 * addition; equal counts also take the addition branch. The shown count ends as collectCount.
	 */
	void toggleLike(int isCollect, int collectCount, ImageView icon){
		if (isCollect == 1) {
			Util.showToast(activity, "喜欢成功");
		}
		else {
			Util.showToast(activity, "取消喜欢");
		}
		User me = AccountUtil.getUser(Configs.getInstance().getContext());
		// The count view is set only from integers, by the like row bind or by this method, so it
		// parses as an int.
		if (Integer.parseInt(likeCountView.getText().toString()) > collectCount) {
			icon.setImageResource(R.drawable.like_24_btn);
			if (likeUsers != null) {
				for (User u : likeUsers) {
					// Matches on user id; the break right after the removal stops the loop before
					// it iterates over the changed list.
					if (me.getUser_id().equals(u.getUser_id())) {
						likeUsers.remove(u);
						likeAdapter.setUsers(likeUsers);
						likeAdapter.notifyDataSetChanged();
						break;
					}
				}
			}
			// An empty or missing like list hides the grid entirely.
			if (likeUsers == null || likeUsers.size() <= 0) {
				likeGrid.setVisibility(View.GONE);
			}
		} else {
			icon.setImageResource(R.drawable.like_btn_sel);
			likeGrid.setVisibility(View.VISIBLE);
			if (likeUsers == null) {
				likeUsers = new ArrayList<User>();
			}
			// The current user is prepended so they appear first among the likers.
			likeUsers.add(0, me);
			if(likeAdapter == null){
				// Gives the number of 45 dp columns that fit in the screen width less 60 px. For
				// example, 1080 px at 3x density gives (1080 - 60) / 135 = 7.
				int columnWidth = (Util.getScreenWidth(activity) - 60) / Util.dip2px(activity, 45);
				likeAdapter = new TopicUserAdapter(activity, columnWidth);
				likeAdapter.setUsers(likeUsers);
				likeGrid.setAdapter(likeAdapter);
			}
			else {
				likeAdapter.setUsers(likeUsers);
				likeAdapter.notifyDataSetChanged();
			}
		}
		likeCountView.setText("" + collectCount);
	}

	public void setListener(ImagesLoadedListener listener){
		this.listener = listener;
	}
	class LinkSpan extends ClickableSpan implements View.OnClickListener {
		private final View.OnClickListener listener;

		public LinkSpan(View.OnClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick(View widget) {
			listener.onClick(widget);
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setUnderlineText(false);
			ds.setColor(activity.getResources().getColor(R.color.publish));
		}
	}

	/**
	 * Opens the comment detail screen, marking the source module as topic and passing the comment
	 * id as a string.
	 */
	void openCommentDetail(Comment comment) {
		Intent commentDetailActivityintent = new Intent(activity, CommentDetailActivity_.class);
		commentDetailActivityintent.putExtra("comment_detail_from_module", "module_topic");
		commentDetailActivityintent.putExtra("comment_id", "" + comment.getComment_id());
		IntentUtils.startActivity(activity, commentDetailActivityintent);
	}

	/**
	 * Appends the new comment as a type-5 row at the end, copies the server's comment count onto
	 * the like row's topic, and then refreshes the list.
	 */
	public void onCommentCreated(CreateCommentResult result) {
		TopicDetailContent content = new TopicDetailContent();
		content.setType(5);
		content.setComment(result.getComment());
		items.add(items.size(), content);
		items.get(likeItemPosition).getTopic().setComments_count(result.getTopic().getComments_count());
		this.notifyDataSetChanged();
	}

	public void setCollectImages(Boolean b){
		this.collectImages = b;
	}
	/**
	 * FollowCallback shows the result and restyles the follow button when the request succeeds.
	 */
	void followUser(String uuid) {
		Buy5Api.followUser(activity, uuid, new FollowCallback(this));
	}
	
	/**
	 * Posts the common request parameters plus the comment id without caching;
	 * DeleteCommentListener receives the result.
	 */
	public void deleteComment(String comment_id){
		DeleteCommentListener l = new DeleteCommentListener(this, comment_id);
		Map<String, String> params = Util.getParamsMap(activity);
		params.put("comment_id", comment_id);
		AsyncHttpRequest.onPostRequestWithoutCache(activity, Buy5Interface.TOPICS_DELETE_COMMENT_URL, params, l, DeleteCommentResult.class);
	}

	public void setItems(List<TopicDetailContent> items) {
		this.items = items;
	}

	/**
	 * A null or empty list leaves every image row without a click listener.
	 */
	public void setImageUrls(List<String> imageUrls){
		this.imageUrls = imageUrls;
	}
	
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 5;
	}

	/**
	 * Maps content type codes 1 to 5 onto view types 0 to 4. Any other code falls back to the text
	 * view type, so that row is bound as text from getContent.
	 */
	@Override
	public int getItemViewType(int position) {
		int type = 0;
		switch (this.items.get(position).getType()) {
		case 1:
			type = typeText;
			break;
		case 2:
			type = typeImage;
			break;
		case 3:
			type = typeHead;
			break;
		case 4:
			type = typeLike;
			break;
		case 5:
			type = typeComment;
			break;
		default:
			break;
		}
		return type;
	}

	/**
	 * 使用holder模式
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only the holder for the current row's type is filled. A recycled view always comes from
		// a row of the same view type, so the tag cast matches.
		TextHolder textHolder = null;
		ImageHolder imageHolder = null;
		HeadHolder headHolder = null;
		LikeHolder likeHolder = null;
		CommentHolder commentHolder = null;

		int currentType = getItemViewType(position);
		if (convertView == null) {
			switch (currentType) {
			case typeText:
				textHolder = new TextHolder();
				convertView = View.inflate(activity, R.layout.item_topic_detail_type_text, null);
				textHolder.text = (TextView) convertView.findViewById(R.id.tv_text);
				convertView.setTag(textHolder);
				break;
			case typeImage:
				imageHolder = new ImageHolder();
				convertView = View.inflate(activity, R.layout.item_topic_detail_type_image, null);
				imageHolder.image = (ImageView) convertView.findViewById(R.id.iv_image);
				convertView.setTag(imageHolder);
				break;
			case typeHead:
				headHolder = new HeadHolder();
				convertView = View.inflate(activity, R.layout.item_topic_detail_type_head, null);
				headHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
				headHolder.userName = (TextView) convertView.findViewById(R.id.tv_userName);
				headHolder.avatar = (RoundedImageView) convertView.findViewById(R.id.riv_head_image);
				headHolder.postTime = (TextView) convertView.findViewById(R.id.tv_postTime);
				headHolder.focusButton = (TextView)convertView.findViewById(R.id.tv_focus);
				convertView.setTag(headHolder);
				break;
			case typeLike:
				likeHolder = new LikeHolder();
				convertView = View.inflate(activity, R.layout.item_topic_detail_type_like, null);
				likeHolder.likeLayout = (LinearLayout) convertView.findViewById(R.id.ll_like);
				likeHolder.likeIcon = (ImageView) convertView.findViewById(R.id.iv_like);
				likeHolder.likeGrid = (ExpandGridView) convertView.findViewById(R.id.egv_images);
				likeHolder.likeCount = (TextView) convertView.findViewById(R.id.tv_like_count);
				likeHolder.commentCount = (TextView) convertView.findViewById(R.id.tv_comment_count);
				convertView.setTag(likeHolder);
				break;
			case typeComment:
				commentHolder = new CommentHolder();
				convertView = View.inflate(activity, R.layout.item_topic_detail_type_comment, null);
				commentHolder.avatar = (RoundedImageView) convertView.findViewById(R.id.riv_userImage);
				commentHolder.userName = (TextView) convertView.findViewById(R.id.tv_userName);
				commentHolder.content = (TextView) convertView.findViewById(R.id.tv_commentContent);
				commentHolder.images = (ExpandGridView) convertView.findViewById(R.id.imgs_grid);
				commentHolder.time = (TextView) convertView.findViewById(R.id.tv_time);
				commentHolder.actionRow = (RelativeLayout) convertView.findViewById(R.id.rl);
				commentHolder.replyCount = (TextView) convertView.findViewById(R.id.tv_comment_count);
				commentHolder.divider = convertView.findViewById(R.id.v_line);
				convertView.setTag(commentHolder);
				break;
			default:
				break;
			}
		} else {
			switch (currentType) {
			case typeText:
				textHolder = (TextHolder) convertView.getTag();
				break;
			case typeImage:
				imageHolder = (ImageHolder) convertView.getTag();
				break;
			case typeHead:
				headHolder = (HeadHolder) convertView.getTag();
				break;
			case typeLike:
				likeHolder = (LikeHolder) convertView.getTag();
				break;
			case typeComment:
				commentHolder = (CommentHolder) convertView.getTag();
				break;
			default:
				break;
			}
		}
		TopicDetailContent content = items.get(position);

		switch (currentType) {
		case typeText:
			// A mention has the form [user=ID]NAME[/user], where group 1 is the id and group 2 the
			// name. For example, "Hi [user=12]Ann[/user]!" splits into "Hi ", the tag and "!", and
			// renders as "Hi  @Ann !" with the name linked to user 12.
			String regEx = "\\[user=(\\d+)\\](.*?)\\[/user\\]";
			// 用 |=| 包住每个用户标签，再按它分割
			String[] segments = content.getContent().replaceAll(regEx, "|=|[user=$1]$2[/user]|=|").trim().split("\\|=\\|");
			SpannableStringBuilder rendered = new SpannableStringBuilder();
			for (String segment : segments) {
				if (segment.contains("[user")) {
					Pattern pattern = Pattern.compile(regEx);
					Matcher matcher = pattern.matcher(segment);
					if (matcher.find()) {
						// The mention is shown as the name with a leading @ and a space on each
						// side; its link carries the captured id.
						segment = " @" + matcher.group(2) + " ";
						SpannableString clickableSpan = createLinkSpan(activity.getApplicationContext(), segment, matcher.group(1));
						rendered.append(clickableSpan);
					}
				} else {

					// A segment that is only a line break is dropped, so it adds no blank line to
					// the text.
					if (segment.equals("\n") || segment.equals("\r\n") || segment.equals("\r")) {
						segment = "";
					}
					rendered.append(segment);
				}
			}
			// Without this movement method, clicks never reach the ClickableSpan links.
			textHolder.text.setMovementMethod(LinkMovementMethod.getInstance());
			textHolder.text.setTextColor(activity.getResources().getColor(R.color.content));
			// A text row that renders empty collapses to a 5 dp strip instead of a full empty
			// line.
			if(TextUtils.isEmpty(rendered.toString())){
				textHolder.text.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(activity, 5)));
			}else{
				textHolder.text.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			textHolder.text.setText(rendered);
			break;
		case typeImage:
			// Each bind starts a load with a new ImageLoadCallback, so a rebound row can report
			// its URL again. After the first load, the callback skips URLs already in
			// loadedImageUrls.
			Buy5ImageLoader.displayImage(content.getImage_url(), imageHolder.image,
					new ImageLoadCallback(this, content));
			// Cleared first, so a recycled image view does not keep a listener for a URL that is
			// no longer in the viewer list.
			imageHolder.image.setOnClickListener(null);
			if(imageUrls != null && imageUrls.size() > 0){
				for (int i = 0; i < imageUrls.size(); i++) {
					if(content.getImage_url().equals(imageUrls.get(i))){
						imageHolder.image.setOnClickListener(new ImageClickListener(imageUrls, i));
						break;
					}
				
				}
			}
			break;
		case typeHead:
			Topic topic = content.getTopic();
			User user = topic.getUser();
			Buy5ImageLoader.displayImage(user.getAvatar(), headHolder.avatar);
			headHolder.userName.setText(user.getNick_name());
			headHolder.title.setText(topic.getTitle());
			headHolder.postTime.setText(Util.getFormatTime(topic.getCreatedat()));
			// Kept so that updateFocusButton can restyle this button after a follow request
			// completes.
			focusView = headHolder.focusButton;
			// On an owned topic (is_owner 1) the follow button is hidden, and no follow listener
			// is set.
			if (topic.getIs_owner() == 1) {
				headHolder.focusButton.setVisibility(View.GONE);
			} else {
				headHolder.focusButton.setVisibility(View.VISIBLE);
				updateFocusButton(user.getIs_follow());
				focusView.setOnClickListener(new UserFollowClickListener(this, user));
			}
			headHolder.userName.setOnClickListener(new OpenPersonalPageListener(this, user));
			headHolder.avatar.setOnClickListener(new OpenPersonalPageAvatarListener(this, user));
			break;
		case typeLike:
			// These references let onCommentCreated and toggleLike update this row after it has
			// been bound.
			likeItemPosition = position;
			likeUsers = content.getUsers();
			topic = content.getTopic();
			likeGrid = likeHolder.likeGrid;
			likeCountView = likeHolder.likeCount;
			if (likeUsers != null && likeUsers.size() > 0) {
				likeHolder.likeGrid.setVisibility(View.VISIBLE);
				int columnWidth = (Util.getScreenWidth(activity) - 60) / Util.dip2px(activity, 45);
				// A new grid adapter is created on every bind of a non-empty like list, replacing
				// the one toggleLike would otherwise reuse.
				likeAdapter = new TopicUserAdapter(activity, columnWidth);
				likeAdapter.setUsers(likeUsers);
				likeHolder.likeGrid.setNumColumns(columnWidth);
				likeHolder.likeGrid.setAdapter(likeAdapter);
			} else {
				// An empty like list hides the grid but keeps its space, unlike toggleLike, which
				// removes it with GONE.
				likeHolder.likeGrid.setVisibility(View.INVISIBLE);
			}
			if (topic.getIs_collect() == 1) {
				likeHolder.likeIcon.setImageResource(R.drawable.like_btn_sel);
			} else {
				likeHolder.likeIcon.setImageResource(R.drawable.like_24_btn);
			}
			likeHolder.likeLayout.setOnClickListener(new CollectClickListener(this, topic));
			String commentStr = String.format(activity.getResources().getString(R.string.comment_count),topic.getComments_count());
			likeHolder.commentCount.setText(commentStr);
			likeHolder.likeCount.setText(""+topic.getCollects_count());
			
			break;
		case typeComment:
			Comment comment = content.getComment();
			if (comment != null) {
				User u = comment.getUser();
				if (u != null) {
					// An empty avatar URL falls back to the default drawable.
					if(!TextUtils.isEmpty(u.getAvatar())){
						Buy5ImageLoader.displayAvatar(u.getAvatar(), commentHolder.avatar);
					}
					else {
						Buy5ImageLoader.displayImage("drawable://" + R.drawable.touxiang, commentHolder.avatar);
					}
					commentHolder.avatar.setOnClickListener(new OpenPersonalPageIntentListener(this, u));
					commentHolder.userName.setText(u.getNick_name());
					commentHolder.userName.setOnClickListener(new OpenPersonalPageBundleListener(this, u));
				} else {
					commentHolder.avatar.setImageResource(R.drawable.touxiang);
					commentHolder.avatar.setOnClickListener(null);
					commentHolder.userName.setText("");
					commentHolder.userName.setOnClickListener(null);
				}

				// A reply count of zero or less hides the count but keeps its space.
				if (comment.getReplies_count() <= 0) {
					commentHolder.replyCount.setVisibility(View.INVISIBLE);
				} else {
					commentHolder.replyCount.setVisibility(View.VISIBLE);
					commentHolder.replyCount.setText("" + comment.getReplies_count());
				}
				commentHolder.content.setText(comment.getContent());
				commentHolder.time.setText(Util.getFormatTime(comment.getCreatedat()));
				
				List<String> images = comment.getImages();
				if(images != null && images.size() != 0){
					// Comment images are built with clickable 0, so tapping them does not open the
					// viewer.
					commentHolder.images.setAdapter(new ImageGridAdapter(this.activity, images, 0)) ;
					commentHolder.images.setVisibility(View.VISIBLE);
				}
				else{
					commentHolder.images.setVisibility(View.GONE);
				}
				// A recycled row may still hold a delete label from an earlier comment. It is
				// found by its tag and removed before deciding again, so at most one label is ever
				// present.
				View oldDelete = commentHolder.actionRow.findViewWithTag("delete");
				if (oldDelete != null) {
					commentHolder.actionRow.removeView(oldDelete);
				}
				// Only owned comments (is_owner 1) show the action row, with a delete label
				// right-aligned 30 px from the edge; others hide the row.
				if (comment.getIs_owner() == 1){
					TextView delete = new TextView(activity);
					delete.setTag("delete");
					delete.setTextColor(activity.getResources().getColor(R.color.time));
					delete.setTextSize(14);
					delete.setText("删除");
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
					lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
					lp.rightMargin = 30;
					delete.setLayoutParams(lp);
					commentHolder.actionRow.addView(delete);
					commentHolder.actionRow.setVisibility(View.VISIBLE);
					delete.setOnClickListener(new DeleteCommentClickListener(this,comment));
				}
				else {
					commentHolder.actionRow.setVisibility(View.GONE);
				}
				// The last row in the list has no divider below it.
				if(items != null && items.size() > 0){
					if(position ==(items.size() -1)){
						commentHolder.divider.setVisibility(View.GONE);
					}
					else {
						commentHolder.divider.setVisibility(View.VISIBLE);
					}
				}
				
				convertView.setOnClickListener(new CommentRowClickListener(this,comment));
			}
			break;
		default:
			break;
		}
		return convertView;
	}

	private class HeadHolder {
		private TextView title;
		private TextView userName;
		private RoundedImageView avatar;
		private TextView postTime;
		private TextView focusButton;
	}

	private class TextHolder {
		private TextView text;
	}

	private class ImageHolder {
		private ImageView image;
	}

	private class LikeHolder {
		private LinearLayout likeLayout;
		/** 喜欢图标,。 */
		private ImageView likeIcon;
		/** 收藏的用户头像表格 */
		private ExpandGridView likeGrid;
		/**喜欢的人数*/
		private TextView likeCount;
		/**评论数*/
		private TextView commentCount;
	}
	

	private class CommentHolder {
		private RoundedImageView avatar;
		private TextView userName;
		private TextView content;
		private ExpandGridView images;
		private TextView time;
		/** 操作行 */
		private RelativeLayout actionRow;
		/** 评论回复数 */
		private TextView replyCount;
		/** 分割线 */
		private View divider;
	}
	
	/**
	 * Opens the image viewer at index within images; the cast in onClick needs images to be an
	 * ArrayList.
	 */
	class ImageClickListener implements View.OnClickListener {
		private List<String> images = null;
		private int index = 0;

		ImageClickListener(List<String> images, int index) {
			this.images = images;
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(activity, ViewImageActivity.class);
			Bundle bundle = new Bundle();
			bundle.putStringArrayList(Constants.TAG_VIEW_IMAGE_LIST, (ArrayList<String>) images);
			bundle.putInt(Constants.TAG_VIEW_IMAGE_INDEX, index);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}
	}
}
