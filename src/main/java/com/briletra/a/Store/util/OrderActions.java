package com.briletra.a.Store.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.android.http.common.HttpResponseListener;
import com.android.http.service.Buy5HttpService;
import com.android.util.IntentUtils;
import com.briletra.a.Store.ActivityOrder.BuyCommentActivity_;
import com.briletra.a.Store.ActivityOrder.DispatchsActivity_;
import com.briletra.a.Store.ActivityOrder.OrderPayActivity_;
import com.briletra.a.Store.ActivityOrder.SaleApplyActivity_;
import com.briletra.a.bean.Order;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.activity.HelperActivity_;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.ShopsResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The order steps shared by the order screens: opening the next screen of an order (pay, rate,
 * ship, after-sale), the requests that move an order to another state, and chat with the other
 * party of an order.
 */
public final class OrderActions {

	/** Told when a chat cannot be opened because the other party has no chat account. */
	public interface ChatCallback {
		void onChatFailed(String message);
	}

	private OrderActions() {
	}

	/** Opens the chat with the other party of an order (the chat screen takes its account as "userId"). */
	public static void startChat(Activity activity, String imUser, String nickName, ChatCallback callback) {
		if (TextUtils.isEmpty(imUser)) {
			callback.onChatFailed("对方暂时无法聊天");
			return;
		}
		Intent intent = new Intent(activity, HelperActivity_.class);
		intent.putExtra("userId", imUser);
		intent.putExtra("nick_name", nickName);
		IntentUtils.startActivity(activity, intent);
	}

	/** The after-sale screen's way to reach the seller; the same chat as startChat. */
	public static void openChat(Activity activity, String imUser, String nickName, ChatCallback callback) {
		startChat(activity, imUser, nickName, callback);
	}

	/** Asks for a refund (thType 1) or a return with refund (thType 2) of an order. */
	public static void applyRefund(Activity activity, Order order, int thType) {
		Bundle args = new Bundle();
		args.putSerializable("order", order);
		args.putInt("th_type", thType);
		IntentUtils.startActivity(activity, SaleApplyActivity_.class, args);
	}

	/** Sends the after-sale request; images are the uploaded photo urls, or null. */
	public static void applyAfterSale(Activity activity, String orderId, int thType, String reason, List<String> images,
			HttpResponseListener callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("order_id", Util.encrypt(orderId));
		params.put("th_type", String.valueOf(thType));
		params.put("reason", reason);
		if (images != null) {
			params.put("images", TextUtils.join(",", images));
		}
		Buy5HttpService.onPost(activity, Buy5Interface.ORDERS_TH_URL, params, callback, Buy5Result.class);
	}

	/** The seller agrees to a return; state is the after-sale state the order moves to. */
	public static void agreeReturn(Activity activity, String orderId, int state, HttpResponseListener callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("state", String.valueOf(state));
		postAction(activity, orderId, "agree_return", params, callback);
	}

	/**
	 * Posts one step of an order: "receipt" (buyer got the goods), "return_receipt" (seller got
	 * the return back), "agree_refund", "refuse_refund", "refuse_return", "refuse_receipt".
	 */
	public static void updateOrder(Activity activity, String orderId, String action, HttpResponseListener callback) {
		postAction(activity, orderId, action, new HashMap<String, String>(), callback);
	}

	private static void postAction(Activity activity, String orderId, String action, Map<String, String> params,
			HttpResponseListener callback) {
		params.put("order_id", Util.encrypt(orderId));
		params.put("act", action);
		Buy5HttpService.onPost(activity, Buy5Interface.ORDERS_ACTION_URL, params, callback, Buy5Result.class);
	}

	/** Opens the cashier for an order. */
	public static void goToPay(Activity activity, String orderId, String shopName, float price, String payPrice) {
		Bundle args = new Bundle();
		args.putString("order_id", orderId);
		args.putString("shop_name", shopName);
		args.putFloat("price", price);
		args.putString("pay_price", payPrice);
		IntentUtils.startActivity(activity, OrderPayActivity_.class, args);
	}

	/** Goods price times number plus the fare, the amount an order costs. */
	public static float computeTotalPrice(float goodPrice, int goodNumber, float farePrice) {
		return goodPrice * goodNumber + farePrice;
	}

	/** Opens the rating screen for a received order. */
	public static void goToComment(Activity activity, String orderId, String shopName, String cover, String title,
			float price, int number) {
		Bundle args = new Bundle();
		args.putString("order_id", orderId);
		args.putString("shop_name", shopName);
		args.putString("good_cover", cover);
		args.putString("good_title", title);
		args.putFloat("good_price", price);
		args.putInt("good_number", number);
		IntentUtils.startActivity(activity, BuyCommentActivity_.class, args);
	}

	/** Opens the shipping form: type 1 the seller ships, 2 the buyer sends a return back. */
	public static void selectExpress(Activity activity, String orderId, int type) {
		Bundle args = new Bundle();
		args.putString("order_id", orderId);
		args.putInt("type", type);
		IntentUtils.startActivity(activity, DispatchsActivity_.class, args);
	}

	/** Greys the fare line (everything after the first line) of the goods count text. */
	public static CharSequence formatFareText(String text) {
		SpannableString span = new SpannableString(text);
		int index = text.indexOf('\n');
		if (index >= 0) {
			span.setSpan(new ForegroundColorSpan(Color.GRAY), index, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return span;
	}

	/**
	 * Collects the shop, or un-collects it when already collected; the answer carries the shop with
	 * its new is_collect and collects_count.
	 */
	public static void requestCollectState(Activity activity, String shopId,
			HttpResponseListener<ShopsResult> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("shop_id", shopId);
		Buy5HttpService.onPost(activity, Buy5Interface.SHOPS_CREATE_COLLECT_URL, params, callback,
				ShopsResult.class);
	}

	/** Shows the collect button's text; a collected shop (isCollect 1) is greyed out. */
	public static void showCollectState(Activity activity, int isCollect, TextView button, String text) {
		button.setText(text);
		button.setTextColor(isCollect == 1 ? Color.parseColor("#999999") : Color.parseColor("#6b4fb3"));
	}

	/** Labels a shop score (0 to 5) against the usual 4.5: 高 above, 平 at, 低 below. */
	public static void showScoreLevel(Activity activity, TextView view, float score) {
		if (score > 4.5f) {
			view.setText("高");
			view.setTextColor(Color.parseColor("#e4393c"));
		} else if (score == 4.5f) {
			view.setText("平");
			view.setTextColor(Color.parseColor("#ff9900"));
		} else {
			view.setText("低");
			view.setTextColor(Color.parseColor("#4caf50"));
		}
	}
}
