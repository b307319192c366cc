package com.briletra.a.Store.ActivityGood;

import android.app.Activity;
import android.os.Bundle;

import com.briletra.a.jewelryfans.R;

public class StoreManagerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_manager_activity);
	}

}
