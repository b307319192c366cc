/*
 * Background task that runs sendWechatPage on the FindFriendsActivity_. The three constructor
 * arguments go unchanged to BackgroundExecutor.Task.
 */
package com.briletra.app.My.activity;

import org.androidannotations.api.BackgroundExecutor;

class FindFriendsTask extends BackgroundExecutor.Task {

	final FindFriendsActivity_ activity;

	FindFriendsTask(FindFriendsActivity_ findfriendsactivity_, String s,
			int i, String s1) {
		super(s, i, s1);
		this.activity = findfriendsactivity_;
	}

	@Override
	public void execute() {
		try {
			activity.sendWechatPage();
		}

		catch (Throwable throwable) {
			// Any Throwable goes to the default uncaught exception handler, the same handler as an
			// uncaught crash.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), throwable);
		}
	}
}
