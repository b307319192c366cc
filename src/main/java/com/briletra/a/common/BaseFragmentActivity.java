/*
 * Base screen with a left sliding menu, a double-press back exit and in-app chat notifications.
 * onCreate sets the menu's behind view, fills it with a fresh menu fragment and configures the
 * SlidingMenu. onResume rebuilds that fragment and registers the chat listener, which onPause
 * removes, so new-message notices arrive only while the screen is in front. The listener hands
 * each new message to notifyNewMessage on the main thread.
 */
package com.briletra.a.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.android.imageloader.Buy5ImageLoader;
import com.android.ui.slidingmenu.lib.SlidingMenu;
import com.android.ui.slidingmenu.lib.app.SlidingFragmentActivity;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMEventListener;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMNotifierEvent;
import com.easemob.chat.NotificationCompat;
import com.easemob.util.EasyUtils;
import com.briletra.a.Home.activity.SlidingFragment_;
import com.briletra.a.chat.utils.CommonUtils;
import com.briletra.a.jewelryfans.R;

public class BaseFragmentActivity extends SlidingFragmentActivity {
	private final static int notifiId = 11;
	public Buy5ImageLoader mImageLoader;
	public SlidingMenu mSlidingMenu;
	public Fragment mFrag;
	protected NotificationManager notificationManager;
	private long touchTime = 0;
	/**
	 * Two presses of back within this many milliseconds exit the app. touchTime holds the first
	 * press and starts at 0, so the first press always shows the toast.
	 */
	private long touchInterval = 2 * 1000;

	// 返回键：侧边栏打开时关闭侧边栏，否则两次按下退出程序
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			if (mSlidingMenu.isMenuShowing()) {
				mSlidingMenu.toggle();
			} else {
				boolean result = true;
				long currentTime = System.currentTimeMillis();

				// With a first press at 0 ms, a second press at 1500 ms exits, while one at 2500
				// ms shows the toast again and becomes the new first press.
				if ((currentTime - touchTime) >= touchInterval) {

					Util.showToast(
							BaseFragmentActivity.this,
							"再按一次退出示例应用");
					touchTime = currentTime;
				} else {
					// 退出动作
					try {
						// Waits one second, then ends the process with status 1 whether or not the
						// wait was interrupted.
						Thread.sleep(1 * 1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					} finally {
						System.exit(1);
					}
					result = super.dispatchKeyEvent(event);
				}
				return result;
			}
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}

	}

	protected void notifyNewMessage(EMMessage message) {
		// 如果程序在前台，则在通知栏显示提示
		if (EasyUtils.isAppRunningForeground(BaseFragmentActivity.this)) {
			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
					.setSmallIcon(getApplicationInfo().icon)
					.setWhen(System.currentTimeMillis()).setAutoCancel(true);
			String ticker = CommonUtils.getMessageDigest(message, this);
			if (message.getType() == EMMessage.Type.TXT)
				ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
			mBuilder.setTicker(message.getFrom() + ": " + ticker);
			Notification notification = mBuilder.build();
			// The fixed id means each notice replaces the one before rather than stacking.
			notificationManager.notify(notifiId, notification);
			notificationManager.cancel(notifiId);
		}
	}

	/**
	 * Hears the chat service's new messages while this screen is in front and posts them with
	 * notifyNewMessage, on the main thread whichever thread the service delivers on.
	 */
	private final EMEventListener newMessageListener = new EMEventListener() {
		@Override
		public void onEvent(final EMNotifierEvent event) {
			if (event.getEvent() == EMNotifierEvent.Event.EventNewMessage) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						notifyNewMessage((EMMessage) event.getData());
					}
				});
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The behind view must be set before refreshSlidingFragment, since the menu fragment goes
		// into menu_frame inside it.
		setBehindContentView(R.layout.menu_frame);

		// 刷新侧边栏
		refreshSlidingFragment();
		// configure the SlidingMenu
		mSlidingMenu = getSlidingMenu();
		mSlidingMenu.setMode(SlidingMenu.LEFT);
		// 设置滑动菜单阴影效果
		mSlidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		mSlidingMenu.setShadowDrawable(R.drawable.shadow);
		// 设置滑动菜单视图的宽度偏移量
		mSlidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		// 设置渐入渐出效果的值

		mSlidingMenu.setFadeDegree(0.1f);
		mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

	}

	/**
	 * 刷新左侧边栏
	 */
	public void refreshSlidingFragment() {
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		mFrag = new SlidingFragment_();
		transaction.replace(R.id.menu_frame, mFrag);
		// Allowing state loss lets the replace run from onResume without throwing even after state
		// was saved.
		transaction.commitAllowingStateLoss();
	}

	@Override
	protected void onResume() {
		super.onResume();

		EMChatManager.getInstance().activityResumed();
		EMChatManager.getInstance().registerEventListener(newMessageListener);
		refreshSlidingFragment();
	}

	@Override
	protected void onPause() {
		EMChatManager.getInstance().unregisterEventListener(newMessageListener);
		super.onPause();
	}
}
