/*
 * Binds comment and reply notices into the item_my_comment row. convert casts each item to Message
 * and calls bindMessage. bindMessage fills the sender's avatar, name/time and comment text, and
 * attaches one MessageClickListener to the row's clickable views. It then branches on the
 * messageable type: "Comment" shows the topic card (ll_comment_10), while "Reply" and "ReplyTo"
 * show the reply block (ll_comment_20) with text and image grids. The listener keeps the message's
 * user, topic, comment and replies, and routes taps by view id through openTopic, openComment or
 * the profile screen.
 */
package com.briletra.a.My.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.imageloader.Buy5ImageLoader;
import com.android.util.IntentUtils;
import com.briletra.a.Topic.parser.RichTextRenderer;
import com.briletra.app.Topic.activity.CommentDetailActivity_;
import com.briletra.app.Topic.activity.TopicDetailActivity_;
import com.briletra.a.Topic.entity.Comment;
import com.briletra.a.Topic.entity.Reply;
import com.briletra.a.Topic.entity.Topic;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.bean.Message;
import com.briletra.a.common.Buy5Adapter;
import com.briletra.a.common.Util;
import com.briletra.a.common.ViewHolder;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.personal.PersonalActivity_;

import java.util.List;

public class MyCommentAdapter extends Buy5Adapter{

	/**
	 * Supplies the row layout through the base class's setter; LikeNoticeAdapter binds the same
	 * layout and ids.
	 */
	@Override
	public void setItemLayoutId() {
		setItemLayoutId(R.layout.item_my_comment);
	}
	
	public MyCommentAdapter(Activity activity) {
		super(activity);
	}
	
	public void bindMessage(ViewHolder holder , Message message){
		// One listener serves every clickable view in the row and tells them apart by view id in
		// onClick.
		MessageClickListener listener = new MessageClickListener(message);
		User user = message.getUser();
		Topic topic = message.getTopic();
		Comment comment = message.getComment();
		Reply reply = message.getReply();
		Reply reply_to = message.getReply_to();
		
		Buy5ImageLoader.displayImage(user.getAvatar(),
				(ImageView) holder.getView(R.id.iv_comment_avatar),
				R.anim.app_anim_image_onloading2);
		// Name and time go on two lines via a newline, not through HTML as in LikeNoticeAdapter.
		holder.setText(R.id.tv_comment_info,
				user.getNick_name() + "\n" + Util.getFormatTime(message.getCreatedat()));
		RichTextRenderer rich_text_render = new RichTextRenderer((TextView) holder
				.getView(R.id.tv_comment_res_content), mActivity);
		// A null comment clears the text so a recycled row does not keep the previous message's
		// content.
		if (comment != null) {
			
			rich_text_render.render(comment.getContent());
		} else {
			((TextView) holder.getView(R.id.tv_comment_res_content)).setText("");
		}
		holder.getView(R.id.tv_comment_info).setOnClickListener(listener);
		holder.getView(R.id.iv_comment_avatar).setOnClickListener(listener);
		holder.getView(R.id.tv_comment_res_content).setOnClickListener(listener);
		holder.getView(R.id.tv_comment_response).setOnClickListener(listener);
		holder.getView(R.id.rl_topic_sub).setOnClickListener(listener);


		// The type string picks which block is shown, and ll_comment_10 and ll_comment_20 are
		// toggled as a pair because rows are reused. Any other type leaves both as the recycled
		// row had them.
		if (message.getMessageable_type().equals("Comment")) {
			holder.setViewVisibility(R.id.ll_comment_10, true);
			holder.setViewVisibility(R.id.ll_comment_20, false);
			// The "Comment" branch reads the topic without a null check, so such messages need a
			// topic.
			holder.setImageByUrl(R.id.iv_comment_topic, topic.getCover());
			holder.setText(R.id.tv_comment_title, topic.getTitle());
			RichTextRenderer rich_text_render10 = new RichTextRenderer((TextView)holder.getView(R.id.tv_comment_content),mActivity);
			rich_text_render10.render(topic.getContent());
			
		} else if (message.getMessageable_type().equals("Reply")) {
			holder.setViewVisibility(R.id.ll_comment_10, false);
			holder.setViewVisibility(R.id.ll_comment_20, true);
			// Tapping the quoted block opens the comment that the reply belongs to.
			holder.getView(R.id.rl_comment_res_content).setOnClickListener(listener);

			// The reply's text and images fill the _10 views, and the grid is hidden when the
			// reply has no images. A new ImageItemAdapter replaces whatever the recycled grid
			// held.
			if (reply != null) {
				holder.setText(R.id.tv_comment_res_content_10, reply.getContent());
				GridView gv_image = ((GridView) holder.getView(R.id.gv_comment_10));
				List<String> images = reply.getImages();
				if(images == null || images.size() == 0){
					gv_image.setVisibility(View.GONE);
				}else{
					gv_image.setVisibility(View.VISIBLE);
				}
				ImageItemAdapter adapter = new ImageItemAdapter(mActivity);
				adapter.setData(images);
				gv_image.setAdapter(adapter);
			}
			// The parent comment fills the _20 views with its image grid and its text, set as
			// plain text here rather than through the rich-text renderer.
			if (comment != null) {
				GridView gv_image = ((GridView) holder.getView(R.id.gv_comment_20));
				ImageItemAdapter adapter = new ImageItemAdapter(mActivity);
				List<String> images = comment.getImages();
				if(images == null || images.size() == 0){
					gv_image.setVisibility(View.GONE);
				}else{
					gv_image.setVisibility(View.VISIBLE);
				}
				adapter.setData(images);
				gv_image.setAdapter(adapter);
				holder.setText(R.id.tv_comment_res_content_20, comment.getContent());
			}
			// Tapping this text reaches the same case as rl_comment_res_content2 and opens the
			// parent comment.
			holder.getView(R.id.tv_comment_res_content_20).setOnClickListener(listener);

		} else if (message.getMessageable_type().equals("ReplyTo")) {
			holder.setViewVisibility(R.id.ll_comment_10, false);
			holder.setViewVisibility(R.id.ll_comment_20, true);
			holder.getView(R.id.rl_comment_res_content).setOnClickListener(listener);

			if (reply != null) {
				holder.setText(R.id.tv_comment_res_content_10, reply.getContent());
				GridView gv_image = ((GridView) holder.getView(R.id.gv_comment_10));
				ImageItemAdapter adapter = new ImageItemAdapter(mActivity);
				List<String> images = reply.getImages();
				if(images == null || images.size() == 0){
					gv_image.setVisibility(View.GONE);
				}else{
					gv_image.setVisibility(View.VISIBLE);
				}
				adapter.setData(images);
				gv_image.setAdapter(adapter);

				GridView gv_image2 = ((GridView) holder.getView(R.id.gv_comment_20));
				ImageItemAdapter adapter2 = new ImageItemAdapter(mActivity);
				List<String> images2 = reply_to.getImages();
				if(images2 == null || images2.size() == 0){
					gv_image2.setVisibility(View.GONE);
				}else{
					gv_image2.setVisibility(View.VISIBLE);
				}
				adapter2.setData(images2);
				gv_image2.setAdapter(adapter2);

				holder.setText(R.id.tv_comment_res_content_20, reply_to.getContent());
			}
			// This container opens the parent comment when the message has one; otherwise the tap
			// does nothing.
			holder.getView(R.id.rl_comment_res_content2).setOnClickListener(listener);
		}
	}
	
