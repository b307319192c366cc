package com.briletra.a.common;

import android.os.Bundle;

import com.android.ui.swipebacklayout.lib.app.SwipeBackActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BaseActivity extends SwipeBackActivity {
	public Bundle mBundle;
	public ImageLoader mImageLoader;
	public void getData(){
		mBundle = getIntent().getExtras();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mImageLoader = ImageLoader.getInstance();
		// Runs after super.onCreate. mBundle holds the launching intent's extras and is null when
		// there are none.
		getData();
	}

}
