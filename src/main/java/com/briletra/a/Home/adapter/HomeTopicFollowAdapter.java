/*
 * Binds a list of Topic entries to rows of the home feed, reusing each inflated row through a
 * Holder kept in the view's tag. setData supplies the list, and getCount and getView read it
 * directly, so it must be set before the adapter is shown. Each row shows the author, time, cover,
 * rich-text content, optional title, counters and badges. Avatar and nickname taps open the
 * author's profile, while row and comment taps open the topic detail. Collect and share taps go to
 * the HomeFragment given at construction, and each tap also logs a MobclickAgent event.
 */
package com.briletra.a.Home.adapter;

import android.app.Activity;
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
import com.briletra.a.Home.activity.HomeFragment;
import com.briletra.app.Topic.activity.TopicDetailActivity_;
import com.briletra.a.Topic.entity.Topic;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.Topic.parser.RichTextRenderer;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.personal.PersonalActivity_;
import com.makeramen.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HomeTopicFollowAdapter extends BaseAdapter {

    /**
     * Kept as an Activity because a row tap calls startActivityForResult on it.
     */
    Activity context;
    private List<Topic> topics;
    /**
     * Receives collect and share taps from rows, so it must be non-null whenever one of those
     * areas is tapped.
     */
    HomeFragment fragment;
    /**
     * A new renderer replaces this on every getView call, bound to the current row's content view.
     */
    private RichTextRenderer parserUtil;

    public HomeTopicFollowAdapter(Activity context, HomeFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // Needs setData to have been called first, because the list is read without a check.
        return topics.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id follows the slot, not the topic.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Holder picviewHolder;
        // Views are looked up only for a fresh row. A recycled row reuses its Holder, so every
        // per-row value below is set on each call, in both branches of each condition, or the row
        // would keep the previous topic's state.
        if (convertView == null) {
            picviewHolder = new Holder();
            convertView = View.inflate(context, R.layout.item_home_topic, null);
            picviewHolder.riv_avatar = (RoundedImageView) convertView.findViewById(R.id.riv_head_image);
            picviewHolder.tv_createdat = (TextView) convertView.findViewById(R.id.tv_createdat);
            picviewHolder.tv_nick_name = (TextView) convertView.findViewById(R.id.tv_nick_name);
            picviewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            picviewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            picviewHolder.tv_focus = (TextView) convertView.findViewById(R.id.tv_focus);
            // Hidden only at creation, and nothing here shows it again, so it stays hidden on
            // recycled rows too.
            picviewHolder.tv_focus.setVisibility(View.INVISIBLE);
            picviewHolder.tv_collects_count = (TextView) convertView.findViewById(R.id.tv_collects_count);
            picviewHolder.tv_comments_count = (TextView) convertView.findViewById(R.id.tv_comments_count);
            picviewHolder.tv_shares_count = (TextView) convertView.findViewById(R.id.tv_shares_count);
            picviewHolder.iv_cover = (ImageView) convertView.findViewById(R.id.iv_cover);
            // The cover's size comes from Util.getWidthHighRatio and is applied once per created
            // row.
            picviewHolder.iv_cover.setLayoutParams(Util.getWidthHighRatio(context));
            picviewHolder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);

            picviewHolder.iv_v = (ImageView) convertView.findViewById(R.id.iv_v);
            picviewHolder.iv_R = (ImageView) convertView.findViewById(R.id.iv_R);

            picviewHolder.iv_comments_count = (ImageView) convertView.findViewById(R.id.iv_comments_count);
            picviewHolder.iv_collects_count = (ImageView) convertView.findViewById(R.id.iv_collects_count);
            picviewHolder.iv_shares_count = (ImageView) convertView.findViewById(R.id.iv_shares_count);

            picviewHolder.ll_collects_count = (LinearLayout) convertView.findViewById(R.id.ll_collects_count);
            picviewHolder.ll_comments_count = (LinearLayout) convertView.findViewById(R.id.ll_comments_count);
            picviewHolder.ll_shares_count = (LinearLayout) convertView.findViewById(R.id.ll_shares_count);

            convertView.setTag(picviewHolder);
        } else {
            picviewHolder = (Holder) convertView.getTag();
        }

        // The user must be non-null, since its avatar and nickname are read at once.
        final Topic topic = topics.get(position);
        final User user = topic.getUser();


        // Listeners are reassigned on every bind so that each captures this position's topic and
        // user, not those of the row's earlier position.
        Buy5ImageLoader.displayAvatar(user.getAvatar(), picviewHolder.riv_avatar);

        //头像点击的点击事件
        picviewHolder.riv_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle data = new Bundle();
                // The whole User object goes to the profile screen under the key "user".
                data.putSerializable("user", user);
                IntentUtils.startActivity(context, PersonalActivity_.class, data);
            }
        });

        // The delete label is shown only when is_owner is 1; any other value removes it.
        if (topic.getIs_owner() == 1) {
            picviewHolder.tv_delete.setVisibility(View.VISIBLE);
        } else {
            picviewHolder.tv_delete.setVisibility(View.GONE);
        }


        picviewHolder.tv_nick_name.setText(user.getNick_name());

        picviewHolder.tv_nick_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle data = new Bundle();
                data.putSerializable("user", user);
                IntentUtils.startActivity(context, PersonalActivity_.class, data);
            }
        });

        picviewHolder.tv_createdat.setText(Util.getFormatTime(topic.getCreatedat()));

        Buy5ImageLoader.displayImage(topic.getCover(), picviewHolder.iv_cover);

        // The renderer writes the topic's content into tv_content.
        parserUtil = new RichTextRenderer(picviewHolder.tv_content, context);
        parserUtil.setSimpleContent(topic.getContent());


        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "if_topic");
                Intent intent = new Intent(context, TopicDetailActivity_.class);
                intent.putExtra("topic_id", topic.getTopic_id());
                // The request code is 2003, so the result comes back to the Activity's
                // onActivityResult.
                context.startActivityForResult(intent, 2003);
            }
        });

        // TextUtils.isEmpty treats both null and "" as empty, and either one removes the title
        // from the layout.
        if (TextUtils.isEmpty(topic.getTitle())) {
            picviewHolder.tv_title.setVisibility(View.GONE);
        } else {
            picviewHolder.tv_title.setVisibility(View.VISIBLE);
            picviewHolder.tv_title.setText(topic.getTitle());
        }

        changeImage(topic.getIs_collect(), picviewHolder.iv_collects_count, topic.getIs_comment(), picviewHolder.iv_comments_count);

        picviewHolder.ll_collects_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event name reflects the state before the toggle. It is read at tap time from
                // the captured topic: 1 logs "if_collect_c", anything else logs "if_collect".
                if (topic.getIs_collect() == 1) {
                    MobclickAgent.onEvent(context, "if_collect_c");
                } else {
                    MobclickAgent.onEvent(context, "if_collect");
                }

                // The fragment makes the collect request and is handed this row's count text and
                // icon so it can update them.
                fragment.createCollect(topic.getTopic_id(), picviewHolder.tv_collects_count, picviewHolder.iv_collects_count);
            }
        });

        // Each int is concatenated with "" to form a String, because setText(int) would treat the
        // number as a string resource id.
        picviewHolder.tv_collects_count.setText(topic.getCollects_count() + "");
        picviewHolder.tv_comments_count.setText(topic.getComments_count() + "");
        picviewHolder.tv_shares_count.setText(topic.getShares_count() + "");

        // The week badge follows the topic's flag and the V badge follows the user's flag.
        showOrHind(topic.getIs_week_user(), picviewHolder.iv_R);
        showOrHind(user.getIs_vip(), picviewHolder.iv_v);

        /** 评论点击后跳转*/
        commentClick(picviewHolder.ll_comments_count, topic.getTopic_id());
        /** 分享点击事件*/
        shareClick(picviewHolder.ll_shares_count, topic);
        return convertView;
    }

    /**
     * Caches one row's child views so a recycled row skips the findViewById lookups.
     */
    class Holder {
        TextView tv_collects_count;
        ImageView iv_collects_count;
        private RoundedImageView riv_avatar;
        private TextView tv_focus;
        private TextView tv_createdat;
        private TextView tv_nick_name;
        private TextView tv_content;
        private TextView tv_title;
        private TextView tv_comments_count;
        private TextView tv_shares_count;
        private ImageView iv_cover;
        private TextView tv_delete;
        private ImageView iv_v;
        private ImageView iv_R;
        private ImageView iv_comments_count;
        private ImageView iv_shares_count;
        private LinearLayout ll_collects_count;
        private LinearLayout ll_comments_count;
        private LinearLayout ll_shares_count;
    }

    public void setData(List<Topic> topics) {
        // Only the reference is stored and no change is signalled, so the caller must notify the
        // list view after replacing the data.
        this.topics = topics;
    }

    class ImgViewClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * 改变收藏与评论的图片
     */
    private void changeImage(int is_collect, ImageView iv_collects_count, int is_comment, ImageView iv_comments_count) {
        // For each flag, 1 selects the "sel" drawable and any other value selects the plain one.
        if (is_collect == 1) {
            iv_collects_count.setImageResource(R.drawable.like_btn_sel);
        } else {
            iv_collects_count.setImageResource(R.drawable.like_24_btn);
        }
        if (is_comment == 1) {
            iv_comments_count.setImageResource(R.drawable.coment_btn_sel);
        } else {
            iv_comments_count.setImageResource(R.drawable.coment_24_btn);
        }
    }

    /**
     * 评论点击后跳转
     */
    private void commentClick(View v, final String topicId) {
        // Opens the topic detail with the extra comment=1 via plain startActivity, so unlike a row
        // tap no result comes back.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "if_comment");
                Intent intent = new Intent(context, TopicDetailActivity_.class);
                intent.putExtra("topic_id", topicId);
                intent.putExtra("comment", 1);
                context.startActivity(intent);
            }
        });
    }

    /**
     * 分享点击事件
     */
    private void shareClick(View v, final Topic topic) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "if_share");
                // Sharing is handed to the fragment with the topic captured at bind time.
                fragment.share(topic);
            }
        });
    }

    /**
     * 标志为1时显示视图，否则隐藏
     */
    private void showOrHind(int aa, View view) {
        // Only 1 shows the view; 0 or any other value sets GONE, which also frees its layout
        // space.
        if (aa == 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