	/**
	 * Opens topic detail with the id in the "topic_id" extra.
	 */
	void openTopic(String topic_id){
		Intent it = new Intent(mActivity, TopicDetailActivity_.class);
		it.putExtra("topic_id", topic_id);
		IntentUtils.startActivity(mActivity, it);
	}
	
	/**
	 * Opens comment detail with only "comment_id"; no source-module extra is added, unlike
	 * LikeNoticeAdapter.
	 */
	void openComment(String comment_id){
		Intent it = new Intent(mActivity , CommentDetailActivity_.class);
		it.putExtra("comment_id", ""+comment_id);
		IntentUtils.startActivity(mActivity, it);
	}
	
	/**
	 * Copies the message's parts once at construction. Each case checks for null before using the
	 * part it needs, so a tap on a message lacking that part does nothing.
	 */
	private class MessageClickListener implements View.OnClickListener{
		User user ;
		Topic topic;
		Comment comment;
		Reply reply;
		Reply reply_to;
		Message message;
		
		public MessageClickListener(Message message){
			user = message.getUser();
			topic = message.getTopic();
			comment = message.getComment();
			reply = message.getReply();
			reply_to = message.getReply_to();
			this.message = message;
		}
		
		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.iv_comment_avatar:
			case R.id.tv_comment_info:
				if(user != null){
					Bundle b = new Bundle();
					b.putSerializable("user", user);
					IntentUtils.startActivity(mActivity, PersonalActivity_.class,b);
				} 
				break;
			// For a "Comment" notice the response button opens the topic. For the reply types it
			// opens the parent comment; for example, a "Reply" whose comment id is 42 opens
			// comment "42".
			case R.id.tv_comment_response:
				if(message.getMessageable_type().equals("Comment")){
					if(topic != null){
						openTopic(topic.getTopic_id());
					}
				}else{
					//触发了回复
					if(comment != null)
						openComment(""+comment.getComment_id());
				}
				break;
			case R.id.tv_comment_res_content:
				if(topic != null){
					openTopic(topic.getTopic_id());
				}
				break;
			case R.id.rl_topic_sub:
				if(topic != null){
					openTopic(topic.getTopic_id());
				}
				break;
			// Uses the reply's own comment id, so the quoted reply leads to the comment thread it
			// sits in.
			case R.id.rl_comment_res_content:
				if(reply != null){
					openComment(reply.getComment_id()+"");
				}
				break;
			// The comment text falls through to its container case, so both open the parent
			// comment.
			case R.id.tv_comment_res_content_20:
			case R.id.rl_comment_res_content2:
				if(comment != null){
					openComment(""+comment.getComment_id());
				}
			}
		}
		
	}

	/**
	 * Every item must be a Message; any other object throws ClassCastException here.
	 */
	@Override
	public void convert(ViewHolder holder, Object obj) {
		bindMessage(holder, (Message) obj);
	}

}
