/*
 * Shows a list of users as rows of avatar and nickname from item_topic_special_one, reusing rows
 * through a UserViewHolder stored as the view tag. Tapping an avatar goes to
 * WeekUserClickListener, which logs an event and opens that user's profile. For this reason the
 * activity field is package-private.
 */
package com.briletra.a.Topic.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.imageloader.Buy5ImageLoader;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.jewelryfans.R;
import com.makeramen.RoundedImageView;

import java.util.List;

public class UserListAdapter extends BaseAdapter {

    private List<User> users;
    Activity activity;

    public UserListAdapter(Activity activity, List<User> users) {
        this.activity = activity;
        this.users = users;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is not called until a list is present.
        return users == null ? 0 : users.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserViewHolder holder;
        if (convertView == null) {
            holder = new UserViewHolder();
            convertView = View.inflate(activity, R.layout.item_topic_special_one, null);
            holder.avatar = (RoundedImageView) convertView.findViewById(R.id.riv_avatar);
            holder.nickName = (TextView) convertView.findViewById(R.id.tv_nick_name);
            convertView.setTag(holder);
        } else {
            holder = (UserViewHolder) convertView.getTag();
        }

        User user = users.get(position);
        // Only a null avatar uses the default; an empty string is still passed to the image
        // loader.
        if (user.getAvatar() != null) {
            Buy5ImageLoader.displayAvatar(user.getAvatar(), holder.avatar);
        } else {
            Buy5ImageLoader.displayImage("drawable://" + R.drawable.touxiang, holder.avatar);
        }

        holder.nickName.setText(user.getNick_name());
        // Only the avatar is clickable; the nickname gets no listener in this adapter.
        holder.avatar.setOnClickListener(new WeekUserClickListener(this, user));

        return convertView;
    }

    class UserViewHolder {
        private RoundedImageView avatar;
        private TextView nickName;
    }

}
