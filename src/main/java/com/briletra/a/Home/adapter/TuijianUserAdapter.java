package com.briletra.a.Home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.imageloader.Buy5ImageLoader;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.jewelryfans.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of recommended users on the "关注珠宝达人" page. Tapping a user flips its check flag, which
 * is what the page reads when it submits the users to follow.
 */
public class TuijianUserAdapter extends BaseAdapter {
	private Context context;
	private List<User> users = new ArrayList<User>();

	public TuijianUserAdapter(Context context) {
		this.context = context;
	}

	/**
	 * The list is kept, not copied: the page refills the same list when it changes pages.
	 */
	public void setUsers(List<User> users) {
		this.users = users;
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

	static class ItemHolder {
		ImageView avatar;
		TextView name;
		ImageView check;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_tuijian_user, parent, false);
			holder = new ItemHolder();
			holder.avatar = (ImageView) convertView.findViewById(R.id.iv_tuijian_avatar);
			holder.name = (TextView) convertView.findViewById(R.id.tv_tuijian_name);
			holder.check = (ImageView) convertView.findViewById(R.id.iv_tuijian_check);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}

		final User user = users.get(position);
		Buy5ImageLoader.displayAvatar(user.getAvatar(), holder.avatar);
		holder.name.setText(user.getNick_name());
		holder.check.setSelected(user.isCheck());
		// A new listener on each bind keeps the click tied to the user this cell shows now.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				user.setCheck(!user.isCheck());
				notifyDataSetChanged();
			}
		});
		return convertView;
	}
}
