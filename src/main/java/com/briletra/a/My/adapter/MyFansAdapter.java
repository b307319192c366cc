/*
 * Lists fans, each row showing an avatar, nickname, signature, VIP badge and a follow/followed
 * button pair. getView reuses rows through FansViewHolder, binds one User and attaches new
 * listeners on every bind. A follow tap goes straight to the activity's FollowListener with true.
 * An unfollow tap first shows a confirmation dialog whose UnfollowDialogHandler calls the same
 * listener with false. Row taps open the fan's profile; setUsers only swaps the list and does not
 * call notifyDataSetChanged.
 */
package com.briletra.a.My.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletra.app.My.activity.MyFansActivity;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.common.Buy5Dialog;
import com.briletra.a.jewelryfans.R;
import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyFansAdapter extends BaseAdapter{
	
	/**
	 * Package-visible so FansItemClickListener and the dialog can use it as the launching context.
	 */
	Activity	activity;
	private List<User> users;
	/**
	 * The adapter forwards follow changes here along with both button views and does not change
	 * follow state itself.
	 */
	MyFansActivity.FollowListener followHandler;
	
	/**
	 * Caches the row's child views on the row tag so recycled rows skip findViewById.
	 */
	class FansViewHolder{
		RoundedImageView avatar;
		TextView followView;
		TextView followedView;
		TextView nickname;
		TextView sign;
		ImageView vipIcon;
	}
	
	/**
	 * Its user, holder and handler are package-visible because UnfollowDialogHandler reads them
	 * after the dialog is confirmed.
	 */
	class FollowButtonListener implements View.OnClickListener{
		FansViewHolder holder;
		User user;
		
		MyFansActivity.FollowListener handler;
		
		FollowButtonListener(User u , FansViewHolder h,MyFansActivity.FollowListener handler){
			holder = h;
			user = u;
			this.handler = handler;
		}

		@Override
		public void onClick(View v) {
			// Follow calls onFollow at once; unfollow waits for the confirmation dialog, whose
			// submit calls onFollow with false.
			switch(v.getId()){
			case R.id.tv_fans_follows:
				handler.onFollow(user,true,holder.followView,holder.followedView);
				break;
			case R.id.tv_fans_followed:
				Buy5Dialog.showDefaultDialog(activity, "你确定取消关注吗？", new UnfollowDialogHandler(this));
				break;
			}
		}
		
	}
	
	public MyFansAdapter(Activity activity , MyFansActivity.FollowListener followHandler){
		this.activity = activity;
		this.followHandler = followHandler;
	}
	
	public void setUsers(List<User> users){
		this.users = users;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be attached before setUsers is called.
		return users == null ? 0 : users.size();
	}

	@Override
	public Object getItem(int position) {
		// Assumes a list is set and the position is in range.
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FansViewHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_myfans, null);
			
			holder = new FansViewHolder();
			holder.avatar = (RoundedImageView) convertView.findViewById(R.id.iv_fans_avatar);
			holder.nickname = (TextView) convertView.findViewById(R.id.tv_fans_nickname);
			holder.sign = (TextView) convertView.findViewById(R.id.tv_fans_sign);
			holder.followView = (TextView) convertView.findViewById(R.id.tv_fans_follows);
			holder.followedView = (TextView) convertView.findViewById(R.id.tv_fans_followed);
			holder.vipIcon = (ImageView)convertView.findViewById(R.id.iv_fans_vip);
			convertView.setTag(holder);
		}
		else
			holder = (FansViewHolder) convertView.getTag();
		
		User user = users.get(position);
		ImageLoader.getInstance().displayImage(user.getAvatar(), holder.avatar);
		holder.nickname.setText(user.getNick_name());
		holder.sign.setText(user.getSign());
		
		/* 判断是否为vip */
		if(user.getIs_vip() == 1)
		{
			// Only is_vip == 1 shows the badge; any other value hides it, which also resets a
			// recycled row.
			holder.vipIcon.setVisibility(View.VISIBLE);
		}else{
			holder.vipIcon.setVisibility(View.GONE);
		}
		/* 设置关注按钮 */
		if(user.getIs_follow() == 1){
			// is_follow == 1 shows the "followed" button, and any other value shows "follow", so
			// exactly one of the pair is visible.
			holder.followView.setVisibility(View.GONE);
			holder.followedView.setVisibility(View.VISIBLE);
		}
		else{
			holder.followView.setVisibility(View.VISIBLE);
			holder.followedView.setVisibility(View.GONE);
		}
		
		// Listeners are rebuilt on each bind so a recycled row never acts on the user it showed
		// before.
		holder.followView.setOnClickListener(new FollowButtonListener(user,holder,followHandler));
		holder.followedView.setOnClickListener(new FollowButtonListener(user,holder,followHandler));
		

		// Taps on the row outside the buttons open this fan's profile.
		convertView.setOnClickListener(new FansItemClickListener(this, user));
		return convertView;
	}

}
