package com.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.briletra.a.jewelryfans.R;

/**
 * Starts the app's screens. Screens read their arguments from the intent's extras bundle, so the
 * caller's bundle is attached as extras (null means no arguments).
 */
public class IntentUtils {

	/**
	 * The shop page; named by class name so that this utility package does not depend on the
	 * app's screens. It reads "shop_id" (long) and "fx_state" (int) from its extras.
	 */
	private static final String SHOP_DETAIL_ACTIVITY = "com.briletra.a.Store.ActivityGood.StoreDetailActivity_";

	public static void startActivity(Context context, Intent intent) {
		// Outside an activity (application or service context) Android requires a new task.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public static void startActivity(Context context, Class<?> cls, Bundle extras) {
		startActivity(context, createIntent(context, cls, extras));
	}

	/**
	 * The result comes back to activity.onActivityResult with requestCode.
	 */
	public static void startActivityForResult(Activity activity, Class<?> cls, Bundle extras,
			int requestCode) {
		activity.startActivityForResult(createIntent(activity, cls, extras), requestCode);
	}

	/**
	 * Like startActivityForResult, for screens that slide up from the bottom (editors, sheets).
	 */
	public static void startActivityForResultBottomIn(Activity activity, Class<?> cls,
			Bundle extras, int requestCode) {
		startActivityForResult(activity, cls, extras, requestCode);
		activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
	}

	/**
	 * Like startActivity, for screens that slide up from the bottom (share sheet).
	 */
	public static void startActivityFromBottomIn(Activity activity, Class<?> cls, Bundle extras) {
		startActivity(activity, cls, extras);
		activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
	}

	/**
	 * Opens the page of the shop that sells a good (from an order). The shop's type is the
	 * distribution state the page lists goods for, liveId the id of the shop to show.
	 */
	public static void startShopDetailActivity(Activity activity, int type, long liveId,
			String title) {
		Bundle extras = new Bundle();
		extras.putLong("shop_id", liveId);
		extras.putInt("fx_state", type);
		extras.putString("title", title);
		Intent intent = new Intent();
		intent.setClassName(activity, SHOP_DETAIL_ACTIVITY);
		intent.putExtras(extras);
		startActivity(activity, intent);
	}

	private static Intent createIntent(Context context, Class<?> cls, Bundle extras) {
		Intent intent = new Intent(context, cls);
		if (extras != null) {
			intent.putExtras(extras);
		}
		return intent;
	}
}
