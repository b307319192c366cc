/*
 * Renders one tab of share-profit entries, chosen by the type fixed at construction. Profit rows
 * show a title, a read count and a plus income, with no tap. Withdrawal rows show the Alipay
 * account, a state and a minus amount, and a tap opens WithdrawResultActivity_.
 */
package com.briletra.a.Store.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import java.text.SimpleDateFormat;
import com.briletra.a.Store.ActivityWallet.WithdrawResultActivity_;
import com.briletra.a.bean.Purse;
import com.briletra.a.common.Buy5Adapter;
import com.briletra.a.common.Util;
import com.briletra.a.common.ViewHolder;
import com.briletra.a.jewelryfans.R;

/**
 * Share-profit entries of one tab: profits (type 0: the shared item and how often it was read) or withdrawals to Alipay
(type 1), which open their result page.
 */
public class PursesAdapter extends Buy5Adapter<Purse> {

	private static final String[] TX_STATES = {"审核中", "已到账", "失败"};
	/** 0 profits, 1 withdrawals: the "key_share_profit" of the tab. */
	private final int type;

	public PursesAdapter(Activity activity, int type) {
		super(activity);
		this.type = type;
	}

	@Override
	public void setItemLayoutId() {
		setItemLayoutId(R.layout.item_store_profit);
	}

	@Override
	public void convert(ViewHolder helper, final Purse item) {
		// createdat counts seconds; the 1000L factor gives a long value in milliseconds.
		helper.setText(R.id.tv_profit_time, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(item.getCreatedat() * 1000L));
		if (type == 0) {
			helper.setText(R.id.tv_profit_title, item.getTitle());
			helper.setText(R.id.tv_profit_state, "阅读 " + item.getRead_count());
			helper.setText(R.id.tv_profit_price, "+" + Util.formatPrice(item.getIncome(), 2));
			// Clearing the listener keeps a recycled row from opening a withdrawal it no longer
			// shows.
			helper.getConvertView().setOnClickListener(null);
		} else {
			int state = item.getTx_state();
			helper.setText(R.id.tv_profit_title, "提现到支付宝 " + item.getBlank_id());
			// An unknown state, such as 3 or -1, shows no text instead of indexing past the table.
			helper.setText(R.id.tv_profit_state, state >= 0 && state < TX_STATES.length ? TX_STATES[state] : "");
			// Math.abs fixes the sign: a stored -20 or 20 both show as "-" followed by the
			// formatted 20.
			helper.setText(R.id.tv_profit_price, "-" + Util.formatPrice(Math.abs(item.getTx_income()), 2));
			helper.getConvertView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(mActivity, WithdrawResultActivity_.class);
					intent.putExtra("id", item.getUser_purse_id());
					// Type 2 sets these apart from ProfitAdapter's shop withdrawals, which pass 1.
					intent.putExtra("type", 2);
					mActivity.startActivity(intent);
				}
			});
		}
	}
}
