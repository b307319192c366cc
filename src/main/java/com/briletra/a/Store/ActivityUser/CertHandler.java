package com.briletra.a.Store.ActivityUser;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import java.util.HashMap;
import java.util.Map;
import com.android.http.service.Buy5HttpService;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.result.Buy5Result;

/**
 * Steps of the company form: 1 checks the fields and saves them as step 1 of the certification; 2 (the save's answer) goes on
to the photo step.
 */
class CertHandler extends Handler {
	/** CompanyCertActivity's msgStepOne and msgStepTwo. */
	static final int STEP_ONE = 1, STEP_TWO = 2;
	final CompanyCertActivity activity;

	CertHandler(CompanyCertActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case STEP_ONE:
			activity.readInputs();
			if (activity.validateNotEmpty() && activity.validateFormat()) {
				Map<String, String> params = new HashMap<String, String>();
				params.put("step", "1");
				params.put("company_name", activity.companyName);
				params.put("company_id", activity.companyId);
				params.put("company_user", activity.companyUser);
				params.put("company_user_idcard", activity.companyUserIdcard);
				params.put("realname", activity.realName);
				params.put("idcard", activity.idcard);
				params.put("email", activity.email);
				Buy5HttpService.onPost(activity, Buy5Interface.USERS_COMPANY_CERT_SAVE_URL, params,
						new StepOneCallback(activity), Buy5Result.class);
			}
			break;
		case STEP_TWO:
			activity.goToStepActivity();
			break;
		}
	}
}
