/*
 * Profile screen that loads the stored account through AccountUtil and shows nickname, signature,
 * gender, city and score. Tapping a field's row opens an editor for it, started for a result with
 * its own request code. On return the account is reread and only the field tied to that code is
 * refreshed. Page start and end are reported to analytics on resume and pause.
 */
package com.briletra.app.My.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.util.IntentUtils;
import com.briletra.a.Topic.entity.User;
import com.briletra.account.util.AccountUtil;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.AccountResult;
import com.briletra.a.result.MyInfo;
import com.umeng.analytics.MobclickAgent;

public class AboutMeActivity extends BaseActivity {

    /**
     * 昵称
     */
    TextView nickNameView;

    /**
     * 标题
     */
    TextView titleView;

    /**
     * 签名
     */
    TextView signView;

    /**
     * 排名
     */
    TextView rankView;

    /**
     * 性别
     */
    TextView genderView;

    /**
     * 城市
     */
    TextView cityView;

    /**
     * Cached account data, reloaded from AccountUtil in loadData and on every activity result;
     * user and info may be null.
     */
    AccountResult accountResult;
    User user;
    MyInfo info;

    /**
     * Request codes are 2007 nickname, 2006 gender, 2005 city and 2008 signature. onActivityResult
     * matches on these same numbers, so both places must stay in step.
     */
    void handleClick(View view) {
        switch (view.getId()) {
            case R.id.rl_update_name:
                // Nickname and gender share one editor activity, which is told the field to edit
                // through the "type" extra.
                Bundle name = new Bundle();
                name.putString("type", "昵称");
                IntentUtils.startActivityForResult(this, UpatePersonalInformationActivity_.class, name, 2007);
                break;
            case R.id.rl_update_gender:
                Bundle gender = new Bundle();
                gender.putString("type", "性别");
                IntentUtils.startActivityForResult(this, UpatePersonalInformationActivity_.class, gender, 2006);
                break;
            case R.id.rl_update_city:
                IntentUtils.startActivityForResult(this, UpdateCityActivity_.class, null, 2005);
                break;
            case R.id.rl_update_sign:
                IntentUtils.startActivityForResult(this, UpdateSignActivity_.class, null, 2008);
                break;
            case R.id.iv_top_back:
                finish();
                break;
            default:
        }
    }

    /**
     * 展示用户信息
     */
    void showUserInfo() {
        // With no user nothing is shown; with a user but no info, only nickname and signature are
        // filled.
        if (user != null) {
            nickNameView.setText(user.getNick_name());
            signView.setText(user.getSign());
            if (info != null) {
                updateGender();
                cityView.setText(info.getCity());
                // Adding "" turns the score into a String, so setText shows it as text.
                rankView.setText(info.getScroe() + "");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The account is reread for every result, including cancelled and unrelated ones.
        accountResult = AccountUtil.getAccountResult(this);
        user = accountResult.getUser();
        info = accountResult.getInfo();
        // These branches use user directly, so it must be present when a result arrives. The
        // city and gender branches read info only when it is present.
        if (requestCode == 2005 && resultCode == Activity.RESULT_OK && info != null) {
            cityView.setText(info.getCity());
        } else if (requestCode == 2006 && resultCode == Activity.RESULT_OK && info != null) {
            updateGender();
        } else if (requestCode == 2007 && resultCode == Activity.RESULT_OK) {
            nickNameView.setText(user.getNick_name());
        } else if (requestCode == 2008 && resultCode == Activity.RESULT_OK) {
            signView.setText(user.getSign());
        }
    }

    private void updateGender() {
        // Needs info to be non-null. Maps 0 to an empty label, 1 to "男" and 2 to "女"; any other
        // value leaves the previous text in place.
        switch (info.getGender()) {
            case 0:
                genderView.setText("");
                break;
            case 1:
                genderView.setText("男");
                break;
            case 2:
                genderView.setText("女");
                break;
        }
    }

    /**
     * Runs only after the views are bound, since it writes to titleView and the profile fields.
     */
    void loadData() {
        titleView.setText("个人资料");
        accountResult = AccountUtil.getAccountResult(this);
        user = accountResult.getUser();
        info = accountResult.getInfo();
        showUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("个人资料页");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("个人资料页");
        MobclickAgent.onResume(this);
    }
}
