package com.briletra.app.My.activity;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs the base sendWechatTimelinePage off the UI thread. It goes through
 * callSuperSendWechatTimelinePage, because the subclass's own method only queues this task.
 */
class SendWechatTimelinePageTask extends BackgroundExecutor.Task {

	final FindFriendsActivity_ activity;

	SendWechatTimelinePageTask(FindFriendsActivity_ findfriendsactivity_, String s,
			int i, String s1) {
		super(s, i, s1);
		this.activity = findfriendsactivity_;
	}

	@Override
	public void execute() {
		try {
			FindFriendsActivity_.callSuperSendWechatTimelinePage(activity);
		} catch (Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), throwable);
		}
	}
}
