package com.briletra.a.Store.adapter;

import android.app.Activity;
import com.briletra.a.bean.Card;
import com.briletra.a.common.Buy5Adapter;
import com.briletra.a.common.ViewHolder;
import com.briletra.a.jewelryfans.R;

/**
 * The seller's bank cards: bank and number; in pick mode (a caller waits for a card) each row shows the pick arrow.
 */
public class CardAdapter extends Buy5Adapter<Card> {

	private final boolean pickMode;

	public CardAdapter(Activity activity, boolean pickMode) {
		super(activity);
		this.pickMode = pickMode;
	}

	@Override
	public void setItemLayoutId() {
		setItemLayoutId(R.layout.item_store_card);
	}

	@Override
	public void convert(ViewHolder helper, Card item) {
		helper.setText(R.id.tv_bank_name, item.getBlank_name());
		helper.setText(R.id.tv_bank_number, item.getBlank_id());
		helper.setViewVisibility(R.id.iv_card_pick, pickMode);
	}
}
