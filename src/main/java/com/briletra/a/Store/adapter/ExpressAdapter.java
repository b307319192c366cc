package com.briletra.a.Store.adapter;

import android.app.Activity;

import com.briletra.a.bean.Express;
import com.briletra.a.common.Buy5Adapter;
import com.briletra.a.common.ViewHolder;
import com.briletra.a.jewelryfans.R;

/**
 * The express companies to ship with; one of them can be selected (marked by its check icon).
 */
public class ExpressAdapter extends Buy5Adapter<Express> {

	private int selected = -1;

	public ExpressAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public void setItemLayoutId() {
		setItemLayoutId(R.layout.item_store_express);
	}

	@Override
	public void convert(ViewHolder helper, Express item) {
		helper.setText(R.id.tv_express_name, item.getKd_name());
		helper.setViewVisibility(R.id.iv_express_check, helper.getPosition() == selected);
	}

	/** -1 clears the selection. */
	public void setSelected(int position) {
		selected = position;
	}

	/** The selected company, or null when none is selected. */
	public Express getSelectedExpress() {
		return (selected >= 0 && mDatas != null && selected < mDatas.size()) ? mDatas.get(selected) : null;
	}
}
