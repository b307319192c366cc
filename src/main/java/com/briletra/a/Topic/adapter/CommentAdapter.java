/*
 * Shows a list of comments, each row with the author's avatar, nickname, text, an optional image
 * grid, time, reply count and, for the viewer's own comments, a delete label. Click handling lives
 * in separate listener classes that keep a reference back to this adapter. The avatar and name
 * open the author's profile, and the row and its images open the comment detail screen through
 * openCommentDetail. The delete label starts a confirm-then-delete chain that ends by removing the
 * comment from this adapter's list and refreshing it. The type of the hosting activity decides
 * both the module tag sent to the detail screen and which delete request is made.
 */
package com.briletra.a.Topic.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.imageloader.Buy5ImageLoader;
import com.android.util.IntentUtils;
import com.briletra.app.Shop.activity.ShopBrandActivity;
import com.briletra.app.Shop.activity.ShopGoodDetailActivity;
import com.briletra.app.Topic.activity.CommentDetailActivity_;
import com.briletra.app.Topic.activity.TopicDetailActivity;
import com.briletra.a.Topic.entity.Comment;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.chat.widget.ExpandGridView;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.makeramen.RoundedImageView;

import java.util.List;

public class CommentAdapter extends BaseAdapter {
    /**
     * Package-private so the listener classes in this package can use this activity to start
     * screens and show dialogs.
     */
    Activity activity;
    /**
     * The list the rows are drawn from; the delete callbacks remove entries from it directly.
     */
    List<Comment> comments;

    /**
     * Optional listener told about a successful deletion. It is set through setCallback and stays
     * null unless a caller sets it, in which case the delete callbacks skip it.
     */
    Callback callback;

    public interface Callback <T> {
        void onResult(T item);
    }

    public CommentAdapter(Activity activity, List<Comment> comments) {
        this.activity = activity;
        this.comments = comments;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Tags the detail screen with the module of the hosting activity: topic, goods or brands. Any
     * other host adds no module extra. The comment id is sent as a string, so id 42 becomes "42".
     */
    void openCommentDetail(Comment item) {
        Intent intent = new Intent(activity, CommentDetailActivity_.class);
        if(activity instanceof TopicDetailActivity) {
            intent.putExtra("comment_detail_from_module", "module_topic");
        } else if(activity instanceof ShopGoodDetailActivity) {
            intent.putExtra("comment_detail_from_module", "module_goods");
        } else if(activity instanceof ShopBrandActivity) {
            intent.putExtra("comment_detail_from_module", "module_brands");
        }
        intent.putExtra("comment_id", "" + item.getComment_id());
        IntentUtils.startActivity(activity, intent);
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        // A negative position returns null instead of reaching the list.
        if (position >= 0) {
            return comments.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = View.inflate(activity, R.layout.item_topic_posts_comment, null);
            holder.avatar = (RoundedImageView) convertView.findViewById(R.id.riv_userImage);
            holder.userName = (TextView) convertView.findViewById(R.id.tv_userName);
            holder.content = (TextView) convertView.findViewById(R.id.tv_commentContent);
            holder.imagesGrid = (ExpandGridView) convertView.findViewById(R.id.imgs_grid);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.rl);
            holder.repliesCount = (TextView)convertView.findViewById(R.id.tv_comment_count);
            holder.divider = convertView.findViewById(R.id.v_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        final Comment item = comments.get(position);
        if (item != null) {
            final User user = item.getUser();
            // Avatar, nickname and their click listeners are set only when the comment has a user.
            if (user != null) {
                if (!TextUtils.isEmpty(user.getAvatar())) {
                    Buy5ImageLoader.displayAvatar(user.getAvatar(), holder.avatar);
                } else {
                    // Without an avatar URL, the bundled default drawable is loaded through the
                    // same image loader.
                    Buy5ImageLoader.displayImage("drawable://" + R.drawable.touxiang, holder.avatar);
                }
                holder.avatar.setOnClickListener(new CommentAvatarClickListener(this, user));
                holder.userName.setText(user.getNick_name());
                holder.userName.setOnClickListener(new CommentNameClickListener(this, user));
            }
            // A count of zero or less hides the badge with INVISIBLE, which keeps its space in the
            // layout; otherwise the number is shown as text.
            if(item.getReplies_count() <= 0) {
                holder.repliesCount.setVisibility(View.INVISIBLE);
            } else {
                holder.repliesCount.setVisibility(View.VISIBLE);
                holder.repliesCount.setText(""+item.getReplies_count());
            }
            holder.content.setText(item.getContent());
            holder.time.setText(Util.getFormatTime(item.getCreatedat()));
            List<String> images = item.getImages();
            // The grid appears only when there is at least one image. Each bind gives it a new
            // adapter, so a recycled row does not keep the previous comment's images.
            if (images != null && images.size() != 0) {
                ImageGridAdapter mAdapter = new ImageGridAdapter(activity, images,0);
                holder.imagesGrid.setAdapter(mAdapter);
                holder.imagesGrid.setVisibility(View.VISIBLE);
                holder.imagesGrid.setOnItemClickListener(new CommentItemClickListener(this, item));
            } else {
                holder.imagesGrid.setVisibility(View.GONE);
            }

            // Only comments whose is_owner equals 1 get a delete label, and it is built anew on
            // every bind.
            if(item.getIs_owner() == 1) {
                TextView tv_del = new TextView(activity);
                tv_del.setTextColor(activity.getResources().getColor(R.color.time));
                tv_del.setTextSize(14f);
                tv_del.setText("删除");
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                lp.rightMargin = 30;
                tv_del.setLayoutParams(lp);

                // The label added the last time this recycled row was bound is removed first, so
                // the container holds at most one delete label.
                if (holder.delLabel != null) {
                    holder.container.removeView(holder.delLabel);
                }
                holder.delLabel = tv_del;
                holder.container.addView(tv_del);
                holder.container.setVisibility(View.VISIBLE);
                // The listener captures the position at bind time, and the delete callbacks later
                // remove the list entry at that index.
                tv_del.setOnClickListener(new CommentDeleteClickListener(this, item, position));
            } else {
                holder.container.setVisibility(View.GONE);
            }

            if(comments != null && comments.size() > 0) {
                // Only the last row has its divider hidden; with 4 comments, the row at position 3
                // shows none.
                if(position == comments.size()-1) {
                    holder.divider.setVisibility(View.GONE);
                } else {
                    holder.divider.setVisibility(View.VISIBLE);
                }
            }
        }
        // A tap anywhere on the row opens the comment's detail screen.
        convertView.setOnClickListener(new CommentClickListener(this, item));
        return convertView;
    }

    private class ViewHolder2 {
        private RoundedImageView avatar;
        private TextView userName;
        private TextView time;
        private TextView content;
        private ExpandGridView imagesGrid;
        private RelativeLayout container;
        private TextView repliesCount;
        private View divider;
        /**
         * The label currently added to the container, kept so the next bind of this row can remove
         * it.
         */
        private TextView delLabel;
    }
}
