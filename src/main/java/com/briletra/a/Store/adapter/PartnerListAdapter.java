/*
 * Binds one user per row for a partner list and adds no click handling of its own.
 */
package com.briletra.a.Store.adapter;

import android.app.Activity;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.common.Buy5Adapter;
import com.briletra.a.common.ViewHolder;
import com.briletra.a.jewelryfans.R;

/**
 * Partners of one level: avatar, nick name and signature.
 */
public class PartnerListAdapter extends Buy5Adapter<User> {

	public PartnerListAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public void setItemLayoutId() {
		setItemLayoutId(R.layout.item_store_partner);
	}

	@Override
	public void convert(ViewHolder helper, User item) {
		// The avatar goes through setAvatarByUrl, not the setImageByUrl that the goods covers use.
		helper.setAvatarByUrl(R.id.iv_partner_avatar, item.getAvatar());
		helper.setText(R.id.tv_partner_name, item.getNick_name());
		helper.setText(R.id.tv_partner_sign, item.getSign());
	}
}
