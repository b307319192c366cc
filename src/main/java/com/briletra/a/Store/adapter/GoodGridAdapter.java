package com.briletra.a.Store.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.briletra.a.Store.ActivityGood.GoodSingleActivity_;
import com.briletra.a.bean.Good;
import com.briletra.a.common.Buy5Adapter;
import com.briletra.a.common.Util;
import com.briletra.a.common.ViewHolder;
import com.briletra.a.jewelryfans.R;

/**
 * Rows of the seller's goods in the my-goods list. In link mode (gridMode) each row has a tick box
 * and a tap ticks it, the good with id mode coming ticked; otherwise a tap opens the good's own page.
 * View type 2 marks the deleted goods' list.
 */
public class GoodGridAdapter extends Buy5Adapter<Good> {
	private final boolean gridMode;
	private int viewType = 1;
	/** Id of the good already linked, ticked when its row first shows. */
	private int mode;

	public GoodGridAdapter(Activity activity, boolean gridMode) {
		super(activity);
		this.gridMode = gridMode;
	}

	public void setViewType(int viewType) {
		this.viewType = viewType;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	@Override
	public void setItemLayoutId() {
		setItemLayoutId(R.layout.store_good_grid_item);
	}

	@Override
	public void convert(ViewHolder holder, final Good good) {
		holder.setImageByUrl(R.id.iv_good_cover, good.getCover());
		holder.setText(R.id.tv_good_title, good.getTitle());
		holder.setText(R.id.tv_good_price, "￥" + Util.formatPrice(good.getPrice(), 2));
		holder.setText(R.id.tv_good_stock, viewType == 2 ? "已删除" : "库存 " + good.getStock_count());
		final CheckBox box = holder.getView(R.id.cb_sel);
		box.setVisibility(gridMode ? View.VISIBLE : View.GONE);
		if (gridMode && mode != 0 && good.getGood_id() == mode) {
			good.setSelect(true);
			mode = 0;
		}
		box.setChecked(good.isSelect());
		holder.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (gridMode) {
					good.setSelect(!good.isSelect());
					box.setChecked(good.isSelect());
				} else {
					Intent intent = new Intent(mActivity, GoodSingleActivity_.class);
					intent.putExtra("good", good);
					mActivity.startActivity(intent);
				}
			}
		});
	}
}
