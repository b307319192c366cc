/*
 * Binds a list of Topic entries to rows of the item_home_topic layout, using a
 * GemstoneGalleryActivity both to inflate rows and as the target for navigation, collect and share
 * actions. getView either inflates a new row and caches its child views in a Holder stored as the
 * view tag, or reuses a recycled row's Holder. It then refills every per-topic field and click
 * listener from the topic at that position. Because rows are recycled, each per-topic visibility
 * check sets both the shown and the hidden state, so no row keeps a previous topic's state.
 * Private helpers pick icons from 1/0 flags, toggle visibility and attach the comment and share
 * listeners.
 */
package com.briletra.a.Home.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.imageloader.Buy5ImageLoader;
import com.android.util.IntentUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.briletra.a.Topic.parser.RichTextRenderer;
import com.briletra.a.Home.activity.GemstoneGalleryActivity;
import com.briletra.app.Topic.activity.TopicDetailActivity_;
import com.briletra.a.Topic.entity.Topic;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.personal.PersonalActivity_;
import com.makeramen.RoundedImageView;

import java.util.List;

public class StoneTopicAdapter extends BaseAdapter {
    /**
     * Typed as the concrete activity rather than Context because rows call its share,
     * createCollect and startActivityForResult.
     */
    GemstoneGalleryActivity context;
    private List<Topic> topics;
    /**
     * Reassigned to a new renderer every time getView binds a row, so it only ever refers to the
     * most recently bound row's renderer.
     */
    private RichTextRenderer parserUtil;

    public StoneTopicAdapter(GemstoneGalleryActivity context, List<Topic> topics) {
        this.context = context;
        this.topics = topics;
    }


    private void changeImage(int is_collect, ImageView iv_collects_count1, int is_comment, ImageView iv_comments_count) {
        if (is_collect == 1) {//1被收藏

            ImageLoader.getInstance().displayImage("drawable://" + R.drawable.like_btn_sel, iv_collects_count1);
        } else {
            ImageLoader.getInstance().displayImage("drawable://" + R.drawable.like_24_btn, iv_collects_count1);
        }

        if (is_comment == 1) {
            ImageLoader.getInstance().displayImage("drawable://" + R.drawable.coment_btn_sel, iv_comments_count);
        } else {
            ImageLoader.getInstance().displayImage("drawable://" + R.drawable.coment_24_btn, iv_comments_count);
        }
    }

