package com.briletra.account.activity;

/**
 * The answer to the "is this phone registered" check before a phone login. LoginAccountCallback
 * already handles it (registered: log in with the phone and password; otherwise say why), so
 * this is that class under the name LoginActivity uses.
 */
class CheckMobileCallback extends LoginAccountCallback {

    CheckMobileCallback(LoginActivity activity, String mobile, String password) {
        super(activity, mobile, password);
    }
}
