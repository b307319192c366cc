package com.briletra.a.account.helper;

import com.briletra.account.util.AccountUtil;

/**
 * The name the message screen uses for the account checks; its isLoggedIn is AccountUtil's, the
 * one account store of the app.
 */
public class AccountHelper extends AccountUtil {
}
