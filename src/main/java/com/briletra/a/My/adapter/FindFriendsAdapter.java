/*
 * Drives a "find friends" list with fixed positions. Positions 0 and 5 are section titles,
 * positions 1 to 4 are shortcut rows (contacts, QQ, WeChat, Moments), and each position above 5
 * shows the user at the same index in users. The entries at indexes 0 to 5 are never read, but
 * they still count toward getCount. Each view type keeps its own holder in the view's tag so
 * recycled rows skip findViewById. On a user row, the follow button delegates to the activity's
 * followUser, and tapping the row opens the user's profile.
 */
package com.briletra.a.My.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briletra.app.My.activity.FindFriendsActivity;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FindFriendsAdapter extends BaseAdapter {
	/**
	 * These type values must stay within 0 to getViewTypeCount() - 1, because ListView recycles
	 * views separately for each type index.
	 */
	private final int TYPE_TITLE = 0;
	private final int TYPE_SHORTCUT = 1;
	private final int TYPE_USER = 2;

	private List<User> users;
	/**
	 * Package-private so the click listeners in this package can reach the activity.
	 */
	FindFriendsActivity activity;

	public FindFriendsAdapter(FindFriendsActivity activity, List<User> users) {
		this.activity = activity;
		this.users = users;
	}

	@Override
	public int getCount() {
		// Because positions 0 to 5 are fixed rows, a list of 8 users shows user rows only for
		// indexes 6 and 7.
		return users.size();
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		// For example, position 5 gives a title, position 3 gives a shortcut and position 7 gives
		// a user row.
		if (position == 0 || position == 5) {
			return TYPE_TITLE;
		} else if (position > 5) {
			return TYPE_USER;
		} else {
			return TYPE_SHORTCUT;
		}
	}

	@Override
	public Object getItem(int position) {
		// Returns null, so the row listeners capture their User directly instead of looking it up
		// through the adapter.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		int type = getItemViewType(position);

		ModeViewHolder modeHolder = null;
		UserViewHolder userHolder = null;

		// Title rows get no holder because the inflated root itself is later cast to TextView and
		// filled directly.
		if (v == null) {
			switch (type) {
			case TYPE_TITLE:
				v = LayoutInflater.from(activity).inflate(R.layout.item_findfriends_list_one, null);
				break;
			case TYPE_SHORTCUT: {
				v = LayoutInflater.from(activity).inflate(R.layout.item_findfriends_list_two, null);
				// 捆绑Holder
				modeHolder = new ModeViewHolder();
				modeHolder.modeLayout = (LinearLayout) v.findViewById(R.id.ll_mode);
				modeHolder.divider = v.findViewById(R.id.v_line);
				v.setTag(modeHolder);
				break;
			}
			case TYPE_USER: {
				v = LayoutInflater.from(activity).inflate(R.layout.item_findfriends_list_three, null);
				userHolder = new UserViewHolder();
				userHolder.avatar = (RoundedImageView) v.findViewById(R.id.riv_head_image);
				userHolder.userName = (TextView) v.findViewById(R.id.tv_userName);
				userHolder.sign = (TextView) v.findViewById(R.id.tv_word);
				userHolder.followButton = (TextView) v.findViewById(R.id.tv_focus);
				userHolder.followButton.setVisibility(View.VISIBLE);
				userHolder.vipIcon = (ImageView) v.findViewById(R.id.iv_v);
				userHolder.divider = v.findViewById(R.id.v_line);
				v.setTag(userHolder);
				break;
			}
			default:
				break;
			}
		} else {
			switch (type) {
			case TYPE_SHORTCUT:
				// A recycled view has the same type as this position, so its tag holds the
				// matching holder class.
				modeHolder = (ModeViewHolder) v.getTag();
				break;
			case TYPE_USER:
				userHolder = (UserViewHolder) v.getTag();
			default:
				break;
			}
		}

		switch (type) {
		case TYPE_TITLE:
			// The title layout's root view must be a TextView for this cast to work.
			TextView title = (TextView) v;
			if (position == 0) {
				title.setText("查找你的朋友");
			} else {
				title.setText("您可能感兴趣的人");
			}
			break;
		case TYPE_SHORTCUT: {
			LinearLayout layout = modeHolder.modeLayout;
			switch (position) {
			case 1:// 通讯录
				layout.setVisibility(View.VISIBLE);
				modeHolder.divider.setVisibility(View.VISIBLE);
				bindShortcut(layout, R.drawable.phone, "访问手机通讯录");
				break;
			case 2:// QQ
				String qqResourcesName = activity.getResources().getString(R.string.qq);
				// The row is shown only when Util.isInstalled returns a string equal to the
				// resource name; otherwise both the row and its divider are hidden.
				if (qqResourcesName.equals(Util.isInstalled(activity, qqResourcesName))) {
					layout.setVisibility(View.VISIBLE);
					modeHolder.divider.setVisibility(View.VISIBLE);
					bindShortcut(layout, R.drawable.qq_btn, "访问QQ好友");
				} else {
					layout.setVisibility(View.GONE);
					modeHolder.divider.setVisibility(View.GONE);
				}
				break;
			case 3:// 微信
				String wechatResourcesName = activity.getResources().getString(R.string.wechat);
				if (wechatResourcesName.equals(Util.isInstalled(activity, wechatResourcesName))) {
					layout.setVisibility(View.VISIBLE);
					modeHolder.divider.setVisibility(View.VISIBLE);
					bindShortcut(layout, R.drawable.wechat_btn, "访问微信好友");
				} else {
					layout.setVisibility(View.GONE);
					modeHolder.divider.setVisibility(View.GONE);
				}
				break;
			case 4:// 微信朋友圈
				// This row checks the same wechat string as position 3, so the two rows appear or
				// hide together. Its divider is always hidden because the next row is the second
				// title.
				String pengyouquanResourcesName = activity.getResources().getString(R.string.wechat);
				if (pengyouquanResourcesName.equals(Util.isInstalled(activity, pengyouquanResourcesName))) {
					layout.setVisibility(View.VISIBLE);
					bindShortcut(layout, R.drawable.pengyouquan_btn, "访问微信朋友圈");
				} else {
					layout.setVisibility(View.GONE);
				}
				modeHolder.divider.setVisibility(View.GONE);
				break;
			default:
				break;
			}
			break;
		}
		case TYPE_USER: {
			// Reads the user at the same index as the list position, which is why indexes 0 to 5
			// of users are placeholders.
			User user = users.get(position);

			// 加载头像
			if (!TextUtils.isEmpty(user.getAvatar())) {
				ImageLoader.getInstance().displayImage(user.getAvatar(), userHolder.avatar);
			}
			// 设置昵称
			userHolder.userName.setText(user.getNick_name());
			// 设置签名
			userHolder.sign.setText(user.getSign());
			// 设置关注状态
			setFollowState(activity, user.getIs_follow(), userHolder.followButton);
			// 设置关注按钮
			userHolder.followButton.setOnClickListener(new FindFriendsFollowClickListener(this, user));
			// 设置Ｖ
			if (user.getIs_vip() == 1) {
				userHolder.vipIcon.setVisibility(View.VISIBLE);
			} else {
				userHolder.vipIcon.setVisibility(View.GONE);
			}
			// Hides the divider under the last row only.
			if (position == users.size() - 1) {
				userHolder.divider.setVisibility(View.GONE);
			} else {
				userHolder.divider.setVisibility(View.VISIBLE);
			}
			v.setOnClickListener(new FindFriendsUserClickListener(this, user));
			break;
		}
			
		default:
			break;
		}
		return v;
	}

	/**
	 * 设置关注状态
	 * 
	 * @param state
	 */
	private void setFollowState(Context context, int state, TextView followButton) {
		// A state of 1 shows the followed style; any other value shows the add-follow style.
		if (state == 1) {
			followButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.editbox_focus));
			followButton.setTextColor(context.getResources().getColor(R.color.home_color));
			followButton.setText(context.getString(R.string.focused));
		} else {
			followButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rectangle_violet));
			followButton.setTextColor(context.getResources().getColor(R.color.publish));
			followButton.setText(context.getString(R.string.focus_add));
		}
	}

	/**
	 * Expects the shortcut layout to hold an ImageView at child 0 and a TextView at child 1. The
	 * drawable is decoded into a new bitmap on every call.
	 */
	private void bindShortcut(LinearLayout layout, int drawableId, String title) {
		ImageView image = (ImageView) layout.getChildAt(0);
		TextView text = (TextView) layout.getChildAt(1);
		image.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), drawableId));
		text.setText(title);
	}

	/**
	 * 用户项视图缓存
	 */
	private class UserViewHolder {
		private RoundedImageView avatar;
		private TextView userName;
		private TextView sign;
		private TextView followButton;
		private ImageView vipIcon;
		private View divider;
	}

	private class ModeViewHolder {
		private LinearLayout modeLayout;
		private View divider;
	}
}
