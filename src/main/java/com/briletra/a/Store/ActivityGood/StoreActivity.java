/*
 * Shows the seller's small store screen: a top bar with a fixed title and a visible right-hand
 * action, a store header, and a list of managed goods. StoreActivity_ fills the view fields and
 * attaches listeners that all route to click. It then calls setupViews, so the setup here expects
 * the fields to be bound already.
 */
package com.briletra.a.Store.ActivityGood;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.briletra.a.chat.activity.BaseActivity;
import com.briletra.a.common.Buy5Adapter;
import com.briletra.a.common.ViewHolder;
import com.briletra.a.jewelryfans.R;
import com.makeramen.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class StoreActivity extends BaseActivity {

	ImageView iv_back;

	TextView tv_top_title;

	TextView tv_top_right;

	RoundedImageView riv_store_image;

	TextView tv_store_add;

	TextView tv_store_edit;

	ListView lv_store_manager;

	TextView tv_store_name;

	TextView tv_store_sales;

	TextView tv_store_collects;

	/**
	 * Backing list handed to the adapter. It starts empty, and nothing here adds to it.
	 */
	private List<Integer> goodIds;
	private StoreAdapter adapter;

	void setupViews() {
		setTitles();
		setupAdapter();
	}

	private void setupAdapter() {
		goodIds = new ArrayList<Integer>();

		adapter = new StoreAdapter(this);
		adapter.setData(goodIds);
		lv_store_manager.setAdapter(adapter);

	}

	private void setTitles() {
		tv_top_title.setText("拜物小店");

		tv_top_right.setVisibility(View.VISIBLE);
		tv_top_right.setText("预览店铺");
	}

	/**
	 * Only the back arrow's id has a case; taps on any other view pass through with no effect.
	 */
	public void click(View view) {
		int viewId = view.getId();
		switch (viewId) {
		case R.id.iv_top_back:
			onBackPressed();
			break;

		}
	}

	class StoreAdapter extends Buy5Adapter {

		public StoreAdapter(Activity activity) {
			super(activity);
		}

		@Override
		public void setItemLayoutId() {
			super.setItemLayoutId(R.layout.store_manager_item);
		}

		@Override
		public int getCount() {
			// Reports a fixed three rows, whatever goodIds holds.
			return 3;
		}

		@Override
		public void convert(ViewHolder vh, Object t) {
			bindItem(vh, (Integer) t);
		}

		public void bindItem(ViewHolder vh, Integer t) {

		}
	}
}