    /**
     * Setting the listener replaces any listener left on a recycled view. The detail activity
     * receives the topic id plus the extra "comment" set to 1.
     */
    private void commentClick(View view, final String topicId) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TopicDetailActivity_.class);
                intent.putExtra("topic_id", topicId);
                intent.putExtra("comment", 1);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Hands the whole Topic object to the host activity's share method.
     */
    private void shareClick(View view, final Topic topic) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.share(topic);
            }
        });
    }

    /**
     * A flag of 1 shows the view. Any other value uses GONE, so the view takes no layout space.
     */
    private void showOrHind(int flag, View target) {
        if (flag == 1) {
            target.setVisibility(View.VISIBLE);
        } else {
            target.setVisibility(View.GONE);

        }
    }

    @Override
    public int getCount() {
        // One row per topic; a null list would throw here.
        return topics.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Hiding tv_focus and setting the cover's layout params happen only when a row is first
        // inflated. Reused rows keep those settings.
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(context, R.layout.item_home_topic, null);
            holder.riv_avatar = (RoundedImageView) convertView.findViewById(R.id.riv_head_image);
            holder.tv_createdat = (TextView) convertView.findViewById(R.id.tv_createdat);
            holder.tv_nick_name = (TextView) convertView.findViewById(R.id.tv_nick_name);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_focus = (TextView) convertView.findViewById(R.id.tv_focus);
            holder.tv_focus.setVisibility(View.GONE);

            holder.tv_collects_count = (TextView) convertView.findViewById(R.id.tv_collects_count);
            holder.tv_comments_count = (TextView) convertView.findViewById(R.id.tv_comments_count);
            holder.tv_shares_count = (TextView) convertView.findViewById(R.id.tv_shares_count);
            holder.iv_cover = (ImageView) convertView.findViewById(R.id.iv_cover);
            // The cover's layout params come from Util.getWidthHighRatio and are computed once per
            // new row.
            holder.iv_cover.setLayoutParams(Util.getWidthHighRatio(context));
            holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            holder.iv_v = (ImageView) convertView.findViewById(R.id.iv_v);
            holder.iv_R = (ImageView) convertView.findViewById(R.id.iv_R);
            holder.iv_comments_count = (ImageView) convertView.findViewById(R.id.iv_comments_count);
            holder.iv_collects_count = (ImageView) convertView.findViewById(R.id.iv_collects_count);
            holder.ll_collects_count = (LinearLayout) convertView.findViewById(R.id.ll_collects_count);
            holder.ll_comments_count = (LinearLayout) convertView.findViewById(R.id.ll_comments_count);
            holder.ll_shares_count = (LinearLayout) convertView.findViewById(R.id.ll_shares_count);

            // Storing the holder as the tag lets the else branch skip every findViewById lookup
            // for recycled rows.
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The topic and its user are captured as finals so the listeners below can use them. The
        // user must be non-null, because getAvatar, getNick_name and getIs_vip are called on it
        // without a check.
        final Topic topic = topics.get(position);

        final User user = topic.getUser();
        Buy5ImageLoader.displayAvatar(user.getAvatar(), holder.riv_avatar);
        // The avatar and the nickname open the same personal page, passing the User as a
        // Serializable under "user" in a Bundle.
        holder.riv_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", user);
                IntentUtils.startActivity(context, PersonalActivity_.class, bundle);
            }
        });
        // Delete is shown only when is_owner is 1. Both branches are needed because the row may be
        // recycled from an owned topic.
        if (topic.getIs_owner() == 1) {//当前用户的字段
            holder.tv_delete.setVisibility(View.VISIBLE);
        } else {
            holder.tv_delete.setVisibility(View.GONE);
        }
        holder.tv_nick_name.setText(user.getNick_name());
        holder.tv_nick_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", user);
                IntentUtils.startActivity(context, PersonalActivity_.class, bundle);
            }
        });
        holder.tv_createdat.setText(Util.getFormatTime(topic.getCreatedat()));
        Buy5ImageLoader.displayImage(topic.getCover(), holder.iv_cover);
        // A new renderer wraps tv_content on every bind and fills it with the topic's content.
        parserUtil = new RichTextRenderer(holder.tv_content, context);
        parserUtil.setSimpleContent(topic.getContent());
        //跳转到话题
        holder.iv_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the cover starts the detail screen for a result with request code 2003,
                // so the host can tell this result apart. A comment tap, by contrast, uses a plain
                // startActivity.
                Intent intent = new Intent(context, TopicDetailActivity_.class);
                intent.putExtra("topic_id", topic.getTopic_id());
                context.startActivityForResult(intent, 2003);
            }
        });

        //标题展示和隐藏
        if (TextUtils.isEmpty(topic.getTitle())) {
            // A null or empty title hides the title view entirely, since TextUtils.isEmpty treats
            // both cases alike.
            holder.tv_title.setVisibility(View.GONE);
        } else {
            holder.tv_title.setVisibility(View.VISIBLE);
            holder.tv_title.setText(topic.getTitle());
        }

        // The icons reflect the collect and comment flags held in the topic at bind time.
        changeImage(topic.getIs_collect(), holder.iv_collects_count, topic.getIs_comment(), holder.iv_comments_count);
        //点击收藏
        final Holder finalHolder = holder;
        // finalHolder is a final copy of holder so the anonymous listener can capture it. This
        // row's collect count and icon views are passed to the host's createCollect together with
        // the topic id.
        holder.ll_collects_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.createCollect(topic.getTopic_id(), finalHolder.tv_collects_count, finalHolder.iv_collects_count);
            }
        });
        // Concatenating with "" turns each count into text, so setText gets a CharSequence and not
        // a value that could be read as a resource id.
        holder.tv_collects_count.setText(topic.getCollects_count() + "");
        holder.tv_comments_count.setText(topic.getComments_count() + "");
        holder.tv_shares_count.setText(topic.getShares_count() + "");
        // iv_R follows the topic's is_week_user flag and iv_v the author's is_vip flag, both shown
        // only when the flag is 1.
        showOrHind(topic.getIs_week_user(), holder.iv_R);
        showOrHind(user.getIs_vip(), holder.iv_v);

        //点击评论,跳转详情
        commentClick(holder.ll_comments_count, topic.getTopic_id());
        //点击分享
        shareClick(holder.ll_shares_count, topic);

        return convertView;
    }


    //重用的控件
    class Holder {
        /**
         * Child views of one row, looked up once at inflation. The collect count and icon views
         * are the ones handed to the host on a collect tap.
         */
        private RoundedImageView riv_avatar;
        private TextView tv_createdat;
        private TextView tv_nick_name;
        private TextView tv_content;
        private TextView tv_title;
        private TextView tv_focus;
        TextView tv_collects_count;
        private TextView tv_comments_count;
        private TextView tv_shares_count;
        private ImageView iv_cover;
        private TextView tv_delete;
        private ImageView iv_v;
        private ImageView iv_R;
        private ImageView iv_comments_count;
        ImageView iv_collects_count;
        private LinearLayout ll_collects_count;
        private LinearLayout ll_comments_count;
        private LinearLayout ll_shares_count;
    }


}
