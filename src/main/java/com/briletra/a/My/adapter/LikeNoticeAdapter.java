/*
 * Binds "liked" notices into the item_my_comment row layout, which MyCommentAdapter also uses.
 * convert casts each item to Message and hands it to bindNotice. bindNotice fills the liker's
 * avatar and a name/time header, then branches on the messageable type: "Topic" shows the topic
 * card, and "Comment" shows the comment text with its image grid. A NoticeClickListener per
 * message keeps the message's topic, user and comment from bind time and routes taps by view id.
 * Taps lead to the profile screen, or through openTopic and openComment to the detail screens.
 */
package com.briletra.a.My.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.android.util.IntentUtils;
import com.briletra.app.Topic.activity.CommentDetailActivity_;
import com.briletra.app.Topic.activity.TopicDetailActivity_;
import com.briletra.a.Topic.parser.RichTextRenderer;
import com.briletra.a.Topic.entity.Comment;
import com.briletra.a.Topic.entity.Topic;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.bean.Message;
import com.briletra.a.common.Buy5Adapter;
import com.briletra.a.common.Util;
import com.briletra.a.common.ViewHolder;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.personal.PersonalActivity_;

import java.util.List;

public class LikeNoticeAdapter extends Buy5Adapter {

	/**
	 * Supplies the row layout through the base class's setter; the view ids used below belong to
	 * that shared comment layout.
	 */
	@Override
	public void setItemLayoutId() {
		setItemLayoutId(R.layout.item_my_comment);
	}

	public LikeNoticeAdapter(Activity activity) {
		super(activity);
	}

	public void bindNotice(ViewHolder holder, Message message) {
		Topic topic = message.getTopic();
		User user = message.getUser();
		Comment comment = message.getComment();
		holder.setImageByUrl(R.id.iv_comment_avatar, user.getAvatar());
		// The avatar gets its own listener so a tap opens the liker's profile. The header below is
		// HTML so the nickname and a grey (#848484) timestamp share one TextView on two lines.
		holder.setOnClickListener(R.id.iv_comment_avatar, new NoticeClickListener(
				message));
		((TextView) holder.getView(R.id.tv_comment_info)).setText(Html
				.fromHtml(user.getNick_name()
						+ "<br /><font color=\"#848484\">"
						+ Util.getFormatTime(message.getCreatedat())
						+ "</font>"));
		//将回复框隐藏
		holder.setViewVisibility(R.id.tv_comment_response, false);
		// Each branch sets rl_topic_sub and ll_comment_20 explicitly because rows are reused and
		// may last have shown the other type. A message of any other type gets only the header and
		// keeps whatever body the recycled row last showed.
		if (message.getMessageable_type().equals("Topic")) {
			holder.setViewVisibility(R.id.rl_topic_sub, true);
			holder.setViewVisibility(R.id.ll_comment_20, false);
			
			//此消息为喜欢话题
			holder.setText(R.id.tv_comment_res_content, "喜欢了你的帖子");
			holder.setImageByUrl(R.id.iv_comment_topic, topic.getCover());
			holder.setText(R.id.tv_comment_title, topic.getTitle());
			// The topic body is rendered as rich text into tv_comment_content rather than set as
			// plain text.
			RichTextRenderer rich_text_render10 = new RichTextRenderer(
					(TextView) holder.getView(R.id.tv_comment_content), mActivity);
			rich_text_render10.render(topic.getContent());
			holder.setOnClickListener(R.id.rl_topic_sub, new NoticeClickListener(message));
			
		} else if (message.getMessageable_type().equals("Comment")) {
			holder.setViewVisibility(R.id.rl_topic_sub, false);
			holder.setViewVisibility(R.id.ll_comment_20, true);
			// Hides the quoted-content block so only the liked comment shows inside ll_comment_20.
			holder.setViewVisibility(R.id.rl_comment_res_content, false);
			//此消息为喜欢评论
			holder.setText(R.id.tv_comment_res_content, "喜欢了你的评论");
			
			RichTextRenderer rich_text_render20 = new RichTextRenderer(
					(TextView) holder.getView(R.id.tv_comment_res_content_20), mActivity);
			
			rich_text_render20.render(comment.getContent());
			GridView gv_image = ((GridView) holder.getView(R.id.gv_comment_20));
			ImageItemAdapter adapter = new ImageItemAdapter(mActivity);
			List<String> images = comment.getImages();
			// A null or empty image list hides the grid. A fresh ImageItemAdapter is still set on
			// each bind, replacing the one the recycled grid held.
			if(images == null || images.size() == 0){
				gv_image.setVisibility(View.GONE);
			} else {
				gv_image.setVisibility(View.VISIBLE);
			}
			adapter.setData(images);
			gv_image.setAdapter(adapter);
			holder.setOnClickListener(R.id.rl_comment_res_content2, new NoticeClickListener(message));
		}
	}

	/**
	 * Opens topic detail with the id in the "topic_id" extra.
	 */
	void openTopic(String topic_id) {
		Intent it = new Intent(mActivity, TopicDetailActivity_.class);
		it.putExtra("topic_id", topic_id);
		IntentUtils.startActivity(mActivity, it);
	}

	/**
	 * Opens comment detail and tags the source as "module_topic"; MyCommentAdapter's openComment
	 * sends no such extra.
	 */
	void openComment(String comment_id) {
		Intent it = new Intent(mActivity, CommentDetailActivity_.class);
		it.putExtra("comment_id", "" + comment_id);
		it.putExtra("comment_detail_from_module", "module_topic");
		IntentUtils.startActivity(mActivity, it);
	}

	/**
	 * Reads the message's parts once at construction, so a tap uses the data of the bind that
	 * created this listener.
	 */
	class NoticeClickListener implements View.OnClickListener {
		Topic topic;
		User user;
		Comment comment;

		NoticeClickListener(Message message) {
			topic = message.getTopic();
			user = message.getUser();
			comment = message.getComment();
		}

		@Override
		public void onClick(View v) {
			// Dispatches on the tapped view's id; an id with no case does nothing.
			switch (v.getId()) {
			case R.id.iv_comment_avatar: {
				Bundle b = new Bundle();
				b.putSerializable("user", user);
				IntentUtils.startActivity(mActivity, PersonalActivity_.class, b);
				break;
			}
			case R.id.rl_topic_sub:
				openTopic(topic.getTopic_id());
				break;
			case R.id.rl_comment_res_content2:
				// The comment id is turned into a String by concatenation because openComment
				// takes a String.
				openComment(comment.getComment_id() + "");
				break;

			}
		}

	}

	/**
	 * Every item must be a Message; any other object throws ClassCastException here.
	 */
	@Override
	public void convert(ViewHolder holder, Object obj) {
		bindNotice(holder, (Message) obj);
	}

}
