/*
 * Password change screen. On confirm, handleClick checks the inputs in a fixed order and stops at
 * the first failure with a toast. Only when every check passes does it call modifyPassword, which
 * passes both passwords through Util.encrypt and POSTs them to MODIFY_PASSWORD. The reply goes to
 * responseListener. resetAndShowMessage clears all three inputs and shows a message. A reset link
 * opens the reset-password screen and closes this one.
 */
package com.briletra.app.My.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.http.AsyncHttpRequest;
import com.android.util.ToastUtils;
import com.briletra.account.activity.ResetPasswordActivity_;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.jewelryfans.utils.Constants;
import com.briletra.a.result.Buy5Result;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class MyUpdatePasswordActivity extends BaseActivity {
	TextView titleView;
	EditText oldPasswordInput;
	EditText newPasswordInput;
	EditText confirmPasswordInput;
	private String tag = getClass().getSimpleName();
	/**
	 * Built during field initialisation with this activity, so every request from this instance
	 * shares one listener.
	 */
	PostResponseListener<Buy5Result> responseListener = new UpdatePasswordResponseListener(this);

	

	/**
	 * Accepts lengths from MIN_PASSWD_LEN to MAX_PASSWD_LEN inclusive; outside that range it shows
	 * the given message and returns false. Callers test for empty input first, so an empty field
	 * gets its own message.
	 */
	private boolean validatePassword(String password, String message) {
		if (password.length() < Constants.MIN_PASSWD_LEN || password.length() > Constants.MAX_PASSWD_LEN) {
			ToastUtils.show(this, message);
			return false;
		}
		return true;
	}

	void setupTitle() {
		titleView.setText("修改密码");
	}

	void resetAndShowMessage(String message) {
	    oldPasswordInput.setText("");
	    newPasswordInput.setText("");
	    confirmPasswordInput.setText("");
	    ToastUtils.show(this, message);
	}

	void modifyPassword(String oldPassword, String newPassword) {
		Map<String, String> params = new HashMap<String, String>();
		// Both values pass through Util.encrypt before they go into the request parameters.
		params.put("oldpassword", Util.encrypt(oldPassword));
		params.put("newpassword", Util.encrypt(newPassword));
		AsyncHttpRequest.onPostRequest(this, Buy5Interface.MODIFY_PASSWORD, params, responseListener, Buy5Result.class);
	}
	
	void handleClick(View view) {
		switch (view.getId()) {
        case R.id.tv_reset_password://重置密码
			// The reset screen replaces this one, which finishes so that back does not return
			// here.
			startActivity(new Intent(MyUpdatePasswordActivity.this, ResetPasswordActivity_.class));
			finish();
			break;
        case R.id.tv_sure://确定
			String oldPwd = oldPasswordInput.getText().toString();
			String newPwd = newPasswordInput.getText().toString();

            // Order of checks: old empty, old length, new empty, new length, confirm empty, then
            // match. Each failure returns before anything is sent.
            if (TextUtils.isEmpty(oldPwd)) {
                ToastUtils.show(this, "原密码不可以为空！");
                return;
            }
            if ( !validatePassword(oldPwd, "原密码长度为6-16个字符")) {
                return;
            }
            if (TextUtils.isEmpty(newPwd)) {
                ToastUtils.show(this, "新密码不能为空！");
                return;
            }
            if ( !validatePassword(newPwd, "新密码长度为6-16个字符")) {
                return;
            }
            if (TextUtils.isEmpty(confirmPasswordInput.getText())) {
                ToastUtils.show(this, "确认密码不能为空！");
                return;
            }
            String sureNewPwd = confirmPasswordInput.getText().toString();
            // On a mismatch only the confirm field is cleared; the old and new entries stay for
            // another try.
            if(TextUtils.isEmpty(confirmPasswordInput.getText()) || newPwd.equals(sureNewPwd)){
               modifyPassword(oldPwd, newPwd);
            } else {
                ToastUtils.show(this, "两次输入的密码不一样！清重新输入！");
                confirmPasswordInput.setText("");
            }
			break;
        case R.id.iv_top_back:
			this.finish();
			break;
		default:
			break;
		}
	}
	
	@Override
    public void onPause() {
      super.onPause();
      // onPageEnd pairs with onPageStart in onResume under the same page name, so page time is
      // counted per visit.
      MobclickAgent.onPageEnd("修改密码页");
      MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
      super.onResume();
      MobclickAgent.onPageStart("修改密码页");
      MobclickAgent.onResume(this);
    }
}
