package com.briletra.app.My.activity;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs the base sendWechatPage off the UI thread. It goes through callSuperSendWechatPage,
 * because the subclass's own sendWechatPage only queues this task.
 */
class SendWechatPageTask extends BackgroundExecutor.Task {

	final FindFriendsActivity_ activity;

	SendWechatPageTask(FindFriendsActivity_ findfriendsactivity_, String s,
			int i, String s1) {
		super(s, i, s1);
		this.activity = findfriendsactivity_;
	}

	@Override
	public void execute() {
		try {
			FindFriendsActivity_.callSuperSendWechatPage(activity);
		} catch (Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), throwable);
		}
	}
}
