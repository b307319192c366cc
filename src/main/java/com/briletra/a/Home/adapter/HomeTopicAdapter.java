/*
 * Backs the home feed list: each Topic row shows its author, follow or delete control, cover,
 * rich-text body, title, badges and collect, comment and share counts. setData swaps in the list,
 * and getView binds one row through a cached Holder. Row clicks open profile or detail screens, or
 * pass the action to the HomeFragment given at construction. Analytics events are logged before
 * each action is handed on.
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
import com.android.ui.niftyDialog.NiftyDialogBuilder;
import com.android.util.IntentUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.briletra.a.Home.activity.HomeFragment;
import com.briletra.a.Topic.parser.RichTextRenderer;
import com.briletra.app.Topic.activity.TopicDetailActivity_;
import com.briletra.a.Topic.entity.Topic;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.personal.PersonalActivity_;
import com.makeramen.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeTopicAdapter extends BaseAdapter {

    /**
     * Kept as an Activity rather than a plain Context because the row click calls
     * startActivityForResult on it.
     */
    Activity context;
    /**
     * Starts empty, so getCount returns 0 until setData supplies real data.
     */
    private List<Topic> topics = new ArrayList<>();
    /**
     * Replaced on every getView call, so it only ever refers to the renderer of the most recently
     * bound row.
     */
    private RichTextRenderer parserUtil;//正文

    public HomeTopicAdapter(Activity context, HomeFragment homeFragment) {
        this.context = context;
        // The fragment receives the delete, follow, collect and share actions that rows trigger.
        this.fragment = homeFragment;
    }

    @Override
    public int getCount() {
        // The null check covers setData being passed null, which would otherwise throw here when
        // the list asks for its size.
        return topics == null ? 0 : topics.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, rather than the Topic, so callers cannot get row
        // data through getItem.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        // View-holder pattern: inflate and look up children only for a new row, store the Holder
        // as the view tag, and reuse it when the list recycles the view.
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(context, R.layout.item_home_topic, null);
            holder.riv_avatar = (RoundedImageView) convertView.findViewById(R.id.riv_head_image);
            holder.tv_createdat = (TextView) convertView.findViewById(R.id.tv_createdat);
            holder.tv_nick_name = (TextView) convertView.findViewById(R.id.tv_nick_name);
            holder.tv_focus = (TextView) convertView.findViewById(R.id.tv_focus);
            holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_collects_count = (TextView) convertView.findViewById(R.id.tv_collects_count);
            holder.tv_comments_count = (TextView) convertView.findViewById(R.id.tv_comments_count);
            holder.tv_shares_count = (TextView) convertView.findViewById(R.id.tv_shares_count);
            holder.iv_cover = (ImageView) convertView.findViewById(R.id.iv_cover);
            // Cover size is applied once, when the row is inflated; recycled rows keep the same
            // layout params.
            holder.iv_cover.setLayoutParams(Util.getWidthHighRatio(context));
            holder.iv_v = (ImageView) convertView.findViewById(R.id.iv_v);
            holder.iv_R = (ImageView) convertView.findViewById(R.id.iv_R);
            holder.iv_comments_count = (ImageView) convertView.findViewById(R.id.iv_comments_count);
            holder.iv_collects_count = (ImageView) convertView.findViewById(R.id.iv_collects_count);
            holder.ll_collects_count = (LinearLayout) convertView.findViewById(R.id.ll_collects_count);
            holder.ll_comments_count = (LinearLayout) convertView.findViewById(R.id.ll_comments_count);
            holder.ll_shares_count = (LinearLayout) convertView.findViewById(R.id.ll_shares_count);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Position runs from 0 to getCount() - 1, so it always indexes inside the current list.
        final Topic topic = topics.get(position);
        final User user = topic.getUser();
        // Setting the fallback image in the else branch also clears an avatar left over from a
        // recycled row.
        if (user.getAvatar() != null) {
            ImageLoader.getInstance().displayImage(user.getAvatar(), holder.riv_avatar);
        } else {
            holder.riv_avatar.setImageResource(R.drawable.touxiang);
        }
        // Listeners are reattached on every bind so they capture this row's user and topic; a
        // recycled view would otherwise act on an earlier item.
        holder.riv_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", user);
                IntentUtils.startActivity(context, PersonalActivity_.class, bundle);
            }
        });

        /**
         * 判断是否是自己
         */
        if (topic.getIs_owner() == 1) {
            // Own topics swap the follow button for a delete button; the else branch resets both,
            // because a recycled row may have shown the other state.
            holder.tv_focus.setVisibility(View.GONE);
            holder.tv_delete.setVisibility(View.VISIBLE);
            holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The owner flag is read again when tapped, so the confirm dialog opens only
                    // if the topic still reports ownership.
                    if (topic.getIs_owner() == 1) {
                        holder.tv_focus.setVisibility(View.GONE);
                        holder.tv_delete.setVisibility(View.VISIBLE);
                        // Button 1 (cancel) only dismisses; button 2 dismisses and then asks the
                        // fragment to delete this topic by its id as a string.
                        final NiftyDialogBuilder builder = new NiftyDialogBuilder(context, R.style.dialog_untran, false);
                        builder.withMessage(context.getResources().getString(R.string.dialog_message)).withButton1Text("取消").withButton2Text("确定")
                                .setButton1Click(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        builder.dismiss();
                                    }
                                }).setButton2Click(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                builder.dismiss();
                                fragment.deleteTopic(topic.getTopic_id() + "");
                            }
                        }).show();


                    }
                }
            });
        } else {
            holder.tv_focus.setVisibility(View.VISIBLE);
            holder.tv_delete.setVisibility(View.GONE);
        }
        //关注
        holder.tv_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event depends on the follow state at tap time: followed users log
                // "i_topic_user_c", all others "i_topic_user".
                if (user.getIs_follow()==1){
                    MobclickAgent.onEvent(context, "i_topic_user_c");
                }else {
                    MobclickAgent.onEvent(context, "i_topic_user");
                }

                // The fragment gets the follow button view together with the user id.
                fragment.followUser(user.getUser_id(), holder.tv_focus);
            }
        });

        holder.tv_nick_name.setText(user.getNick_name());
        holder.tv_nick_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", user);
                IntentUtils.startActivity(context, PersonalActivity_.class, bundle);
            }
        });

        // The raw creation time is turned into display text by Util.getFormatTime.
        holder.tv_createdat.setText(Util.getFormatTime(topic.getCreatedat()));

        //关注按钮点击状态
        isFollowState(user.getIs_follow(), holder.tv_focus);


        //覆盖图
        Buy5ImageLoader.displayImage(topic.getCover(),holder.iv_cover);

        // A new renderer is built for each bind, tied to this row's content view, before the body
        // text is set.
        parserUtil= new RichTextRenderer(holder.tv_content,context);
        //正文
        parserUtil.setSimpleContent(topic.getContent());

        // Tapping anywhere on the row opens the detail screen with request code 2003, so the
        // result comes back to the hosting activity's onActivityResult.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context,"i_topic_hot");
                Intent intent = new Intent(context, TopicDetailActivity_.class);
                intent.putExtra("topic_id", topic.getTopic_id());
                context.startActivityForResult(intent,2003);
            }
        });

        //标题
        if (!TextUtils.isEmpty(topic.getTitle())) {
            // TextUtils.isEmpty is true for both null and "", so either way the title view is
            // removed from layout.
            holder.tv_title.setVisibility(View.VISIBLE);
            holder.tv_title.setText(topic.getTitle());
        } else {
            holder.tv_title.setVisibility(View.GONE);
        }

        // Icons are set from the stored collect and comment flags on every bind, so recycled rows
        // don't keep stale icons.
        changeImage(topic.getIs_collect(), holder.iv_collects_count, topic.getIs_comment(), holder.iv_comments_count);


        holder.ll_collects_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the follow button, the event name follows the current collect flag: 1 logs
                // "i_collect_c", anything else "i_collect".
                if (topic.getIs_collect()==1){
                    MobclickAgent.onEvent(context, "i_collect_c");
                }else {
                    MobclickAgent.onEvent(context, "i_collect");
                }
                // Both the count text and the icon view are passed along with the topic id.
                fragment.createCollect(topic.getTopic_id(), holder.tv_collects_count, holder.iv_collects_count);
            }
        });
        //喜欢数量
        holder.tv_collects_count.setText(topic.getCollects_count() + "");
        //评论数量
        holder.tv_comments_count.setText(topic.getComments_count() + "");
        //分享
        holder.tv_shares_count.setText(topic.getShares_count() + "");
        //周R标志
        showOrHind(topic.getIs_week_user(), holder.iv_R);
        //V标志
        showOrHind(user.getIs_vip(), holder.iv_v);

        //评论
        commentClick(holder.ll_comments_count, topic.getTopic_id());
        //分享
        shareClick(holder.ll_shares_count, topic);

        // The same view is returned whether it was inflated or recycled; only its contents were
        // rebound.
        return convertView;
    }

    /**
     * 设置话题数据
     */
    public void setData(List<Topic> datas) {
        // Stores the caller's list reference and does not call notifyDataSetChanged, so the list
        // redraws only once that is called.
        topics = datas;
    }


    /**
     * 展示关注状态
     */
    private void isFollowState(int is_collection, TextView tv_focus) {

        // Despite the parameter name, this is the author's follow flag: 1 shows the "focused"
        // style, and any other value, such as 0, shows the add-follow style.
        if (is_collection == 1) {
            tv_focus.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.editbox_focus));
            tv_focus.setTextColor(context.getResources().getColor(R.color.home_color));
            tv_focus.setText(context.getResources().getString(R.string.focused));

        } else {
            tv_focus.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rectangle_violet));
            tv_focus.setTextColor(context.getResources().getColor(R.color.publish));
            tv_focus.setText(context.getResources().getString(R.string.focus_add));

        }
    }

    /**
     * 收藏 评论 点击后图标变化
     */
    private void changeImage(int is_collect, ImageView iv_collects_count, int is_comment, ImageView iv_comments_count) {
        // Only a value of exactly 1 selects the highlighted icon; 0 and every other value fall
        // back to the plain 24 icon, for each flag on its own.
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
     * 评论点击事件
     */
    private void commentClick(View ll_comments_count, final String topic_id) {
        // Opens the same detail screen as a row tap, but adds comment = 1 and uses plain
        // startActivity, so no result comes back, unlike the 2003 request.
        ll_comments_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "i_comment");
                Intent intent = new Intent(context, TopicDetailActivity_.class);
                intent.putExtra("topic_id", topic_id);
                intent.putExtra("comment",1);
                context.startActivity(intent);
            }
        });
    }

    /**
     * 分享
     */
    private void shareClick(View ll_shares_count, final Topic topic) {

        // Logs "i_share" and then passes the whole Topic to the fragment's share method.
        ll_shares_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "i_share");
                fragment.share(topic);
            }
        });
    }

    /**
     * 显示或隐藏标志
     */
    private void showOrHind(int isShow, View view) {
        // A flag of 1 shows the badge; any other value uses GONE, so the hidden badge takes up no
        // space.
        if (isShow == 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 关注 （修改、删除）操作
     */
    HomeFragment fragment;


    /**
     * One instance per inflated row, kept as the row's tag, holds every child view getView binds,
     * so findViewById runs only when the row is first inflated.
     */
    class Holder {
        private RoundedImageView riv_avatar;
        private TextView tv_title, tv_content, tv_nick_name, tv_createdat, tv_comments_count, tv_shares_count;
        TextView tv_collects_count,tv_delete,tv_focus;
        private ImageView iv_cover, iv_R, iv_v, iv_comments_count;
        ImageView iv_collects_count;
        private LinearLayout ll_collects_count, ll_comments_count, ll_shares_count;
    }
}
