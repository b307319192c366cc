/*
 * Acts on JPush events for the receiver. Registration, connection, received-notification and
 * rich-push events are only logged, and a custom message is shown as a toast. An opened
 * notification becomes a screen: the "t" field of its extra JSON picks the target and its "id"
 * field the item, and each screen is started with new-task and clear-top flags. One shared
 * instance is created lazily by getInstance, and it holds no other state.
 */
package com.briletra.a.Push.handler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.android.util.Logs;
import com.android.util.ToastUtils;
import com.briletra.a.Home.activity.MainActivity_;
import com.briletra.app.My.activity.MyNotifyActivity_;
import com.briletra.app.Shop.activity.BrandsListActivity_;
import com.briletra.app.Shop.activity.GoodsListActivity_;
import com.briletra.app.Shop.activity.ShopBrandActivity_;
import com.briletra.app.Shop.activity.ShopGoodDetailActivity_;
import com.briletra.app.Topic.activity.CommentDetailActivity_;
import com.briletra.app.Topic.activity.TopicDetailActivity_;
import com.briletra.web.Webdetail.ArticleActivity_;
import com.briletra.a.bean.PushNotify;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageHandler {
	private static PushMessageHandler instance;
	private static final String TAG = PushMessageHandler.class.getSimpleName();

	private PushMessageHandler() {

	}

	/**
	 * Creates the instance on the first call and returns that same one on every later call.
	 */
	public static PushMessageHandler getInstance() {
		if (instance == null) {
			instance = new PushMessageHandler();
		}
		return instance;
	}

	private void openMainActivity(Context context) {
		startActivityWithExtras(context, MainActivity_.class, null);
	}
	
	/**
	 * A null context skips the start without any message; a null bundle starts the screen with no
	 * extras.
	 */
	private void startActivityWithExtras(Context context,Class<?> activity,Bundle bundle){
		if(context != null){
			Intent intent = new Intent(context, activity);
			// NEW_TASK lets a non-activity context, such as a receiver's, start the screen;
			// CLEAR_TOP drops the screens above an existing instance of the target in its task.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			if(bundle != null){
				intent.putExtras(bundle);
			}
			context.startActivity(intent);
		}
	}

	/**
	 * The caller passes the notification's id field as the page URL and its content title as the
	 * page title.
	 */
	private void openArticle(Context context, String title,String url) {
		Bundle bundle=new Bundle();
    	bundle.putString("article_url", url);
    	bundle.putString("article_title", title);
    	Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setClass(context, ArticleActivity_.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	private void openSysMessage(Context context, String id) {
		Bundle bundle = new Bundle();
		bundle.putInt("type", 4);
		bundle.putString("title", "系统消息");

		startActivityWithExtras(context, MyNotifyActivity_.class, bundle);
	}

	private void openBrandsList(Context context, String id) {
		startActivityWithExtras(context, BrandsListActivity_.class, null);
	}

	private void openGoodsList(Context context, String id) {
		startActivityWithExtras(context, GoodsListActivity_.class, null);
	}

	/**
	 * Parses the whole extras bundle into a PushNotify and toasts its text form, the same text
	 * Buy5PushShowActivity shows.
	 */
	private void showCustomToast(Context context, Bundle extras) {
		PushNotify message = PushNotify.getPushNotify(extras);
		ToastUtils.show(context, message.toString());
	}

	/**
	 * Type 2 makes openComment tag the comment as coming from the brand module.
	 */
	private void openBrandComment(Context context, String id) {
		openComment(context, id, 2);
	}

	/**
	 * The brand page opens on tab 0 with an empty Chinese name; only the pushed id identifies the
	 * brand.
	 */
	private void openBrand(Context context, String id) {
		Bundle bundle = new Bundle();
		bundle.putString("brand_id", id);
		bundle.putString("brand_cname", "");
		bundle.putInt("brand_tab_type", 0);

		startActivityWithExtras(context, ShopBrandActivity_.class, bundle);
	}

	/**
	 * Type 1 makes openComment tag the comment as coming from the goods module.
	 */
	private void openGoodComment(Context context, String id) {
		openComment(context, id, 1);
	}

	/**
	 * 将所有的 intent extra 数据拼成字符串
	 */
	public String bundleToString(Bundle bundle) {
		// The notification id is read as an int and the connection flag as a boolean, every other
		// key as a string, and each key-value pair starts on a new line.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:"
						+ bundle.getBoolean(key));
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	public void onConnectionChanged(Context context, Intent intent) {
		// Defaults to false when the extra is absent.
		boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE,
				false);
		Logs.v(TAG, intent.getAction() + " connected state change to "
				+ connected);
	}

	public void onRegistrationId(Context context, Bundle bundle) {
		String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
		Logs.v(TAG, "接收Registration Id : " + regId);
	}

	public void openTopic(Context context, String id) {
		Intent topic = new Intent(context, TopicDetailActivity_.class);
		topic.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		topic.putExtra("topic_id", id);

		context.startActivity(topic);
	}

	/**
	 * Any type other than 0, 1 or 2 falls back to the topic module; for example, a call with id
	 * "12" and type 5 sends module_topic with comment_id "12".
	 */
	public void openComment(Context context, String id, int type) {
		Intent comment = new Intent(context, CommentDetailActivity_.class);

		switch (type) {
		// 主题详情
		case 0:
			comment.putExtra("comment_detail_from_module", "module_topic");
			break;
		// 商品
		case 1:
			comment.putExtra("comment_detail_from_module", "module_goods");
			break;
		// 品牌
		case 2:
			comment.putExtra("comment_detail_from_module", "module_brands");
			break;
		// 默认是主题
		default:
			comment.putExtra("comment_detail_from_module", "module_topic");
			break;
		}
		comment.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		comment.putExtra("comment_id", id);
		context.startActivity(comment);
	}

	public void onCustomMessage(Context context, Bundle bundle) {
		// The message is only logged here; the toast text is built from the whole bundle by
		// showCustomToast.
		String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
		Logs.v(TAG, "接收到推送下来的自定义消息: " + message);
		showCustomToast(context, bundle);
	}

	public void openGoodDetail(Context context, String id) {
		Intent good_detail = new Intent(context, ShopGoodDetailActivity_.class);
		Bundle bundle = new Bundle();
		// Integer.parseInt throws NumberFormatException for a non-numeric id, which
		// onNotificationOpened catches. This screen gets the id as an int, while the other screens
		// get string ids.
		bundle.putInt("good_id", Integer.parseInt(id));
		good_detail.putExtras(bundle);
		good_detail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(good_detail);
	}

	public void onNotificationId(Context context, Bundle bundle) {
		// Only logged; no screen opens when a notification merely arrives.
		int id = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
		Logs.v(TAG, "接收到推送下来的通知的ID: " + id);

	}

	public void onNotificationOpened(Context context, Bundle bundle) {
		Logs.v(TAG, "用户点击打开了通知");
		PushNotify pushData = PushNotify.getPushNotify(bundle);

		// The extra string must be a JSON object such as {"t":"Good","id":"42"}, which opens the
		// good detail for 42.
		String extras = pushData.getExtra();
		Logs.v("Buy5Receiver", "extras:" + extras);
		
		try {
			JSONObject jsonObject = new JSONObject(extras);
			// A missing "t" becomes an empty string, which matches no case and opens the main
			// screen, and a missing "id" becomes "0". Spaces around the module name are trimmed,
			// but its case must match exactly.
			String module = jsonObject.optString("t", "").trim();
			String param_id = jsonObject.optString("id", "0");
			switch (module) {
			case "Topic":
				openTopic(context, param_id);
				break;
			case "TopicComment":
				openComment(context, param_id, 0);
				break;
			case "Good":
				openGoodDetail(context, param_id);
				break;
			case "GoodComment":
				openGoodComment(context, param_id);
				break;
			case "Brand":
				openBrand(context, param_id);
				break;
			case "BrandComment":
				openBrandComment(context, param_id);
				break;
			case "GoodList":
				openGoodsList(context, param_id);
				break;
			case "BrandList":
				openBrandsList(context, param_id);
				break;
			case "SysMessage":
				openSysMessage(context, param_id);
				break;
			case "Web":
				openArticle(context,pushData.getNotification_content_title(),param_id);
				break;
			default:
				openMainActivity(context);
				break;

			}
		} catch (JSONException e) {
			// Malformed JSON only prints a stack trace, and no screen is opened.
			e.printStackTrace();
		} catch (NumberFormatException e) {
			// A good id that is not a decimal integer also only prints a stack trace.
			e.printStackTrace();
		}
	}

	public void onRichPushCallback(Context context, Bundle bundle) {
		Logs.v(TAG, "用户收到到RICH PUSH CALLBACK: " + bundleToString(bundle));
	}
}
