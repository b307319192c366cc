package com.briletra.a.Store.ActivityGood;

import android.os.Bundle;

import com.briletra.a.chat.activity.BaseActivity;
import com.briletra.a.jewelryfans.R;

/**
 * Shows the activity_auth_name layout and adds nothing beyond BaseActivity.
 */
public class AuthNameActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_auth_name);
	}

}
