/*
 * Welcome screen for certificate checking. init sets the bar title and stores false through
 * Util.setFirstInQrStatus. click routes taps by view id to the QR capture screen, the manual input
 * screen, the back action or the helper page, and Umeng page timing runs in onResume and onPause.
 */
package com.briletra.a.Certificate.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.util.IntentUtils;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.umeng.analytics.MobclickAgent;
import com.zbar.lib.CaptureActivity_;

public class WelcomeCaptureActivity extends BaseActivity {

	ImageView mIvToQr;
	ImageView mIvBack;
	TextView mTvBarTitle;
	TextView mTvBarRight;
	Button mBtnCustom;

	void init() {
		mTvBarTitle.setText("扫描查证书");
		Util.setFirstInQrStatus(this, false);
	}
	
	@Override
	protected void onPause() {  
	    super.onPause();  
	    MobclickAgent.onPageEnd("扫描查证书-欢迎页");
	    MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
	    super.onResume();  
	    MobclickAgent.onPageStart("扫描查证书-欢迎页");
	    MobclickAgent.onResume(this);
	}
	    
	/**
	 * Each forward navigation finishes this screen so back does not return to it; the back button
	 * only calls onBackPressed, and unknown ids do nothing.
	 */
	void click(View v){
		switch (v.getId()) {
		case R.id.iv_wel_toqr:
			IntentUtils.startActivity(this, CaptureActivity_.class, null);
			finish();
			break;
		case R.id.btn_wel_custom:
			IntentUtils.startActivity(this, CertificateInputActivity_.class, null);
			finish();
			break;
		case R.id.back_btn:
			onBackPressed();
			break;
		case R.id.tv_bar_right:
			Util.goToHelper(this);
			finish();
			break;

		default:
			break;
		}
	}
}
