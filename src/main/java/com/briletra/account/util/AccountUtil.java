/*
 * Static helpers for the signed-in account. They send the login, third-party login, number-check
 * and logout requests through AsyncHttpRequest and keep the result in shared preferences. The
 * account is one Gson JSON string under account_pre/account_key; saveAccount clears that
 * preference file and then rewrites the whole account. The chat credentials are kept apart under
 * huanxin_im. The response listeners in this package save the account before calling back, so
 * callers can read it with getAccountResult.
 */
package com.briletra.account.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.http.AsyncHttpRequest;
import com.android.http.Json4Buy5Object;
import com.android.util.Logs;
import com.android.util.PreferencesUtils;
import com.briletra.a.Topic.entity.Im;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.common.Util;
import com.briletra.a.result.AccountResult;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.MyInfo;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户登录工具类 注意保存用户信息和更新用户信息
 */
@SuppressWarnings("static-access")
public class AccountUtil {

	// 登录成功后是否进入关注页面
	public static boolean focusPending = false;

	/** 注册或重置密码后用于自动登录的手机号和密码，只留在内存里 */
	private static String registerInfo = "";

	/**
	 * 获取已登录用户的id 如果用户未登录返回空字符串
	 */
	public static String getUserId(Context context) {
		User user = getUser(context);
		return (user != null) ? user.getUser_id() : "";
	}

	/**
	 * For a failed mobile login the listeners pass null, so implementations must accept null.
	 */
	public interface AccountCallback {
		public void handlerAccount(AccountResult accountResult);
	}

	/**
	 * 手机号密码登录
	 * 
	 * @param mobile
	 *            手机号码
	 * @param password
	 *            密码
	 */
	public static void login(Activity activity, String mobile, String password, AccountCallback callback) {

		PostResponseListener listener = new LoginListener(activity, callback);

		Map<String, String> params = Util.getParamsMap(activity);
		params.put("mobile", mobile);
		// Only the encrypted password is sent; the map starts from the common parameters that
		// Util.getParamsMap supplies.
		params.put("password", Util.encrypt(password));

		AsyncHttpRequest.onPostRequest(activity, Buy5Interface.LOGIN_URL, null,
				params, listener, AccountResult.class);
	}

	/**
	 * 第三方登陆
	 */
	public static void thirdLogin(Activity activity, int type, String openid, String avatar,
			String nickname, AccountCallback callback) {

		PostResponseListener listener = new ThirdLoginListener(activity, callback);

		Map<String, String> params = Util.getParamsMap(activity);
		// Each value is joined to an empty string, so a null reaches the server as the text null.
		// LoginActivity sends 1 for QQ and 3 for Weibo.
		params.put("login_type", type + "");
		params.put("openid", openid + "");
		params.put("avatar", avatar + "");
		params.put("nickname", nickname + "");

		AsyncHttpRequest.onPostRequestWithoutCache(activity,
				Buy5Interface.THIRD_LOGIN_URL, null, params, listener,
				AccountResult.class);//无缓存

	}

	public static void saveIm(Context context, Im im) {
		PreferencesUtils.setPreferences(context, "huanxin_im", "huanxin_im",
				new Gson().toJson(im));
	}

	/**
	 * 保存用户信息
	 */
	public static void saveUser(Context context, User user) {
		// Read-modify-write of the stored account. For a non-null context getAccountResult returns
		// an object, so this works even with nothing stored.
		AccountResult account = getAccountResult(context);
		account.setUser(user);
		saveAccount(context, account);
	}

	/**
	 * 重新组装帐户信息保存
	 */
	public static void saveAccount(Context context, AccountResult accountResult) {
		// The whole account_pre file is cleared first; then the token is saved through Util and
		// the account is written as JSON.
		clearAccount(context);
		Util.saveAuthToken(context, accountResult.getAuth_token());// 保存令牌

		PreferencesUtils.setPreferences(context, "account_pre", "account_key",
				new Gson().toJson(accountResult));
	}

	/**
	 * 保存user 信息
	 */
	public static void saveMyInfo(Context context, MyInfo myinfo) {
		AccountResult account = getAccountResult(context);
		account.setInfo(myinfo);
		saveAccount(context, account);
	}

	/**
	 * 注册之前，检查手机号的状态
	 */

