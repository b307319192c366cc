package com.briletra.a.jewelryfans.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.android.util.IntentUtils;
import com.briletra.a.Home.activity.FocusEredarActivity_;
import com.briletra.a.Home.common.Constants;
import com.briletra.a.result.AccountResult;
import com.briletra.account.util.AccountUtil;
import com.briletra.account.util.WeixinAuthApi;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity WeChat opens to answer the app (it must be this package's wxapi.WXEntryActivity).
 * A sign-in answer carries a code: it is exchanged for a token and the WeChat profile, and the
 * app's third-party login (type 2) saves the account, so the login screen finds the user signed
 * in when it resumes. A share answer is only reported. Either way the activity then finishes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = WXEntryActivity.class.getSimpleName();

	/** The app's login type for WeChat; QQ is 1 and Weibo 3. */
	private static final int LOGIN_TYPE_WEIXIN = 2;

	private IWXAPI wxApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxApi = WXAPIFactory.createWXAPI(this,
				com.briletra.a.jewelryfans.utils.Constants.wx_appid, false);
		handleWeixinIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		handleWeixinIntent(intent);
	}

	/**
	 * Hands the intent to the WeChat API, which calls onReq or onResp; an intent that carries
	 * neither leaves nothing to wait for.
	 */
	private void handleWeixinIntent(Intent intent) {
		if (!wxApi.handleIntent(intent, this)) {
			finish();
		}
	}

	/** WeChat asking the app for something: the app offers nothing, so it just goes back. */
	@Override
	public void onReq(BaseReq req) {
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp instanceof SendAuth.Resp) {
			onAuthResp((SendAuth.Resp) resp);
		} else {
			onShareResp(resp);
		}
	}

	private void onAuthResp(SendAuth.Resp resp) {
		// Only an accepted answer to the app's own request (same state) is used.
		if (resp.errCode == BaseResp.ErrCode.ERR_OK && Constants.wx_state.equals(resp.state)) {
			WeixinAuthApi.fetchWeixinAccessToken(this, resp.code, new WeixinAuthApi.ThirdLoginCallback() {
				@Override
				public void handlerThirdLogin(String result) {
					onAccessToken(result);
				}
			});
		} else {
			if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
				Toast.makeText(this, "取消微信登录", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, "微信登录失败", Toast.LENGTH_SHORT).show();
			}
			finish();
		}
	}

	/** The token answer holds access_token and openid, which the profile request needs. */
	private void onAccessToken(String result) {
		try {
			JSONObject json = new JSONObject(result);
			WeixinAuthApi.fetchWeixinUserInfo(this, json.getString("access_token"),
					json.getString("openid"), new WeixinAuthApi.ThirdLoginCallback() {
						@Override
						public void handlerThirdLogin(String userInfo) {
							onUserInfo(userInfo);
						}
					});
		} catch (JSONException e) {
			onLoginFailure(e);
		}
	}

	/**
	 * The profile gives the nickname and avatar for the app's account. ThirdLoginListener saves
	 * the account and finishes this activity on success; a first sign-in is offered users to
	 * follow, as LoginActivity does for QQ and Weibo.
	 */
	private void onUserInfo(String result) {
		try {
			JSONObject json = new JSONObject(result);
			AccountUtil.thirdLogin(this, LOGIN_TYPE_WEIXIN, json.getString("openid"),
					json.optString("headimgurl"), json.optString("nickname"),
					new AccountUtil.AccountCallback() {
						@Override
						public void handlerAccount(AccountResult accountResult) {
							Log.d(TAG, "weixin login saved, first login = " + accountResult.getFlogin());
							if (accountResult.getFlogin() == 1) {
								IntentUtils.startActivity(WXEntryActivity.this, FocusEredarActivity_.class, null);
							}
						}
					});
		} catch (JSONException e) {
			onLoginFailure(e);
		}
	}

	private void onLoginFailure(JSONException e) {
		Log.d(TAG, "weixin answer unreadable: " + e.getMessage());
		Toast.makeText(this, "微信登录失败", Toast.LENGTH_SHORT).show();
		finish();
	}

	private void onShareResp(BaseResp resp) {
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			Toast.makeText(this, "分享取消", Toast.LENGTH_SHORT).show();
			break;
		default:
			Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
			break;
		}
		finish();
	}
}
