/*
 * Binds each notification row from a Message. It loads the sender's avatar with a loading
 * animation, formats the creation time, renders the message content as rich text, and makes the
 * avatar open the sender's personal page.
 */
package com.briletra.a.My.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.imageloader.Buy5ImageLoader;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.Topic.parser.RichTextRenderer;
import com.briletra.a.bean.Message;
import com.briletra.a.bean.Msg;
import com.briletra.a.common.Buy5Adapter;
import com.briletra.a.common.Util;
import com.briletra.a.common.ViewHolder;
import com.briletra.a.jewelryfans.R;

public class NotifyAdapter extends Buy5Adapter {

    public NotifyAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void setItemLayoutId() {
        setItemLayoutId(R.layout.item_my_notify);
    }

    @Override
    public void convert(ViewHolder holder, Object item) {
        // Every item given to this adapter must be a Message, or this cast throws
        // ClassCastException.
        bindMessage(holder, (Message) item);
    }

    public void bindMessage(ViewHolder holder, Message msgTemplate) {
        // The user is dereferenced right away for the avatar, so a Message without a user fails
        // this row.
        final User user = msgTemplate.getUser();
        Msg msg = msgTemplate.getMessage();

        //头像
        ImageView ivAvatar = (ImageView) holder.getView(R.id.iv_notify_avatar);       //头像
        Buy5ImageLoader.displayImage(user.getAvatar(), ivAvatar, R.anim.app_anim_image_onloading2);

        holder.setText(R.id.tv_notify_time, Util.getFormatTime(msgTemplate.getCreatedat()));

        TextView tvContent = (TextView) holder.getView(R.id.tv_notify_info);
        // A new renderer is built on each bind, so it always targets this row's TextView.
        RichTextRenderer textRender = new RichTextRenderer(tvContent, mActivity);
        textRender.render(msg.getContent());

        // The listener captures this row's user, so a reused avatar view opens the current sender,
        // not an earlier one.
        holder.setOnClickListener(R.id.iv_notify_avatar, new AvatarClickListener(this,user));

    }

}
