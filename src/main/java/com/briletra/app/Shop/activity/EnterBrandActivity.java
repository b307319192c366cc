/*
 * Screen for brands applying to join. It sets its title and routes the back and e-mail clicks
 * through one onClick that switches on view id. The e-mail view opens a chooser of apps to send
 * mail to the address shown in emailView, and the back view finishes the screen. Visits are
 * tracked as an analytics page between onResume and onPause.
 */
package com.briletra.app.Shop.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.briletra.a.common.BaseActivity;
import com.briletra.a.jewelryfans.R;
import com.umeng.analytics.MobclickAgent;

public class EnterBrandActivity extends BaseActivity {

    TextView titleView;

    TextView emailView;

    void initTitle(){
        titleView.setText("品牌入驻");
    }

    void onClick(View view){
        // The id decides the action; any other id does nothing.
        switch (view.getId()){
            case R.id.tv_send_emil:
                sendEmail();
                break;
            case R.id.iv_top_back:
                finish();
            default:
                break;
        }
    }

    /**
     * The generated subclass binds the back and e-mail views to these; both go through onClick,
     * which tells them apart by id.
     */
    void onBackClicked(View view){
        onClick(view);
    }

    void onEmailClicked(View view){
        onClick(view);
    }

    public void sendEmail(){
        Intent i = new Intent(android.content.Intent.ACTION_SENDTO);
        // The address is whatever text emailView currently shows, put after "mailto:".
        i.setData(Uri.parse("mailto:"+emailView.getText().toString()));
        // Subject and body start empty for the user to fill in.
        i.putExtra(Intent.EXTRA_SUBJECT, "");
        i.putExtra(Intent.EXTRA_TEXT   , "");
        startActivity(Intent.createChooser(i, "联系示例商城"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page that onResume starts.
        MobclickAgent.onPageEnd("品牌入驻页");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("品牌入驻页");
        MobclickAgent.onResume(this);
    }
}
