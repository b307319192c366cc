/*
 * About screen that sets its title and adds the app version name to the version label. It opens an
 * email chooser addressed to the shown address and reports page start and end to Umeng analytics.
 * The view fields are filled by the subclass AboutBaiWuActivity_, which calls initView once they
 * are bound.
 */
package com.briletra.app.My.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.umeng.analytics.MobclickAgent;

public class AboutBaiWuActivity extends BaseActivity {

    TextView titleView;

    TextView emailView;

    TextView versionView;

    void initView() {
        titleView.setText("关于云杉");
        // This appends to the label's current text, so each call adds the version name again.
        versionView.setText(versionView.getText().toString() + Util.getVersionName(this));
    }

    void handleClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_emil:
                sendEmail();
                break;
            case R.id.iv_top_back:
                finish();
                break;
            default:
        }
    }

    public void sendEmail() {
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        // The mailto address is whatever text the email label shows, so the address comes from the
        // layout.
        String url = "mailto:" + emailView.getText().toString();
        Uri uri = Uri.parse(url);
        sendIntent.setData(uri);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "");
        //do not specify package name
        startActivity(Intent.createChooser(sendIntent, "给云杉反馈意见"));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("关于拜物页");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("关于拜物页");
        MobclickAgent.onPause(this);
    }

}
