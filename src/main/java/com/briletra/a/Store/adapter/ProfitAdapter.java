/*
 * Turns shop purse entries into rows. A non-zero tx_income marks a withdrawal, shown with its
 * bank, a minus amount and its state, and a tap opens WithdrawResultActivity_. Other entries show
 * their title and a plus income.
 */
package com.briletra.a.Store.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import java.text.SimpleDateFormat;
import java.util.List;
import com.briletra.a.Store.ActivityWallet.WithdrawResultActivity_;
import com.briletra.a.bean.Purse;
import com.briletra.a.common.Buy5Adapter;
import com.briletra.a.common.Util;
import com.briletra.a.common.ViewHolder;
import com.briletra.a.jewelryfans.R;

/**
 * Shop purse entries: title, time and amount (a withdrawal with its state); a withdrawal opens its result page.
 */
public class ProfitAdapter extends Buy5Adapter<Purse> {

	/** The tx_state texts of WithdrawResultActivity, shortened for a row. */
	private static final String[] TX_STATES = {"审核中", "已到账", "失败"};

	public ProfitAdapter(Activity activity) {
		super(activity);
	}

	public void setPurses(List<Purse> purses) {
		setData(purses);
	}

	@Override
	public void setItemLayoutId() {
		setItemLayoutId(R.layout.item_store_profit);
	}

	@Override
	public void convert(ViewHolder helper, final Purse item) {
		boolean withdrawal = item.getTx_income() != 0;
		helper.setText(R.id.tv_profit_title, withdrawal ? "提现到 " + item.getBlank_name() : item.getTitle());
		// createdat counts seconds; multiplying by 1000L gives a long in milliseconds for
		// SimpleDateFormat, which formats in the device's time zone.
		helper.setText(R.id.tv_profit_time, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(item.getCreatedat() * 1000L));
		// Math.abs fixes the sign: a tx_income of -30 or 30 both show as "-" followed by the
		// formatted 30.
		helper.setText(R.id.tv_profit_price, withdrawal
				? "-" + Util.formatPrice(Math.abs(item.getTx_income()), 2)
				: "+" + Util.formatPrice(item.getIncome(), 2));
		int state = item.getTx_state();
		// Income rows and states outside 0 to 2 leave the state empty; for example, tx_state 1
		// reads 已到账.
		helper.setText(R.id.tv_profit_state, withdrawal && state >= 0 && state < TX_STATES.length ? TX_STATES[state] : "");
		// Income rows get a null listener so that a reused row drops any withdrawal tap it may
		// still carry.
		helper.getConvertView().setOnClickListener(!withdrawal ? null : new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(mActivity, WithdrawResultActivity_.class);
				intent.putExtra("id", item.getUser_purse_id());
				// Type 1 sets these apart from PursesAdapter's share-profit withdrawals, which
				// pass 2.
				intent.putExtra("type", 1);
				mActivity.startActivity(intent);
			}
		});
	}
}
