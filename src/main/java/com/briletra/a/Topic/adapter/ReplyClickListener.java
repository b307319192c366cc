/*
 * Handles a tap on a whole reply row by asking CommentDetailActivity to start a reply to that
 * reply's id, naming its author. A reply without a user is addressed with an empty nickname.
 */
package com.briletra.a.Topic.adapter;

import android.view.View;

import com.briletra.a.Topic.entity.Reply;
import com.briletra.a.Topic.entity.User;

class ReplyClickListener implements View.OnClickListener {

    final Reply reply;
    final User user;
    final ReplyAdapter adapter;

    ReplyClickListener(ReplyAdapter adapter, Reply reply, User user) {
        this.adapter = adapter;
        this.reply = reply;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.replyToUser(reply.getReply_id(), user == null ? "" : user.getNick_name());
    }
}
