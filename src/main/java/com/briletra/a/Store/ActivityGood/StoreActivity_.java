/*
 * Binds StoreActivity's view fields and click listeners through the AndroidAnnotations view-change
 * notifier. onCreate makes this instance's notifier current around super.onCreate, so that the
 * registration in initHelper lands on it, and then restores the previous notifier. Each
 * setContentView overload then notifies it, which runs onViewChanged: every field is looked up by
 * id, each non-null view gets a listener forwarding to click, and setupViews runs last.
 */
package com.briletra.a.Store.ActivityGood;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;
import com.makeramen.RoundedImageView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreActivity_ extends StoreActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// replaceNotifier makes viewHelper the current notifier and returns the old one, so the
		// static registration in initHelper attaches this activity to viewHelper.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
		initHelper(savedInstanceState);
		super.onCreate(savedInstanceState);
		// Puts the earlier notifier back, so registrations made later elsewhere do not go to this
		// activity's helper.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// The overridden setContentView below notifies viewHelper, so the views are bound and
		// setupViews runs during this call.
		setContentView(R.layout.store_activity);
	}

	private void initHelper(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Below API level 5, a first, non-repeated back key press is turned into onBackPressed
		// here; the key is still passed on to super.
		if (SdkVersionHelper.getSdkInt() < 5) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		riv_store_image = ((RoundedImageView) hasViews.findViewById(R.id.riv_store_image));
		tv_top_right = ((TextView) hasViews.findViewById(R.id.tv_top_right));
		tv_top_title = ((TextView) hasViews.findViewById(R.id.tv_top_title));
		lv_store_manager = ((ListView) hasViews.findViewById(R.id.lv_store_manager));
		tv_store_name = ((TextView) hasViews.findViewById(R.id.tv_store_name));
		tv_store_sales = ((TextView) hasViews.findViewById(R.id.tv_store_sales));
		iv_back = ((ImageView) hasViews.findViewById(R.id.iv_top_back));
		tv_store_add = ((TextView) hasViews.findViewById(R.id.tv_store_add));
		tv_store_edit = ((TextView) hasViews.findViewById(R.id.tv_store_edit));
		tv_store_collects = ((TextView) hasViews.findViewById(R.id.tv_store_collects));
		// A layout without one of these ids leaves that field null and simply gets no listener for
		// it.
		if (iv_back != null) {
			iv_back.setOnClickListener(new StoreBackClickListener(this));
		}
		if (tv_store_edit != null) {
			tv_store_edit.setOnClickListener(new StoreEditClickListener(this));
		}
		if (tv_store_add != null) {
			tv_store_add.setOnClickListener(new StoreAddClickListener(this));
		}
		if (tv_top_right != null) {
			tv_top_right.setOnClickListener(new StoreTopRightClickListener(this));
		}
		// Last, because setTitles and setupAdapter read the fields bound above.
		setupViews();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Every content change rebinds all fields and runs setupViews again, which builds a new
		// list and adapter.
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

	/**
	 * Activity.findViewById became generic in Android 8; this plain form is the one HasViews
	 * (AndroidAnnotations 3.x) declares, so the views bind through it.
	 */
	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

}
