/*
 * Renders "@ me" messages in a list: each item is treated as a Message whose user and topic fill
 * the avatar, the notice text, the cover, the time, the title and the content. Tapping the avatar
 * opens that user's profile through AtMeUserClickListener, and tapping the topic block opens the
 * topic detail through AtMeTopicClickListener. Both listeners start screens from this adapter's
 * mActivity.
 */
package com.briletra.a.My.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.imageloader.Buy5ImageLoader;
import com.briletra.a.Topic.entity.Topic;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.Topic.parser.RichTextRenderer;
import com.briletra.a.bean.Message;
import com.briletra.a.common.Buy5Adapter;
import com.briletra.a.common.Util;
import com.briletra.a.common.ViewHolder;
import com.briletra.a.jewelryfans.R;

/**
 * @我的消息适配器
 */
public class AtMeAdapter extends Buy5Adapter {

	public AtMeAdapter(Activity context) {
		super(context);
	}

	@Override
	public void setItemLayoutId() {
		setItemLayoutId(R.layout.item_my_atme);
	}

	@Override
	public void convert(ViewHolder vh, Object item) {
		// The cast means the data given to this adapter must hold only Message objects.
		bindMessage(vh, (Message) item);
	}

	/**
	 * 绑定@我的消息数据
	 * 
	 * @param vh
	 * @param message
	 */
	public void bindMessage(ViewHolder vh, final Message message) {
		// Both the user and the topic are dereferenced below, so every message must carry non-null
		// values for them.
		final User user = message.getUser();
		final Topic topic = message.getTopic();
		Buy5ImageLoader.displayImage(user.getAvatar(), (ImageView) vh.getView(R.id.iv_atme_avatar), R.anim.app_anim_image_onloading2);
		vh.setOnClickListener(R.id.iv_atme_avatar, new AtMeUserClickListener(this, user));
		vh.setText(R.id.tv_atme_info, user.getNick_name() + "在帖子中@了你");
		vh.setImageByUrl(R.id.iv_atme_topic, topic.getCover());
		vh.setOnClickListener(R.id.rl_atme_topic, new AtMeTopicClickListener(this, topic));
		vh.setText(R.id.tv_atme_time, Util.getFormatTime(message.getCreatedat()));
		vh.setText(R.id.tv_atme_title, topic.getTitle());
		// A new renderer is built on each bind, tied to this row's content view.
		RichTextRenderer imageRenderer = new RichTextRenderer((TextView) vh.getView(R.id.tv_atme_content), mActivity);
		imageRenderer.setSimpleContent(topic.getContent());
	}

}
