package com.briletra.account.activity;

/**
 * The answer to a phone and password login. LoginAccountListener already handles it (status 0
 * finishes the login, anything else says it failed), so this is that class under the name
 * LoginActivity uses.
 */
class MobileLoginCallback extends LoginAccountListener {

    MobileLoginCallback(LoginActivity activity) {
        super(activity);
    }
}
