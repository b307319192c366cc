/*
 * Shows up to maxCount user avatars in a grid; tapping one opens that user's profile through
 * TopicUserAvatarClickListener. The list can be given at construction or later through setUsers,
 * and the adapter keeps the reference it receives.
 */
package com.briletra.a.Topic.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.briletra.a.Topic.entity.User;
import com.briletra.a.jewelryfans.R;
import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TopicUserAdapter extends BaseAdapter {

    /**
     * Package-private so the avatar click listener in this package can start screens from it.
     */
    Activity activity;
    private List<User> users;
    private int maxCount;

    /**
     * This constructor leaves users unset, so setUsers has to be called before the grid asks for
     * its count.
     */
    public TopicUserAdapter(Activity activity, int maxCount) {
        this.activity = activity;
        this.maxCount = maxCount;
    }

    public TopicUserAdapter(Activity activity, List<User> users, int maxCount) {
        this.activity = activity;
        this.users = users;
        this.maxCount = maxCount;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    @Override
    public int getCount() {

        // The count is the smaller of maxCount and the list size: maxCount 5 with 3 users gives 3,
        // maxCount 3 with 8 users gives 3, and an empty list gives 0.
        if (maxCount > users.size()) {
            return users.size();
        } else if (users.size() == 0) {
            return 0;
        } else {
            return maxCount;
        }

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
        ViewHolder2 holder;
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = View.inflate(activity, R.layout.item_circle_imgs_grid_view, null);
            holder.avatar = (RoundedImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        // Positions past the end of the list are left unbound.
        if (position < users.size()) {
            final User user = users.get(position);
            String url = user.getAvatar();
            if (!TextUtils.isEmpty(url))
                ImageLoader.getInstance().displayImage(url, holder.avatar);
            else {
                // Without an avatar URL, any pending load into this recycled view is cancelled and
                // the image cleared, so a late load for an earlier user cannot appear here.
                ImageLoader.getInstance().cancelDisplayTask(holder.avatar);
                holder.avatar.setImageDrawable(null);
            }
            holder.avatar.setOnClickListener(new TopicUserAvatarClickListener(this, user));
        }

        return convertView;
    }

    class ViewHolder2 {
        private ImageView avatar;
    }
}
