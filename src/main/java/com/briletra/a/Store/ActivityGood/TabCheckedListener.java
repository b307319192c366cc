package com.briletra.a.Store.ActivityGood;

import android.widget.RadioGroup;

import com.briletra.a.jewelryfans.R;

/**
 * Switching the tab reloads the shop's goods in that sort: 1 综合, 2 人气, 3 新品.
 */
class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final StoreDetailActivity activity;

	TabCheckedListener(StoreDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.rbtn_tab_popular) {
			activity.sortId = 2;
		} else if (checkedId == R.id.rbtn_tab_new) {
			activity.sortId = 3;
		} else {
			activity.sortId = 1;
		}
		activity.dataOperate.loadData(false);
	}
}
