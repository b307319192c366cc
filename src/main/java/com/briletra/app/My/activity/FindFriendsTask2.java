/*
 * Background task that runs sendWechatTimelinePage on the FindFriendsActivity_. Its constructor
 * arguments are passed unchanged to BackgroundExecutor.Task.
 */
package com.briletra.app.My.activity;

import org.androidannotations.api.BackgroundExecutor;

class FindFriendsTask2 extends BackgroundExecutor.Task {

	final FindFriendsActivity_ activity;

	FindFriendsTask2(FindFriendsActivity_ findfriendsactivity_, String s,
			int i, String s1) {
		super(s, i, s1);
		this.activity = findfriendsactivity_;
	}

	@Override
	public void execute() {
		try {
			activity.sendWechatTimelinePage();
		}

		catch (Throwable throwable) {
			// A Throwable from the share is handed to the default uncaught exception handler on
			// the current thread.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), throwable);
		}
	}
}
