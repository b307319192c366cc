/*
 * Backs the topic search result list. Each row shows a topic's cover, title and content, with the
 * first occurrence of the current keyword in the title and in the content colored with the publish
 * color. Tapping a row opens the topic through TopicDetailClickListener. setKeyword does not
 * redraw anything; the new keyword affects only rows bound after the call.
 */
package com.briletra.a.Topic.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.imageloader.Buy5ImageLoader;
import com.briletra.app.Topic.activity.SearchResultActivity;
import com.briletra.a.Topic.entity.Topic;
import com.briletra.a.jewelryfans.R;

import java.util.List;

public class SearchTopicAdapter extends BaseAdapter {
    /**
     * The list is kept by reference and not copied, so a caller's changes to it show up once the
     * adapter is notified.
     */
    private List<Topic> topics;
    SearchResultActivity activity;
    private String keyword;

    public SearchTopicAdapter(SearchResultActivity activity, List<Topic> activityDataList, String keyword) {
        this.topics = activityDataList;
        this.activity = activity;
        this.keyword = keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getCount() {
        return topics.size();
    }

    @Override
    public Object getItem(int position) {
        return topics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TopicViewHolder holder = null;
        // A new row is inflated once and its views are cached in a TopicViewHolder stored as the
        // tag; recycled rows reuse that tag, so the layout must keep these ids.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_search_content_list, null);
            holder = new TopicViewHolder();
            holder.cover = (ImageView) convertView.findViewById(R.id.iv_cover);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.line = convertView.findViewById(R.id.v_line);
            convertView.setTag(holder);
        } else {
            holder = (TopicViewHolder) convertView.getTag();
        }

        final Topic activityData = topics.get(position);
        Buy5ImageLoader.displayImage(activityData.getCover(), holder.cover);

        String title = activityData.getTitle();
        if (!TextUtils.isEmpty(title)) {
            // String.indexOf is case-sensitive and finds only the first match; for example, title
            // "Gold ring" with keyword "ring" gives index 5, so the colored span covers characters
            // 5 up to 9 exclusive.
            int index = title.indexOf(keyword);
            if (index != -1) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title);
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(activity.getResources().getColor(R.color.publish)),
                        index,
                        index + keyword.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.title.setText(spannableStringBuilder);
            } else {
                holder.title.setText(title);
            }
        } else {
            // A null or empty title is set unchanged, without any span.
            holder.title.setText(title);
        }

        String content = activityData.getContent();
        if (!TextUtils.isEmpty(content)) {
            // Content uses the same first-match, case-sensitive highlighting as the title,
            // computed independently, so one field can be highlighted while the other is not.
            int index = content.indexOf(keyword);
            if (index != -1) {
                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(content);
                spannableStringBuilder2.setSpan(
                        new ForegroundColorSpan(activity.getResources().getColor(R.color.publish)),
                        index,
                        index + keyword.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.content.setText(spannableStringBuilder2);
            } else {
                holder.content.setText(content);
            }

        } else {
            holder.content.setText(content);
        }

        // The divider is hidden only under the last row, so rows are separated without a trailing
        // line at the bottom.
        if (position == topics.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind, so a recycled row always opens the topic it
        // currently shows.
        convertView.setOnClickListener(new TopicDetailClickListener(this, activityData));

        return convertView;
    }

    private class TopicViewHolder {
        private ImageView cover;
        private TextView title;
        private TextView content;
        private View line;
    }
}
