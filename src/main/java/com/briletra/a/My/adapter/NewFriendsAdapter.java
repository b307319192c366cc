/*
 * Lists users for MyNewFriendsActivity, reusing rows through FriendViewHolder. Each bind fills the
 * avatar, nickname, signature and VIP icon, styles the follow button from is_follow, and hides the
 * divider under the last row. Follow taps go to FollowClickListener, which calls the activity's
 * followUser, and row taps open the user's profile through NewFriendClickListener. The list is
 * fixed at construction.
 */
package com.briletra.a.My.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briletra.app.My.activity.MyNewFriendsActivity;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.jewelryfans.R;
import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NewFriendsAdapter extends BaseAdapter {

	private List<User> users;
	private class FriendViewHolder {
		private RoundedImageView avatar;
		private TextView nickname;
		private TextView signature;
		private TextView followButton;
		private View divider;
		private View vipIcon;

	}

	/**
	 * Typed as MyNewFriendsActivity so FollowClickListener can call followUser on it.
	 */
	MyNewFriendsActivity activity;

	public NewFriendsAdapter(MyNewFriendsActivity activity, List<User> users) {
		this.activity = activity;
		this.users = users;
	}

	@Override
	public int getCount() {
		// There is no null check, so the list passed to the constructor must not be null.
		return users.size();
	}

	/**
	 * is_follow == 1 gives the editbox_focus background, home_color text and the "focused" label.
	 * Any other value gives the violet style with the "focus_add" label.
	 */
	private void updateFollowButton(Context context, int is_follow,
			TextView followBtn) {
		if (is_follow == 1) {
			followBtn.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.editbox_focus));
			followBtn.setTextColor(context.getResources().getColor(
					R.color.home_color));

			followBtn.setText(context.getString(R.string.focused));
		} else {
			followBtn.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.rectangle_violet));
			followBtn.setTextColor(context.getResources().getColor(
					R.color.publish));
			followBtn.setText(context.getString(R.string.focus_add));
		}
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the User.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FriendViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(activity,
					R.layout.item_findfriends_list_three, null);
			holder = new FriendViewHolder();
			holder.avatar = (RoundedImageView) convertView
					.findViewById(R.id.riv_head_image);

			holder.nickname = (TextView) convertView
					.findViewById(R.id.tv_userName);

			holder.signature = (TextView) convertView
					.findViewById(R.id.tv_word);

			holder.followButton = (TextView) convertView
					.findViewById(R.id.tv_focus);
			// The follow button is made visible once, when the row is first created.
			holder.followButton.setVisibility(View.VISIBLE);

			holder.vipIcon = convertView.findViewById(R.id.iv_v);

			holder.divider = convertView.findViewById(R.id.v_line);
			convertView.setTag(holder);
		} else {
			holder = (FriendViewHolder) convertView.getTag();
		}

		User user = users.get(position);

		if (!TextUtils.isEmpty(user.getAvatar())) {
			ImageLoader.getInstance().displayImage(user.getAvatar(), holder.avatar);
		} else {
			ImageLoader.getInstance().displayImage("drawable://" + R.drawable.touxiang, holder.avatar);
		}
		holder.nickname.setText(user.getNick_name());
		holder.signature.setText(user.getSign());
		// Restyled on every bind so a recycled row shows this user's follow state.
		updateFollowButton(activity, user.getIs_follow(), holder.followButton);
		holder.followButton.setOnClickListener(new FollowClickListener(
				this, user));

		if (user.getIs_vip() == 1) {
			holder.vipIcon.setVisibility(View.VISIBLE);
		} else {
			holder.vipIcon.setVisibility(View.GONE);
		}
		
		// Only the last row hides its divider, and it uses INVISIBLE so the space is kept; for
		// example, with 5 users only position 4 hides it.
		if(position == users.size() - 1){
			holder.divider.setVisibility(View.INVISIBLE);
		}else{
			holder.divider.setVisibility(View.VISIBLE);
		}

		convertView.setOnClickListener(new NewFriendClickListener(this, user));

		return convertView;
	}
}
