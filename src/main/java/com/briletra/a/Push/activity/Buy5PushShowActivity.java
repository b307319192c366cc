/*
 * Shows an opened push's extras: the title view gets the notification's content title, the content
 * view the whole PushNotify text, and the back icon goes back.
 */
package com.briletra.a.Push.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletra.a.bean.PushNotify;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.jewelryfans.R;

/**
 * 显示极光推送发送过来intent里面的extra信息
 */
public class Buy5PushShowActivity extends BaseActivity {

	TextView	contentView;
	TextView titleView;
	ImageView backButton;

    /**
     * Runs from the generated subclass's onViewChanged, after the three views have been found in
     * the layout.
     */
    void bindContent() {
     	mBundle =this.getIntent().getExtras();
    	PushNotify pushData = PushNotify.getPushNotify(mBundle);
    	titleView.setText(pushData.getNotification_content_title());
		contentView.setText(pushData.toString());
    }

    void handleClick(View v){
    	switch(v.getId()){
    	case R.id.iv_top_back:
    		this.onBackPressed();
    		break;
    	default:
    		break;
    	}
    }

}
