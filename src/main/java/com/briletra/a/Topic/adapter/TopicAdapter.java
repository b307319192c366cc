/*
 * Binds a list of Topic objects to rows of item_home_topic for TopicSpecialActivity, reusing rows
 * through a TopicViewHolder kept as the view tag. Each bind sets the author, owner-dependent
 * follow or delete buttons, rich-text content, cover, title, follow state, like and comment icons,
 * counts and badges. Every tappable part gets a small listener holding the adapter, and these
 * listeners reach the package-private activity field to follow, like, share, delete or open detail
 * screens. The follow and collect listeners also receive the holder, so the activity can update
 * that row's button, count and icon in place.
 */
package com.briletra.a.Topic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.imageloader.Buy5ImageLoader;
import com.briletra.app.Topic.activity.TopicSpecialActivity;
import com.briletra.a.Topic.entity.Topic;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.Topic.parser.RichTextRenderer;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.makeramen.RoundedImageView;

import java.util.List;

public class TopicAdapter extends BaseAdapter {

    private List<Topic> topics;
    /**
     * Replaced on every bind of a row with content, so it refers only to the renderer created
     * last, not to one per row.
     */
    private RichTextRenderer htmlRenderer;
    /**
     * Package-private so the listener classes in this package can call followUser, likeTopic and
     * shareTopic and start activities from it.
     */
    TopicSpecialActivity activity;

    /**
     * The list is kept by reference and must not be null, because getCount reads its size
     * directly.
     */
    public TopicAdapter(TopicSpecialActivity activity, List<Topic> topics) {
        this.activity = activity;
        this.topics = topics;
    }

    @Override
    public int getCount() {
        return topics.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TopicViewHolder holder;
        if (convertView == null) {
            holder = new TopicViewHolder();
            convertView = View.inflate(activity, R.layout.item_home_topic, null);
            holder.headImage = (RoundedImageView) convertView.findViewById(R.id.riv_head_image);
            holder.createdAt = (TextView) convertView.findViewById(R.id.tv_createdat);
            holder.nickName = (TextView) convertView.findViewById(R.id.tv_nick_name);
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.focusButton = (TextView) convertView.findViewById(R.id.tv_focus);
            holder.collectsCount = (TextView) convertView.findViewById(R.id.tv_collects_count);
            holder.commentsCount = (TextView) convertView.findViewById(R.id.tv_comments_count);
            holder.sharesCount = (TextView) convertView.findViewById(R.id.tv_shares_count);
            holder.cover = (ImageView) convertView.findViewById(R.id.iv_cover);
            // Cover size comes from Util.getWidthHighRatio and is set once at inflate time;
            // recycled rows keep it.
            holder.cover.setLayoutParams(Util.getWidthHighRatio(activity));
            holder.deleteButton = (TextView) convertView.findViewById(R.id.tv_delete);
            holder.vIcon = (ImageView) convertView.findViewById(R.id.iv_v);
            holder.weekIcon = (ImageView) convertView.findViewById(R.id.iv_R);
            holder.commentsIcon = (ImageView) convertView.findViewById(R.id.iv_comments_count);
            holder.collectsIcon = (ImageView) convertView.findViewById(R.id.iv_collects_count);
            holder.sharesIcon = (ImageView) convertView.findViewById(R.id.iv_shares_count);
            holder.collectsLayout = (LinearLayout) convertView.findViewById(R.id.ll_collects_count);
            holder.commentsLayout = (LinearLayout) convertView.findViewById(R.id.ll_comments_count);
            holder.sharesLayout = (LinearLayout) convertView.findViewById(R.id.ll_shares_count);
            convertView.setTag(holder);
        } else {
            holder = (TopicViewHolder) convertView.getTag();
        }
        Topic topic = topics.get(position);
        // Each topic is expected to carry a user, since its fields are read below without a null
        // check.
        User user = topic.getUser();

        // Only a null avatar falls back to the default picture; any other value, empty included,
        // goes to the image loader.
        if (user.getAvatar() != null) {
            Buy5ImageLoader.displayAvatar(user.getAvatar(), holder.headImage);
        } else {
            holder.headImage.setImageResource(R.drawable.touxiang);
        }
        holder.headImage.setOnClickListener(new TopicUserClickListener(this, user));

        // An owner (is_owner 1) sees delete instead of follow. The position is kept in the
        // listener so the delete result can name the row.
        if (topic.getIs_owner() == 1) {
            holder.focusButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(new TopicDeleteClickListener(this, topic, position));
        } else {
            holder.focusButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.GONE);
        }

        holder.nickName.setText(user.getNick_name());
        holder.nickName.setOnClickListener(new TopicNameClickListener(this, user));

