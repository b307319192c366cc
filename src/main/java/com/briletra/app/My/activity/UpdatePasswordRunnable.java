/*
 * Runnable that calls doResetAndShowMessage on the MyUpdatePasswordActivity_ with the message
 * captured at construction. This lets the call be handed to anything that runs Runnables.
 */
package com.briletra.app.My.activity;

class UpdatePasswordRunnable implements Runnable {

	final MyUpdatePasswordActivity_ activity;
	final String message;

	UpdatePasswordRunnable(MyUpdatePasswordActivity_ myupdatepasswordactivity_,
			String s) {
		this.activity = myupdatepasswordactivity_;
		message = s;
	}

	@Override
	public void run() {
		activity.doResetAndShowMessage(message);
	}
}
