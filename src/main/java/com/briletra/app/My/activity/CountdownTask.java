/*
 * Timer step for the resend countdown in MyBindPhoneActivity. Each run either holds the counter at
 * 60 or counts it down, and it refreshes the captcha button on every run.
 */
package com.briletra.app.My.activity;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
	final MyBindPhoneActivity activity;

	CountdownTask(MyBindPhoneActivity mybindphoneactivity) {
		super();

		this.activity = mybindphoneactivity;
	}

	@Override
	public void run() {
		if (activity.canResend) {
			// While resending is allowed, the counter is held at 60, so the next countdown starts
			// from 60 again.
			activity.countdownSeconds = 60;// 改回60
			activity.updateCaptchaButton(true);
		} else {
			activity.countdownSeconds--;
			activity.updateCaptchaButton(false);
			// For example, from 60 the sixtieth run reaches 0, sets canResend and enables the
			// button.
			if (activity.countdownSeconds == 0) {
				activity.canResend = true;
				activity.updateCaptchaButton(true);
			}
		}
	}
}
