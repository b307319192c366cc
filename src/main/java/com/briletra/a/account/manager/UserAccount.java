package com.briletra.a.account.manager;

import android.content.Context;
import android.text.TextUtils;

import com.briletra.a.Topic.entity.User;
import com.briletra.a.result.AccountResult;
import com.briletra.account.util.AccountUtil;

/**
 * The signed-in account under the name the profile and seller screens use. It is the same store
 * as AccountUtil (the account saved in preferences at login), so it inherits isLoggedIn, isLogin,
 * getUser, getUserId, saveAccount and saveUser from it and only adds the names AccountUtil lacks.
 */
public class UserAccount extends AccountUtil {

	/**
	 * The saved account; an empty AccountResult when nobody has logged in.
	 */
	public static AccountResult getAccount(Context context) {
		return getAccountResult(context);
	}

	/**
	 * The signed-in account's own user, or null when nobody has logged in. The saved user may be
	 * the one the profile page loaded, which carries no mobile; the account's own info keeps it.
	 */
	public static User getLoginUser(Context context) {
		User user = getUser(context);
		if (user != null && TextUtils.isEmpty(user.getMobile())) {
			user.setMobile(getMyInfo(context).getMobile());
		}
		return user;
	}
}