	public static void checkMobileRegistered(Context context, String mobile,
			AccountCallback callback) {

		PostResponseListener listener = new MobileRegisterListener(
				callback, context);

		Map<String, String> params = Util.getParamsMap(context);
		params.put("mobile", mobile);

		AsyncHttpRequest.onPostRequest(context,
				Buy5Interface.MOBILE_CAN_REGISTER_URL, null, params,
				listener, AccountResult.class);

	}

	public static void saveRegisterInfo(Context context, String mobile,
			String pwd) {

		Map<String, String> registerPwdMap = new HashMap<String, String>();
		registerPwdMap.put("mobile", mobile);
		registerPwdMap.put("pwd", pwd);

		// Replaces any earlier pair; getRegisterInfo reads it back.
		registerInfo = new JSONObject(registerPwdMap).toString();
	}

	public static boolean logout(Activity activity) {

		// Returns true as soon as the request is queued. The local sign-out and the move to the
		// login screen happen in LogoutListener, whether the server call succeeds or fails.
		PostResponseListener postResponseListener = new LogoutListener(activity);

		AsyncHttpRequest.onPostRequestWithoutCache(activity,
				Buy5Interface.SESSIONS_LOGOUT_URL, null,
				postResponseListener, Buy5Result.class);

		return true;
	}

	/**
	 * 获取用户顶层信息
	 */
	public static User getUser(Context context) {

		AccountResult account = getAccountResult(context);

		if (account == null) {
			return null;
		}

		return account.getUser();
	}

	/**
	 * 获取用户个人信息
	 */
	public static MyInfo getMyInfo(Context context) {
		AccountResult account = getAccountResult(context);
		if (account == null) {
			return null;
		} else {
			MyInfo myInfo = account.getInfo();
			// A missing info block gives an empty MyInfo; the result is null only for a null
			// context.
			return (myInfo != null) ? myInfo : new MyInfo();
		}
	}

	public static AccountResult getAccountResult(Context context) {
		if (context == null) {
			return null;
		}

		String accountResult = PreferencesUtils.getPreference(context,
				"account_pre", "account_key", "");
		AccountResult account = (new Gson())
				.fromJson(accountResult, AccountResult.class);

		// When the stored text yields no object, a new empty AccountResult is used. The result is
		// therefore null only for a null context, and an empty account has no token, so it counts
		// as signed out.
		if (null == account) {
			account = new AccountResult();
		}
		return account;

	}

	public static Map<String, String> getRegisterInfo(Context context) {

		String mobile = "";
		String pwd = "";
		try {
			// If the stored text cannot be parsed, the JSONException is logged and both values are
			// empty strings.
			JSONObject jsonObject = new JSONObject(registerInfo);
			mobile = jsonObject.getString("mobile");
			pwd = jsonObject.getString("pwd");
		} catch (JSONException e) {
			Logs.v("buy5log", e.getMessage());
		}

		Map<String, String> registerPwdMap = new HashMap<String, String>();
		registerPwdMap.put("mobile", mobile);
		registerPwdMap.put("pwd", pwd);
		return registerPwdMap;
	}

	public static boolean isLoggedIn(Context context) {

		AccountResult accountResult = getAccountResult(context);
		return accountResult != null
				&& !TextUtils.isEmpty(accountResult.getAuth_token());// 已登录
	}

	/**
	 * The name the topic and push code use for isLoggedIn: true once a login has stored an
	 * auth_token.
	 */
	public static boolean isLogin(Context context) {
		return isLoggedIn(context);
	}

	public static void clearAccount(Context context) {
		// For a non-null context this check always passes, so the preference file is always
		// cleared.
		if (getAccountResult(context) != null) {
			PreferencesUtils.clearPreference(context, "account_pre");
		}
	}

	/**
	 * The chat account of the signed-in user, saved at login; its im_kefu is the customer-service
	 * account the helper chat talks to. Never null: before any login the fields are empty.
	 */
	public static Im getUserInfo(Context context) {
		Im im = getIm(context);
		return im != null ? im : new Im();
	}

	public static Im getIm(Context context) {
		String imJson = PreferencesUtils.getPreference(context,
				"huanxin_im", "huanxin_im", "");
		return Json4Buy5Object.fromJson(imJson, Im.class);
	}
}
