/*
 * Binds a list of Reply objects to rows of item_topic_posts_comment for CommentDetailActivity.
 * getView reuses rows through a ReplyViewHolder kept as the view tag. It fills in the avatar,
 * nickname, HTML content, image grid, time and a delete label that only owners see. It then
 * attaches small listener objects that reach back through the package-private activity field to
 * open a profile, start a reply or delete a reply. The list is held by reference, and until
 * setReplies or setData supplies one the adapter reports no rows.
 */
package com.briletra.a.Topic.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.imageloader.Buy5ImageLoader;
import com.briletra.app.Topic.activity.CommentDetailActivity;
import com.briletra.a.Topic.entity.Reply;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.chat.widget.ExpandGridView;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.makeramen.RoundedImageView;

import java.util.List;

public class ReplyAdapter extends BaseAdapter {

    private List<Reply> replies;
    /**
     * Package-private so the row listener classes in this package can call replyToUser and
     * deleteReply on the activity and start screens from it.
     */
    CommentDetailActivity activity;
    private ReplyActionListener callback;
    public ReplyAdapter(CommentDetailActivity activity) {
        this.activity = activity;
    }

    public void setReplyCallback(ReplyActionListener callback) {
        this.callback = callback;
    }

    public void setReplies(List<Reply> replies) {
        this.replies = replies;
    }

    /**
     * The name CommentDetailActivity uses for setReplyCallback.
     */
    public void setActionListener(ReplyActionListener callback) {
        setReplyCallback(callback);
    }

    /**
     * The name CommentDetailActivity uses for setReplies; the same by-reference list.
     */
    public void setData(List<Reply> replies) {
        setReplies(replies);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView and getItem are not reached before data has
        // been supplied.
        return replies == null ? 0 : replies.size();
    }

    @Override
    public Object getItem(int position) {
        return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ReplyViewHolder holder;
        if (convertView == null) {
            holder = new ReplyViewHolder();
            convertView = View.inflate(activity, R.layout.item_topic_posts_comment, null);
            holder.avatar = (RoundedImageView) convertView.findViewById(R.id.riv_userImage);
            holder.nickName = (TextView) convertView.findViewById(R.id.tv_userName);
            holder.content = (TextView) convertView.findViewById(R.id.tv_commentContent);
            holder.imagesGrid = (ExpandGridView) convertView.findViewById(R.id.imgs_grid);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.rl);
            holder.commentCount = (TextView) convertView.findViewById(R.id.tv_comment_count);
            holder.divider = convertView.findViewById(R.id.v_line);
            convertView.setTag(holder);
        } else {
            holder = (ReplyViewHolder) convertView.getTag();
        }

        Reply reply = replies.get(position);
        User user = reply.getUser();
        // Avatar, nickname and their listeners are bound only when the reply has a user, and
        // cleared otherwise.
        if (user != null) {
            // TextUtils.isEmpty covers both a null and an empty avatar URL; either one falls back
            // to the bundled default picture.
            if (!TextUtils.isEmpty(user.getAvatar())) {
                Buy5ImageLoader.displayAvatar(user.getAvatar(), holder.avatar);
            } else {
                holder.avatar.setImageResource(R.drawable.touxiang);
            }
            holder.avatar.setOnClickListener(new ReplyAvatarClickListener(this, user));

            holder.nickName.setText(user.getNick_name());
            holder.nickName.setOnClickListener(new ReplyNameClickListener(this, user));
        } else {
            // Rows are recycled, so everything set in the branch above is reset here. Otherwise an
            // earlier user's picture, name and profile link would stay on this row.
            holder.avatar.setImageResource(R.drawable.touxiang);
            holder.avatar.setOnClickListener(null);
            holder.nickName.setText("");
            holder.nickName.setOnClickListener(null);
        }

        holder.content.setText(Html.fromHtml(reply.getContent()));
        // INVISIBLE keeps the space of the comment count in the layout while never showing it in
        // this list.
        holder.commentCount.setVisibility(View.INVISIBLE);

        List<String> images = reply.getImages();
        // Null and empty image lists both hide the grid; a new ImageGridAdapter is built only when
        // there are images to show.
        if (images == null || images.size() == 0) {
            holder.imagesGrid.setVisibility(View.GONE);
        } else {
            holder.imagesGrid.setAdapter(new ImageGridAdapter(activity, images, 1));
            // The grid is made non-focusable, non-clickable and disabled so it does not take focus
            // or taps away from the row.
            holder.imagesGrid.setFocusable(false);
            holder.imagesGrid.setClickable(false);
            holder.imagesGrid.setPressed(false);
            holder.imagesGrid.setEnabled(false);
            holder.imagesGrid.setVisibility(View.VISIBLE);
        }

        holder.time.setText(Util.getFormatTime(reply.getCreatedat()));

        // the owner of a reply gets a delete action on the right
        if (reply.getIs_owner() != 1) {
            // For non-owners the whole container is hidden; a delete label left by an earlier bind
            // stays inside it but is not shown.
            holder.container.setVisibility(View.GONE);
        } else {
            // A recycled row may still hold the label added on an earlier bind. Removing it first
            // keeps exactly one delete label in the container.
            if (holder.deleteView != null) {
                holder.container.removeView(holder.deleteView);
            }
            TextView deleteView = new TextView(activity);
            holder.deleteView = deleteView;
            deleteView.setTextColor(Color.parseColor("#848484"));
            deleteView.setTextSize(14);
            deleteView.setText("删除");
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // -1 is RelativeLayout.TRUE, which pins the label to the right edge of the container;
            // the margin of 30 is in pixels.
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            params.rightMargin = 30;
            deleteView.setLayoutParams(params);
            holder.container.addView(deleteView);
            holder.container.setVisibility(View.VISIBLE);
            deleteView.setOnClickListener(new ReplyDeleteClickListener(this, reply));
        }

        // The divider is hidden only under the last row, for example position 4 of 5 replies. Both
        // branches set it because rows are recycled.
        if (position == (replies.size() - 1)) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // The row listener receives the user even when it is null; ReplyClickListener then
        // addresses the reply with an empty name.
        convertView.setOnClickListener(new ReplyClickListener(this, reply, user));

        return convertView;
    }

    /**
     * Holds the views found once at inflate time. deleteView tracks the label added in code so the
     * next bind of the same row can remove it.
     */
    private class ReplyViewHolder {
        private RoundedImageView avatar;
        private TextView nickName;
        private TextView time;
        private TextView content;
        private ExpandGridView imagesGrid;
        private RelativeLayout container;
        private TextView commentCount;
        private View divider;
        private TextView deleteView;
    }

    /**
     * Declares no methods; it is only the type that setReplyCallback and setActionListener accept.
     */
    public interface ReplyActionListener {

    }
}
