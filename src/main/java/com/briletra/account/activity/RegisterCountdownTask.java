/*
 * Timer tick for the register screen's captcha button, which reads and updates the activity's
 * canResend and countdownSeconds fields.
 */
package com.briletra.account.activity;

import java.util.TimerTask;

// Counts the resend delay down and re-enables the captcha button when it reaches zero.
class RegisterCountdownTask extends TimerTask {
    final RegisterActivity activity;

    RegisterCountdownTask(RegisterActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        // While resending is allowed, every tick resets the counter to 60.
        if (activity.canResend) {
            activity.countdownSeconds = 60;
            activity.updateCaptchaButton(true);
        } else {
            activity.countdownSeconds--;
            activity.updateCaptchaButton(false);
            // Starting from 60, it takes 60 ticks to reach 0. Only an exact hit on 0 restores
            // canResend, so the counter must be positive when counting starts.
            if (activity.countdownSeconds == 0) {
                activity.canResend = true;
                activity.updateCaptchaButton(true);
            }
        }
    }
}
