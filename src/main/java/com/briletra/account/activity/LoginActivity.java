/*
 * Signs a user in with a mobile number and password, or through QQ, Weixin or Weibo, and returns a
 * result to the activity that started it. The mobile path checks the inputs, asks AccountUtil
 * whether the number is registered, then logs in. The QQ and Weibo paths get an identity from the
 * SDK, fetch the profile and pass openid, avatar and nickname to AccountUtil.thirdLogin.
 * onLoginSuccess stores the chat account, starts the chat login and finishes. The error paths here
 * go through onLoginError, which dismisses the loading dialog that each login shows when it
 * starts.
 */
package com.briletra.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.util.IntentUtils;
import com.android.util.ToastUtils;
import com.easemob.chat.EMChatManager;
import com.briletra.a.Home.activity.FocusEredarActivity_;
import com.briletra.a.Home.common.Constants;
import com.briletra.a.Topic.entity.Im;
import com.briletra.account.util.AccountUtil;
import com.briletra.a.bean.MainEvent;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Env;
import com.briletra.a.common.LoadingProgressAnim;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.WeiboParameters;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import de.greenrobot.event.EventBus;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

	final String logTag = LoginActivity.class.getSimpleName();

	EditText mobileInput;// 手机号
	EditText passwordInput;// 密码
	ImageView wxLoginButton;
	ImageView weiboLoginButton;
	ImageView qqLoginButton;

	LoadingProgressAnim loadingDialog;
	ImageView cancelIcon;

	/**
	 * Created empty in onLoginSuccess and returned with RESULT_OK; until then it is null, so a
	 * true result carries no Intent.
	 */
	Intent resultIntent;

	/**
	 * Recreated on each QQ login; fetchQqUserInfo and handleQqUserInfo read its token and openid,
	 * so they must run after loginWithQq has set it.
	 */
	Tencent qqTencent = null;

	/**
	 * Created and registered on the first Weixin login, then reused for later requests.
	 */
	IWXAPI wxApi = null;
	int pendingRequest = 0;

	private AuthInfo weiboAuth;
	/**
	 * Kept so that onActivityResult can hand the SSO result back; it is null until a Weibo login
	 * has started.
	 */
	private SsoHandler weiboSsoHandler;

	/**
	 * Disables the swipe-back gesture; the back key and the cancel icon end the screen through
	 * finishWithResult(false) instead. The login button fields must already be bound, because
	 * showInstalledLoginButtons changes their visibility.
	 */
	void initView() {
		getSwipeBackLayout().setEnableGesture(false);

		showInstalledLoginButtons();

		loadingDialog = LoadingProgressAnim.createDialog(this);
	}

	/**
	 * Expects a bundle holding userName, access_token and uid. The users/show request is
	 * synchronous. Its profile_image_url becomes the avatar and the uid becomes the openid of a
	 * type 3 login. A reply that is not JSON, or that lacks that key, ends in the Weibo error
	 * toast.
	 */
	void fetchWeiboUserInfo(Bundle values) {
		try {
			String userName = values.getString("userName");

			WeiboParameters params = new WeiboParameters(
					Constants.wb_appkey);
			params.put("access_token",
					values.getString("access_token"));
			params.put("uid",
					values.getString("uid"));
			AsyncWeiboRunner client = new AsyncWeiboRunner(
					this);
			String resp = client
					.request("https://api.weibo.com/2/users/show.json",
							params, "GET");

			Log.d(logTag, " weibo userinfo resp = " + resp);
			JSONObject jsonObj = new JSONObject(resp);
			String avatar = jsonObj.getString("profile_image_url");
			AccountUtil.thirdLogin(this, 3,
					values.getString("uid"), avatar, userName,
					new LoginWeiboAccountListener(this));

		} catch (JSONException e) {
			Log.v(logTag, "获取微博信息失败原因：" + e.getMessage());
			onLoginError("呜，微博登录失败~");
		}
	}

	/**
	 * The QQ user-info step as LoginActivity_ runs it on its background executor.
	 */
	void fetchQqUserInfoFromServer() {
		fetchQqUserInfo();
	}

	/**
	 * The Weibo user-info request blocks on the network, so LoginActivity_ runs this on its
	 * background executor.
	 */
	void fetchWeiboUserInfoFromServer(Bundle values) {
		fetchWeiboUserInfo(values);
	}

	void onClick(View view) {
		switch (view.getId()) {
		case R.id.forget_passwd:
			goToResetPassword();
			break;
		case R.id.login_btn:
			attemptLogin();
			break;
		case R.id.register:
			goToRegister();
			break;
		case R.id.qqlogin:
			loginWithQq();
			break;
		case R.id.wxlogin:
			loginWithWeixin();
			break;
		case R.id.wblogin:
			loginWithWeibo();
			break;
		case R.id.iv_cancel:
			finishWithResult(false);
			break;
		default:
			break;
		}
	}

	/**
	 * A message that holds both ResourceAccessException and EOFException is treated as a dropped
	 * connection: the mobile login is sent again with the current field text, and the dialog stays
	 * up with no toast. Any other message dismisses the dialog and shows as a toast. The message
	 * must not be null.
	 */
	void onLoginError(final String message) {

		if (message.contains("web.client.ResourceAccessException")
				&& message.contains("EOFException")) {// 连接异常时重新登录
			loginWithMobile(mobileInput.getText().toString().trim(),
					passwordInput.getText().toString().trim());

		} else {
			// Errors from dismiss are swallowed so that the toast below is still shown.
			try {
				if (null != loadingDialog) {
					loadingDialog.dismiss();
				}
			} catch (Exception e) {

			}
			ToastUtils.show(this, message);
		}

	}

	/**
	 * 手机号密码登录
	 */
	void loginWithMobile(String mobile, String code) {

		// AccountUtil.login encrypts the password. Through LoginListener, MobileLoginCallback
		// receives either the account or null.
		AccountUtil.login(LoginActivity.this, mobile, code,
				new MobileLoginCallback(this));
	}

	/**
	 * The nickname and figureurl_qq_1 are required; figureurl_qq_2 replaces the avatar when it is
	 * present. QQ logins go to the server as type 1, with the openid taken from qqTencent.
	 */
	void handleQqUserInfo(JSONObject userInfo) {

		try {
			String nickname = userInfo.getString("nickname");
			String avatar = userInfo.getString("figureurl_qq_1");
			// 获取用户头像
			if (userInfo.has("figureurl_qq_2")) {
				avatar = userInfo.getString("figureurl_qq_2");
			}

			Log.d(logTag, " head url = " + avatar + " nickname = " + nickname
					+ " openid = " + qqTencent.getOpenId());

			AccountUtil.thirdLogin(this, 1, qqTencent.getOpenId(), avatar, nickname,
					new LoginQqAccountListener(this));

		} catch (JSONException e) {
			e.printStackTrace();
			onLoginError("登录QQ失败~");
		}
	}

	/**
	 * true returns resultIntent with RESULT_OK; false returns -1001 with no data. When
	 * Env.isBackHome is set, a MAIN_BACK_HOME event is posted and the flag is cleared, so the
	 * event goes out once.
	 */
	void finishWithResult(boolean ok) {
		if (ok) {
			setResult(RESULT_OK, resultIntent);
		} else {
			setResult(-1001);
		}
		if (Env.isBackHome) {// 回到首页发送登录退出信息
			EventBus.getDefault().post(new MainEvent(
					MainEvent.MainStatus.MAIN_BACK_HOME, "come back home"));
			Env.isBackHome = false;
		}
		finish();
	}

	/**
	 * A button is made visible only when Util.isInstalled returns the same label it was given.
	 * Otherwise the button keeps the visibility set in its layout.
	 */
	void showInstalledLoginButtons() {
		if ("微信".equals(Util.isInstalled(this, "微信"))) {
			wxLoginButton.setVisibility(View.VISIBLE);
		}
		if ("微博".equals(Util.isInstalled(this, "微博"))) {
			weiboLoginButton.setVisibility(View.VISIBLE);
		}
		if ("QQ".equals(Util.isInstalled(this, "QQ"))) {
			qqLoginButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only the first back event is handled, so holding the key does not trigger this twice.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			finishWithResult(false);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 校验输入，检查手机号后登录
	 */
	void attemptLogin() {

		String mobile = mobileInput.getText().toString().trim();
		String code = passwordInput.getText().toString().trim();

		// The checks run in order: empty number, number format, then empty password. The first one
		// that fails shows its toast and nothing is sent.
		if (mobile.length() == 0) {
			Util.showToast(this, getString(R.string.username_empty));
			return;
		}
		if (!Util.isMobile(mobile)) {
			Util.showToast(this, getString(R.string.phone_format_error));
			return;
		}
		if (code.length() == 0) {
			Util.showToast(this, getString(R.string.passwd_empty));
			return;
		}

		loadingDialog.show();

		// CheckMobileCallback receives the trimmed number and password together with the check
		// result.
		AccountUtil.checkMobileRegistered(LoginActivity.this, mobile,
				new CheckMobileCallback(this, mobile, code));

	}

	/**
	 * 进入注册页面
	 */
	void goToRegister() {
		MobclickAgent.onEvent(getApplicationContext(), "U_REGISTER");
		// onActivityResult matches 1008 and, on RESULT_OK, logs in with the stored registration
		// credentials.
		IntentUtils.startActivityForResult(this, RegisterActivity_.class, null,
				1008);// 注册请求码
	}

	/**
	 * Requires a stored account whose user carries an Im, as the login listeners save before
	 * calling back. The chat login runs asynchronously and the screen finishes without waiting for
	 * it. If focusPending is set, it is cleared and FocusEredarActivity_ opens, and no OK result
	 * is set.
	 */
	void onLoginSuccess() {

		if (null != loadingDialog) {
			loadingDialog.dismiss();
		}

		resultIntent = new Intent();

		// 链接im 服务器
		Im im = AccountUtil.getAccountResult(this).getUser().getIm();
		AccountUtil.saveIm(this, im);
		Log.v("buy5im", "im=======>" + im.toString());

		EMChatManager.getInstance().login(im.getIm_user(), im.getIm_p(),
				new LoginImListener(this, im));

		if (null != loadingDialog) {
			loadingDialog.dismiss();
		}
		Util.loadLaucherRes(this);
		if (AccountUtil.focusPending) {
			AccountUtil.focusPending = false;
			IntentUtils.startActivity(this,
					FocusEredarActivity_.class, null);
		} else {
			setResult(RESULT_OK, resultIntent);
		}
		finish();
	}

	/**
	 * Marks the chat status as active; LogoutListener later sets it back to false.
	 */
	void markChatting() {
		Util.saveChatingStatus(this, true);
	}

	/********************************* 登录方式 ***********************************************/
	/********************************* QQ LOGIN ***********************************************/
	public void loginWithQq() {
		Constants.isLogin = 1;

		MobclickAgent.onEvent(getApplicationContext(), "U_LOGIN_THIRD");
		MobclickAgent.onEvent(getApplicationContext(), "U_LOGIN_QQ");

		loadingDialog.show();

		// A fresh instance is made for each attempt. A session that is still valid skips the QQ
		// login screen and goes straight to the profile request.
		qqTencent = Tencent.createInstance(Constants.qq_appid,
				getApplicationContext());

		try {
			if (!qqTencent.isSessionValid()) {
				qqTencent.login(LoginActivity.this, "get_simple_userinfo",
						new LoginQqListener(LoginActivity.this));
			} else {
				// 会话有效，直接获取用户信息
				Log.d(logTag, " session is valid token = "
						+ qqTencent.getQQToken());
				fetchQqUserInfo();
			}
		} catch (Exception e) {
			onLoginError("登录QQ失败~");
		}
	}

	/**
	 * The profile arrives in LoginQqUserInfoListener. Any exception while building or sending the
	 * request shows the QQ error toast.
	 */
	void fetchQqUserInfo() {
		Log.d(logTag, " qqtoken is " + qqTencent.getQQToken().toString());
		try {
			UserInfo mInfo = new UserInfo(
					LoginActivity.this, qqTencent.getQQToken());
			mInfo.getUserInfo(new LoginQqUserInfoListener(this));
		} catch (Exception e) {
			onLoginError("登录QQ失败~");
		}
	}

	/********************************* QQ LOGIN ***********************************************/
	/********************************* WEIXIN LOGIN *******************************************/
	public void loginWithWeixin() {

		MobclickAgent.onEvent(getApplicationContext(), "U_LOGIN_THIRD");
		MobclickAgent.onEvent(getApplicationContext(), "U_LOGIN_WX");

		// Unlike the QQ and Weibo paths, this path shows no loading dialog and does not set
		// Constants.isLogin.
		if (wxApi == null) {
			wxApi = WXAPIFactory.createWXAPI(this, Constants.wx_appid, true);
			wxApi.registerApp(Constants.wx_appid);
		}
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = Constants.wx_state;
		wxApi.sendReq(req);
		Log.d(logTag, " send wx req");
	}

	/********************************* WEIXIN LOGIN *******************************************/

	/********************************* Weibo LOGIN *******************************************/
	public void loginWithWeibo() {
		Constants.isLogin = 1;

		MobclickAgent.onEvent(getApplicationContext(), "U_LOGIN_THIRD");
		MobclickAgent.onEvent(getApplicationContext(), "U_LOGIN_WEIBO");

		loadingDialog.show();

		// The handler is stored in weiboSsoHandler so that the SSO result can be delivered through
		// onActivityResult.
		weiboAuth = new AuthInfo(
				this,
				Constants.wb_appkey,
				"http://callback.example/app/third_login/wb_login_callback.php",
				"email,direct_messages_read");
		weiboSsoHandler = new SsoHandler(this,
				weiboAuth);
		try {
			weiboSsoHandler.authorize(new LoginWeiboListener(
					this));
		} catch (Exception e) {
			onLoginError("呜，微博登录失败~");
		}

	}

	/********************************* Weibo LOGIN *******************************************/
	/********************************* FORGET PASSWORD *******************************************/
	void goToResetPassword() {
		IntentUtils.startActivityForResult(this,
				ResetPasswordActivity_.class, null,
				1009);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Every result goes to the Weibo handler first, because the SSO flow completes through
		// onActivityResult.
		if (weiboSsoHandler != null) {
			weiboSsoHandler.authorizeCallBack(requestCode, resultCode, data);
		}

		if (resultCode == RESULT_OK) {
			switch (requestCode) {

			case 1008:// 注册回调
			case 1009:// 重置密码返回

				// Uses the pair stored by AccountUtil.saveRegisterInfo. If the stored text cannot
				// be parsed, both values are empty strings.
				Map<String, String> map = AccountUtil.getRegisterInfo(this);
				loginWithMobile(map.get("mobile"), map.get("pwd"));

				break;

			default:

				break;
			}
		}
	}

	/********************************* FORGET PASSWORD *******************************************/
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("登录页");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("登录页");
		MobclickAgent.onResume(this);

		// Coming back to this screen after a login has already stored an auth token closes it at
		// once with RESULT_OK.
		if (AccountUtil.isLoggedIn(this)) {
			setResult(RESULT_OK);
			finish();
		}
	}

}
