package com.briletra.a.Store.ActivityWallet;

import android.content.Intent;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.http.service.Buy5HttpService;
import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.android.ui.pulltorefresh.library.PullToRefreshScrollView;
import com.briletra.a.chat.activity.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.PursesHomeResult;

/**
 * The seller's wallet: the shop-profit and share-profit balances, each with its details and its withdrawal, the bank cards
 * and the certification. The layout is set by WalletActivity_, which binds the views and then calls init().
 */
public class WalletActivity extends BaseActivity {

	/** Screens opened for a result that may change the balances or the cards: they reload on return. */
	static final int REQUEST_CHANGED = 1;

	PullToRefreshScrollView refreshScrollView;
	TextView shareProfitText;
	TextView titleView;
	TextView smallProfitText;
	Button addBankButton;
	Button authButton;

	/** The balances last loaded: the withdrawal forms may not ask for more. */
	float shopPurse, sharePurse;

	void init() {
		titleView.setText("我的钱包");
		refreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				loadPurses();
			}
		});
		loadPurses();
	}

	void loadPurses() {
		Buy5HttpService.onPost(this, Buy5Interface.PURSES_HOME_URL, null, null, new WalletPursesCallback(this), PursesHomeResult.class);
	}

	void showPurses(PursesHomeResult result) {
		refreshScrollView.onRefreshComplete();
		shopPurse = result.getShop_purse();
		sharePurse = result.getShare_purse();
		smallProfitText.setText("￥" + Util.formatPrice(shopPurse, 2));
		shareProfitText.setText("￥" + Util.formatPrice(sharePurse, 2));
		addBankButton.setText("我的银行卡(" + result.getCards_count() + ")");
	}

	void openShopWithdraw() {
		Intent intent = new Intent(this, StoreWithdrawDetailActivity_.class);
		intent.putExtra("price", shopPurse);
		startActivityForResult(intent, REQUEST_CHANGED);
	}

	void openShareWithdraw() {
		Intent intent = new Intent(this, ShareWithdrawDetailActivity_.class);
		intent.putExtra("share_purse", String.valueOf(sharePurse));
		startActivityForResult(intent, REQUEST_CHANGED);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CHANGED) {
			loadPurses();
		}
	}
}
