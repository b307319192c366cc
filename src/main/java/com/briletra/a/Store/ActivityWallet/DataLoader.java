package com.briletra.a.Store.ActivityWallet;

import java.util.HashMap;
import java.util.Map;
import com.android.http.LoadDataTask;
import com.android.http.service.Buy5HttpService;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.result.ProfitResult;

/**
 * Loads the seller's withdrawals (shop purse entries of type 2, the 提现 tab) page by page for ProfitWithdrawFragment.
 */
class DataLoader implements LoadDataTask.DataOperate<ProfitResult> {
	/** "t" of the withdrawals among the shop purse entries (0 all, 1 profit, 2 withdrawals). */
	static final int WITHDRAWALS = 2;
	final ProfitWithdrawFragment fragment;

	DataLoader(ProfitWithdrawFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void loadData(boolean isLoadMore) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("t", String.valueOf(WITHDRAWALS));
		params.put("page", String.valueOf(isLoadMore ? fragment.page + 1 : 1));
		fragment.isFirstLoad = !isLoadMore;
		Buy5HttpService.onPost(fragment.getActivity(), Buy5Interface.PURSES_SHOP_URL, null, params, fragment.responseListener, ProfitResult.class);
	}

	@Override
	public void displayData(boolean fromRefresh, ProfitResult result) {
		fragment.appendPurses(result.getPurses());
	}
}
