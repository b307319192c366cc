package com.briletra.a.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.ui.swipebacklayout.lib.app.SwipeBackActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BaseActivity extends SwipeBackActivity {
	public Bundle mBundle;
	public ImageLoader mImageLoader;
	/** Delivers the screen's own messages to handler(Message) on the main thread. */
	private final Handler messageHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			handler(msg);
		}
	};

	/** Hands a message to handler(Message) on the main thread, after the current step. */
	public void sendEmptyMessage(int what) {
		messageHandler.sendEmptyMessage(what);
	}

	/** Where a screen handles its messages; the base has none of its own. */
	public void handler(Message msg) {
	}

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