        holder.createdAt.setText(Util.getFormatTime(topic.getCreatedat()));

        // Non-empty content is rendered through a fresh RichTextRenderer on this row's TextView;
        // null or empty content hides the view.
        if (!TextUtils.isEmpty(topic.getContent())) {
            holder.content.setVisibility(View.VISIBLE);
            htmlRenderer = new RichTextRenderer(holder.content, activity);
            htmlRenderer.setSimpleContent(topic.getContent());
        } else {
            holder.content.setVisibility(View.GONE);
        }

        // The cover is requested on every bind, which replaces whatever image a recycled row was
        // showing.
        Buy5ImageLoader.displayImage(topic.getCover(), holder.cover);

        if (TextUtils.isEmpty(topic.getTitle())) {
            holder.title.setVisibility(View.GONE);
        } else {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(topic.getTitle());
        }

        // The follow listener is attached even on owner rows, where the button is hidden.
        holder.focusButton.setOnClickListener(new TopicFollowClickListener(this, user, holder));
        setFollowState(user.getIs_follow(), holder.focusButton);

        setLikeCommentIcons(topic.getIs_collect(), holder.collectsIcon, topic.getIs_comment(), holder.commentsIcon);

        holder.collectsLayout.setOnClickListener(new TopicCollectClickListener(this, topic, holder));
        // Concatenating with an empty string turns each count into a String for setText.
        holder.collectsCount.setText(topic.getCollects_count() + "");
        holder.commentsCount.setText(topic.getComments_count() + "");
        holder.sharesCount.setText(topic.getShares_count() + "");

        // Week badge and V badge show only when their flags equal 1.
        setViewVisibility(topic.getIs_week_user(), holder.weekIcon);
        setViewVisibility(user.getIs_vip(), holder.vIcon);

        // The comments area opens the topic detail by id; the share area passes the whole Topic.
        bindCommentListener(holder.commentsLayout, topic.getTopic_id());
        bindShareListener(holder.sharesLayout, topic);

        // A tap elsewhere on the row opens the topic detail through TopicRowClickListener.
        convertView.setOnClickListener(new TopicRowClickListener(this, topic));
        return convertView;
    }

    /**
     * Some fields are package-private because TopicCollectClickListener and
     * TopicFollowClickListener pass them on to the activity.
     */
    class TopicViewHolder {
        private RoundedImageView headImage;
        private TextView nickName;
        private TextView createdAt;
        private TextView content;
        private TextView title;
        private TextView commentsCount;
        private TextView sharesCount;
        private ImageView cover;
        TextView collectsCount;
        TextView focusButton;
        private TextView deleteButton;
        private LinearLayout commentsLayout;
        private LinearLayout collectsLayout;
        private LinearLayout sharesLayout;
        ImageView collectsIcon;
        private ImageView commentsIcon;
        private ImageView sharesIcon;
        private ImageView vIcon;
        private ImageView weekIcon;
    }

    /**
     * Shows the view only for state 1; any other value, such as 0 or 2, removes it from the layout
     * with GONE.
     */
    private void setViewVisibility(int state, View v) {
        if (state == 1) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Each icon gets its selected drawable when its flag is 1 and its plain 24 drawable otherwise.
     */
    private void setLikeCommentIcons(int isLike, ImageView likeView, int isComment, ImageView commentView) {
        if (isLike == 1) {
            likeView.setImageResource(R.drawable.like_btn_sel);
        } else {
            likeView.setImageResource(R.drawable.like_24_btn);
        }
        if (isComment == 1) {
            commentView.setImageResource(R.drawable.coment_btn_sel);
        } else {
            commentView.setImageResource(R.drawable.coment_24_btn);
        }
    }

    /**
     * is_follow 1 draws the editbox_focus background with home_color text and the focused label.
     * Any other value draws the violet rectangle with publish color and the focus_add label.
     */
    private void setFollowState(int isFollow, TextView followButton) {
        if (isFollow == 1) {
            followButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.editbox_focus));
            followButton.setTextColor(activity.getResources().getColor(R.color.home_color));
            followButton.setText(activity.getResources().getString(R.string.focused));
        } else {
            followButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rectangle_violet));
            followButton.setTextColor(activity.getResources().getColor(R.color.publish));
            followButton.setText(activity.getResources().getString(R.string.focus_add));
        }
    }

    private void bindShareListener(View view, Topic t) {
        view.setOnClickListener(new TopicShareClickListener(this, t));
    }

    private void bindCommentListener(View view, String topicId) {
        view.setOnClickListener(new TopicCommentClickListener(this, topicId));
    }

}
