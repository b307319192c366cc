/*
 * Lists users found by a search, showing avatar, nickname and signature, with the first occurrence
 * of the search keyword in the nickname and in the signature colored. Tapping a row opens the
 * profile through UserProfileClickListener. setKeyword changes the keyword used for rows bound
 * afterwards. Rows already on screen keep their old highlighting until they are bound again.
 */
package com.briletra.a.Topic.adapter;

import android.content.Context;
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
import com.briletra.a.Topic.entity.User;
import com.briletra.a.jewelryfans.R;

import java.util.List;

public class UserSearchAdapter extends BaseAdapter {
    private List<User> users;
    private String keyword;
    /**
     * Package-private so UserProfileClickListener can start the profile screen from it.
     */
    Context context;

    public UserSearchAdapter(Context context, List<User> users, String keyword) {
        this.users = users;
        this.context = context;
        this.keyword = keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;

        if (convertView != null) {
            holder = (ViewHolder2) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.item_search_user_list, null);
            holder = new ViewHolder2();
            holder.avatar = (ImageView) convertView.findViewById(R.id.iv_cover);
            holder.nickName = (TextView) convertView.findViewById(R.id.tv_title);
            holder.sign = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        }
        final User user = users.get(position);

        Buy5ImageLoader.displayAvatar(user.getAvatar(), holder.avatar);
        String nick = user.getNick_name();

        if (!TextUtils.isEmpty(nick)) {
            // Only the first match is colored. For the nickname "banana" and keyword "an", indexOf
            // gives 1, so characters 1 to 3 are colored and the second "an" at 3 is not.
            int x = nick.indexOf(keyword);
            if (x != -1) {
                SpannableStringBuilder style = new SpannableStringBuilder(nick);
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range from
                // taking the color.
                style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.publish)), x, x + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.nickName.setText(style);
            } else {
                holder.nickName.setText(nick);
            }
        } else {
            // An empty or null nickname is set as it is, without highlighting.
            holder.nickName.setText(nick);
        }
        String sign = user.getSign();
        if (!TextUtils.isEmpty(sign)) {
            // The signature is highlighted by the same first-match rule as the nickname.
            int y = sign.indexOf(keyword);
            if (y != -1) {
                SpannableStringBuilder style = new SpannableStringBuilder(sign);
                style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.publish)), y, y + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.sign.setText(style);
            } else {
                holder.sign.setText(sign);
            }
        } else {
            holder.sign.setText(sign);
        }

        convertView.setOnClickListener(new UserProfileClickListener(this, user));

        return convertView;
    }

    private class ViewHolder2 {
        private ImageView avatar;
        private TextView nickName, sign;
    }


}
