/*
 * Binds SellerCentreActivity's view fields and click listeners through the AndroidAnnotations
 * view-change notifier. onCreate makes this instance's notifier current around super.onCreate, so
 * that initHelper registers the activity on it, and then restores the previous notifier. Each
 * setContentView overload notifies it, which runs onViewChanged: every field is looked up by id,
 * and each non-null clickable view gets a listener that forwards to click.
 */
package com.briletra.a.Store.ActivityOrder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;
import com.makeramen.RoundedImageView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SellerCentreActivity_ extends SellerCentreActivity implements HasViews, OnViewChangedListener {

	/**
	 * The plain, non-generic form matches the method HasViews declares, and onViewChanged's
	 * lookups go through it.
	 */
	@Override
	public View findViewById(int id) { return super.findViewById(id); }

	private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Making viewHelper the current notifier means the static registration in initHelper
		// attaches this activity to it.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
		initHelper(savedInstanceState);
		super.onCreate(savedInstanceState);
		// Restores the earlier notifier, so later registrations elsewhere do not reach this
		// activity's helper.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Set after the restore; the overridden setContentView notifies viewHelper directly, so
		// the fields are bound during this call.
		setContentView(R.layout.activity_seller_centre);
	}

	private void initHelper(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Below API level 5, a first, non-repeated back key press is turned into onBackPressed;
		// the key still goes on to super.
		if (SdkVersionHelper.getSdkInt() < 5) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Views are only bound here; no text or image is filled in, and the info layout, nickname,
		// signature and VIP views get no listener.
		ll_sc_info = ((LinearLayout) hasViews.findViewById(R.id.ll_sc_info));
		tv_sc_collect = ((TextView) hasViews.findViewById(R.id.tv_sc_collect));
		iv_personal_topbg = ((ImageView) hasViews.findViewById(R.id.iv_personal_topbg));
		tv_sc_all_order = ((TextView) hasViews.findViewById(R.id.tv_sc_all_order));
		tv_sc_mkmoney = ((TextView) hasViews.findViewById(R.id.tv_sc_mkmoney));
		tv_sc_invite = ((TextView) hasViews.findViewById(R.id.tv_sc_invite));
		tv_sc_post = ((TextView) hasViews.findViewById(R.id.tv_sc_post));
		tv_sc_store = ((TextView) hasViews.findViewById(R.id.tv_sc_store));
		tv_personal_nickname = ((TextView) hasViews.findViewById(R.id.tv_personal_nickname));
		tv_personal_sign = ((TextView) hasViews.findViewById(R.id.tv_personal_sign));
		iv_personal_vip = ((ImageView) hasViews.findViewById(R.id.iv_personal_vip));
		iv_personal_avatar = ((RoundedImageView) hasViews.findViewById(R.id.iv_personal_avatar));
		tv_sc_wallet = ((TextView) hasViews.findViewById(R.id.tv_sc_wallet));
		// A layout missing one of these ids leaves that field null and gets no listener for it.
		if (iv_personal_topbg != null) {
			iv_personal_topbg.setOnClickListener(new SellerTopBgClickListener(this));
		}
		if (iv_personal_avatar != null) {
			iv_personal_avatar.setOnClickListener(new SellerAvatarClickListener(this));
		}
		if (tv_sc_store != null) {
			tv_sc_store.setOnClickListener(new SellerStoreClickListener(this));
		}
		if (tv_sc_wallet != null) {
			tv_sc_wallet.setOnClickListener(new SellerWalletClickListener(this));
		}
		if (tv_sc_mkmoney != null) {
			tv_sc_mkmoney.setOnClickListener(new SellerMoneyClickListener(this));
		}
		if (tv_sc_invite != null) {
			tv_sc_invite.setOnClickListener(new SellerInviteClickListener(this));
		}
		if (tv_sc_post != null) {
			tv_sc_post.setOnClickListener(new SellerPostClickListener(this));
		}
		if (tv_sc_collect != null) {
			tv_sc_collect.setOnClickListener(new SellerCollectClickListener(this));
		}
		if (tv_sc_all_order != null) {
			tv_sc_all_order.setOnClickListener(new SellerAllOrderClickListener(this));
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Each content change rebinds the fields and reattaches the listeners through
		// onViewChanged.
		viewHelper.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(android.view.View view) {
		super.setContentView(view);
		viewHelper.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewHelper.notifyViewChanged((HasViews) this);
	}

}
