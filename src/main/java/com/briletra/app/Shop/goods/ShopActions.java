/*
 * Collects static helpers for the shop pages. Some build a Bundle or Intent and start a page;
 * others post a vote, follow, comment or deletion through AsyncHttpRequest without caching. Each
 * request is paired with a listener class that turns the reply into a toast, dismissal of a shared
 * LoadingDialog and a ResultCallback call, with null on most failure paths. createVote,
 * postComment, deleteGoodComment and createBrandCollect show the dialog before posting, and their
 * listeners dismiss it. createCollect and postContent show none.
 */
package com.briletra.app.Shop.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.http.AsyncHttpRequest;
import com.android.util.IntentUtils;
import com.android.util.ToastUtils;
import com.briletra.app.Shop.activity.CreateGoodCommentActivity_;
import com.briletra.app.Shop.activity.ShopBrandActivity_;
import com.briletra.app.Shop.activity.ShopGoodDetailActivity_;
import com.briletra.app.Topic.activity.ShareActivity_;
import com.briletra.a.Topic.entity.Collect;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.bean.Brand;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.BrandsCommentResult;
import com.briletra.a.result.BrandsListResult;
import com.briletra.a.result.GoodDetailResult;
import com.briletra.a.result.GoodsListResult;
import com.briletra.a.tryin.camera.ActivityCapture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopActions {

	/**
	 * Receives the listener's payload: a Good, Brand, Collect or full result on success, and null
	 * on most failures.
	 */
	public interface ResultCallback<T> {
		void onResult(T result);
	}

	/**
	 * Log tag used by the listener classes of this package.
	 */
	static final String TAG = ShopActions.class.getSimpleName();

	/**
	 * 启动试戴拍照页面，请求码2013
	 * 
	 * @param activity
	 * @param goodId
	 */
	public static void openCapture(Activity activity, int goodId) {
		// The caller's onActivityResult sees the reply under request code 2013, and the product id
		// travels in the good_id extra.
		Intent localIntent = new Intent(activity, ActivityCapture.class);
		localIntent.putExtra("good_id", goodId);
		activity.startActivityForResult(localIntent, 2013);
	}

	/**
	 * 按数量从大到小排序，返回“键(数量)”形式的列表
	 * 
	 * @param map
	 * @return
	 */
	public static List<String> sortByCount(Map<String, Integer> map) {
		// A null map returns this empty list.
		List<String> countLabels = new ArrayList<String>();
		if (map != null) {
			// Keys are taken in the map's iteration order, and countArr is filled in that same
			// order, so keys[n] and countArr[n] stay paired.
			String[] keys = map.keySet().toArray(new String[0]);
			int[] countArr = new int[keys.length];
			String key;
			Integer val;
			int i;
			int j;
			// map转数组
			for (i = 0, j = 0; j < keys.length; i++) {
				val = map.get(keys[j]);
				countArr[i] = val;
				j++;
			}
			// 数组冒泡排序
			for (i = 0; i < countArr.length; i++) {
				// Ascending bubble sort that swaps keys in step with counts. The strict comparison
				// leaves equal counts in their original order.
				for (j = 0; j < countArr.length - i - 1; j++) {
					if (countArr[j] > countArr[j + 1]) {
						val = countArr[j];
						countArr[j] = countArr[j + 1];
						countArr[j + 1] = val;
						key = keys[j];
						keys[j] = keys[j + 1];
						keys[j + 1] = key;
					}
				}
			}

			// Reading the sorted arrays backwards yields descending order: for {a=3, b=1, c=2} the
			// result is ["a(3)", "c(2)", "b(1)"], and tied counts come out in reverse iteration
			// order.
			for (i = countArr.length - 1; i >= 0; i--) {
				countLabels.add(keys[i] + "(" + countArr[i] + ")");
			}
		}
		return countLabels;
	}

	/**
	 * 发送创建投票请求
	 * 
	 * @param goodId
	 * @param voteId
	 */
	public static void createVote(Activity activity, int goodId, int voteId,
			ResultCallback callback) {
		// VoteListener dismisses this dialog on both success and failure.
		LoadingDialog.getInstance(activity).showWithMessage("");
		Map<String, String> params = new HashMap<String, String>();
		// Both ids are sent as decimal strings.
		params.put("good_id", "" + goodId);
		params.put("vote_id", "" + voteId);

		VoteListener listener = new VoteListener(callback, activity);
		AsyncHttpRequest.onPostRequestWithoutCache(activity,
				Buy5Interface.GOODS_CREATE_VOTE_URL, params, listener,
				GoodDetailResult.class);
	}

	/**
	 * 产品创建关注
	 * 
	 * @param goodId
	 *            产品ID
	 */
	public static void createCollect(final Activity activity, int goodId,
			ResultCallback<Collect> callback) {
		// No loading dialog is shown here, and CollectListener never dismisses one.
		Map<String, String> params = new HashMap<String, String>();
		params.put("good_id", "" + goodId);

		CollectListener listener = new CollectListener(callback, activity);
		AsyncHttpRequest.onPostRequestWithoutCache(activity,
				Buy5Interface.GOODS_CREATE_COLLECT_URL, params, listener,
				GoodsListResult.class);
	}

	/**
	 * 发送创建评论请求
	 * 
	 * @param activity
	 * @param goodId
	 * @param content
	 * @param callback
	 */
	public static void createGoodComment(Activity activity, int goodId,
			String content, ResultCallback callback) {
		String key = "good_id";
		String value = String.valueOf(goodId);
		String url = Buy5Interface.GOODS_CREATE_COMMENT_URL;
		// GoodDetailResult is the type the reply is parsed into; CommentListener hands it whole to
		// the callback.
		postContent(activity, url, key, value, content, callback,
				GoodDetailResult.class);
	}

	/**
	 * Posts a comment from the good detail page's inline input. Empty text is refused here with a
	 * toast, because that page sends whatever the input holds.
	 */
	public static void sendComment(Activity activity, int goodId,
			String content, ResultCallback callback) {
		// The caller passes the trimmed input, so whitespace-only text counts as empty here.
		if (TextUtils.isEmpty(content)) {
			ToastUtils.show(activity, "评论内容不能为空");
			return;
		}
		createGoodComment(activity, goodId, content, callback);
	}

	/**
	 * 开启品牌详情页
	 * 
	 * @param activity
	 */
	public static void openBrandPage(Activity activity, Bundle paramBundle) {
		IntentUtils.startActivity(activity, ShopBrandActivity_.class,
				paramBundle);
	}

	/**
	 * 开启写评论页面
	 * 
	 * @param activity
	 */
	public static void openCreateComment(Activity activity,
			Bundle paramBundle, int requestCode) {
		IntentUtils.startActivityForResultBottomIn(activity,
				CreateGoodCommentActivity_.class, paramBundle, requestCode);
	}

	/**
	 * 删除品牌评论
	 * 
	 * @param activity
	 * @param commentId
	 * @param callback
	 */
	public static void deleteBrandComment(Activity activity, String commentId,
			final ResultCallback callback) {
		String url = Buy5Interface.BRANDS_DELETE_COMMENT_URL;
		// Passing Brand.class makes GenericDeleteListener give the callback the Brand from the
		// reply.
		postComment(activity, url, commentId, callback, Brand.class);
	}

	/**
	 * 打开品牌详情页面
	 * 
	 * @param brand_id
	 * @param brand_cname
	 * @param brand_tab_type
	 */
	public static void openBrand(final Activity activity, String brand_id,
			String brand_cname, int brand_tab_type) {
		Bundle paramBundle = new Bundle();
		// Each argument travels under its own name as the bundle key.
		paramBundle.putString("brand_id", brand_id);
		paramBundle.putString("brand_cname", brand_cname);
		paramBundle.putInt("brand_tab_type", brand_tab_type);
		openBrandPage(activity, paramBundle);
	}

	/**
	 * 品牌评论
	 * 
	 * @param activity
	 * @param brandId
	 * @param content
	 * @param callback
	 */
	public static void createBrandComment(Activity activity, String brandId,
			String content, ResultCallback callback) {
		String key = "brand_id";
		String value = brandId;
		String url = Buy5Interface.BRANDS_CREATE_COMMENT_URL;
		// BrandsCommentResult must be a Buy5Result subtype, because CommentListener casts the
		// parsed reply to one.
		postContent(activity, url, key, value, content, callback,
				BrandsCommentResult.class);
	}

	/**
	 * 删除评论请求
	 * 
	 * @param activity
	 * @param commentId
	 * @param callback
	 */
	public static void postComment(Activity activity, String url,
			String commentId, ResultCallback callback, Class resultClass) {
		// Sends comment_id to url and shows the dialog that GenericDeleteListener dismisses on
		// both paths.
		LoadingDialog.getInstance(activity).showWithMessage("");
		Map<String, String> params = new HashMap<String, String>();
		params.put("comment_id", "" + commentId);

		GenericDeleteListener listener = new GenericDeleteListener(
				resultClass, callback, activity);

		// The reply is always parsed as GoodDetailResult; resultClass only selects which part the
		// callback receives.
		AsyncHttpRequest.onPostRequestWithoutCache(activity, url, params,
				listener, GoodDetailResult.class);
	}

	/**
	 * 开启评论编辑页面
	 * 
	 * @param activity
	 *            当前Activity
	 * @param idKey
	 *            传递idKey的键名
	 * @param idValue
	 *            传递idKey的键值
	 * @param content
	 *            评论内容
	 * @param commentType
	 *            评论类型
	 * @param toUserId
	 *            被回复用户id
	 * @param hint
	 *            输入提示框文字
	 * @param requestCode
	 *            请求码
	 */
	public static void openCommentEditor(Activity activity, String idKey,
			String idValue, String content, int commentType,
			String toUserId, String hint, int requestCode) {
		Bundle paramBundle = new Bundle();
		// The editor gets the key name under key_id and the id under that key itself. For idKey
		// "good_id" and idValue "12", the bundle holds key_id="good_id" and good_id="12".
		paramBundle.putString("key_id", idKey);
		paramBundle.putString(idKey, idValue);
		paramBundle.putString("content", content);
		paramBundle.putInt("good_comment_type", commentType);
		paramBundle.putString("to_user_id", toUserId);
		paramBundle.putString("hint", hint);
		openCreateComment(activity, paramBundle, requestCode);
	}

	public static void shareContent(Activity activity, String share_url,
			String share_title, String share_summary, String share_image) {
		Bundle bundle = new Bundle();
		bundle.putString("share_url", share_url);
		bundle.putString("share_title", share_title);
		bundle.putString("share_summary", share_summary);
		bundle.putString("share_image", share_image);
		IntentUtils.startActivityFromBottomIn(activity, ShareActivity_.class,
				bundle);
	}

	/**
	 * 发布评论的公用方法
	 * 
	 * @param activity
	 * @param url
	 * @param key_id
	 * @param value_id
	 * @param content
	 * @param callback
	 */
	public static void postContent(Activity activity, String url,
			String key_id, String value_id, String content,
			ResultCallback callback, Class resultClass) {
		Map<String, String> params = new HashMap<String, String>();
		// The id goes under the caller's key, such as brand_id for a brand or good_id for a
		// product, next to the text under content.
		params.put(key_id, value_id);
		params.put("content", content);

		CommentListener listener = new CommentListener(callback, activity);
		AsyncHttpRequest.onPostRequestWithoutCache(activity, url, params,
				listener, resultClass);
	}

	/**
	 * 设置点赞图标
	 * 
	 * @param enable
	 * @param like_I
	 */
	public static void setLikeIcon(boolean enable, ImageView like_I) {
		// true shows like_btn_sel and false shows like_violet.
		if (enable) {
			like_I.setImageResource(R.drawable.like_btn_sel);
		} else {
			like_I.setImageResource(R.drawable.like_violet);
		}
	}

	/**
	 * 打开产品详情页面
	 * 
	 * @param activity
	 * @param goodId
	 */
	public static void openGoodDetail(Activity activity, final int goodId) {
		Bundle paramBundle = new Bundle();
		// good_id is stored as an int, unlike brand_id, which openBrand stores as a String.
		paramBundle.putInt("good_id", goodId);
		openGoodDetailPage(activity, paramBundle);
	}

	/**
	 * 删除产品评论请求
	 * 
	 * @param activity
	 * @param commentId
	 * @param callback
	 */
	public static void deleteGoodComment(Activity activity, int commentId,
			ResultCallback callback) {
		// DeleteCommentListener dismisses this dialog on both outcomes.
		LoadingDialog.getInstance(activity).showWithMessage("");
		Map<String, String> params = new HashMap<String, String>();
		// The int id is sent as a decimal string.
		params.put("comment_id", "" + commentId);

		DeleteCommentListener listener = new DeleteCommentListener(callback,
				activity);
		AsyncHttpRequest.onPostRequestWithoutCache(activity,
				Buy5Interface.GOODS_DELETE_COMMENT_URL, params, listener,
				GoodDetailResult.class);
	}

	/**
	 * 开启产品详情页
	 * 
	 * @param activity
	 * @param paramBundle
	 */
	public static void openGoodDetailPage(Activity activity, Bundle paramBundle) {
		IntentUtils.startActivity(activity, ShopGoodDetailActivity_.class,
				paramBundle);
	}

	/**
	 * 创建品牌关注
	 * 
	 * @param activity
	 * @param brand_id
	 * @param callback
	 */
	public static void createBrandCollect(Activity activity, String brand_id,
			ResultCallback callback) {
		LoadingDialog.getInstance(activity).showWithMessage("");

		BrandCollectListener listener = new BrandCollectListener(callback,
				activity);

		Map<String, String> params = new HashMap<String, String>();
		// The caller's brand_id string is sent unchanged.
		params.put("brand_id", brand_id);
		AsyncHttpRequest.onPostRequestWithoutCache(activity,
				Buy5Interface.BRANDS_CREATE_COLLECT_URL, params, listener,
				BrandsListResult.class);
	}

}
