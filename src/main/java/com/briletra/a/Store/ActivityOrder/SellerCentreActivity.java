/*
 * Seller centre screen whose view fields are bound by SellerCentreActivity_. Every listener that
 * class attaches routes its tap into click, which picks the action by view id.
 */
package com.briletra.a.Store.ActivityOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.IntentUtils;
import com.android.util.ToastUtils;
import com.briletra.a.Store.ActivityGood.StoreActivity_;
import com.briletra.a.chat.activity.BaseActivity;
import com.briletra.a.jewelryfans.R;
import com.makeramen.RoundedImageView;

public class SellerCentreActivity extends BaseActivity {

	ImageView iv_personal_topbg;
	RoundedImageView iv_personal_avatar;
	TextView tv_personal_nickname;
	ImageView iv_personal_vip;
	LinearLayout ll_sc_info;
	TextView tv_personal_sign;
	TextView tv_sc_store;
	TextView tv_sc_wallet;
	TextView tv_sc_mkmoney;
	TextView tv_sc_invite;
	TextView tv_sc_post;
	TextView tv_sc_collect;
	TextView tv_sc_all_order;

	/**
	 * Background and avatar taps only show a toast, and the store entry opens StoreActivity_ with
	 * no extras. Any other id, such as wallet or all orders, falls through with no action.
	 */
	public void click (View view){
		int viewId = view.getId();
		switch (viewId){
		case R.id.iv_personal_topbg:
			ToastUtils.show(this, "修改背景");
			break;
		case R.id.iv_personal_avatar:
			ToastUtils.show(this, "修改头像");
			break;
		case R.id.tv_sc_store:
			IntentUtils.startActivity(this, StoreActivity_.class, null);
			break;
		}
	}
}
