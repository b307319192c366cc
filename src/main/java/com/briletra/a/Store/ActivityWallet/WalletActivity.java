package com.briletra.a.Store.ActivityWallet;

import android.os.Bundle;

import com.briletra.a.chat.activity.BaseActivity;
import com.briletra.a.jewelryfans.R;

/**
 * Shows only the wallet layout; there is no logic of its own.
 */
public class WalletActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallet_activity);
	}
}
