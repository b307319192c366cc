/*
 * Screen for editing the user's signature. initView fills the input with the stored sign and its
 * character count, save posts the text to the profile updater, and onSaveResult handles the reply
 * status. Text over 20 characters is not sent. onResume and onPause report the page to analytics.
 */
package com.briletra.app.My.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.util.ToastUtils;
import com.briletra.a.My.region.ProfileUpdater;
import com.briletra.a.Topic.entity.User;
import com.briletra.account.util.AccountUtil;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.AccountResult;
import com.briletra.a.result.MyInfo;
import com.umeng.analytics.MobclickAgent;

public class UpdateSignActivity extends BaseActivity {

    TextView countView;
    String sign;
    AccountResult accountResult;

    User user;
    MyInfo info;
    private void loadAccount() {
        accountResult = AccountUtil.getAccountResult(this);
        user = accountResult.getUser();
        info = accountResult.getInfo();
    }

    TextView titleView;
    /**
     * Needs the views bound first; the subclass calls it at the end of view binding.
     */
    void initView() {
        loadAccount();
        titleView.setText("个性签名");
        sign = user.getSign();
        signInput.setText(sign);
        // A stored sign shows its length and puts the cursor at its end; an empty one shows count,
        // which starts at 0.
        if (!TextUtils.isEmpty(signInput.getText())) {
            int len = signInput.length();
            countView.setText(len + "");
            signInput.setSelection(signInput.length());
        } else {
            countView.setText(count + "");
        }
        // The watcher is added after setText, so filling in the stored sign does not trigger it.
        signInput.addTextChangedListener(new SignTextWatcher(this));
    }

    int count = 0;
    EditText signInput;
    TextView maxCountView;
    Button saveButton;
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // 超过字数上限时，保存按钮改由提示监听处理
                if (signInput.length() > 20) {
                    saveButton.setOnClickListener(new SignLimitToastListener(this));
                } else {
                    // A length of 20 or fewer, exactly 20 included, is sent as typed.
                    save();
                }
                break;
            case R.id.iv_top_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Status 0 saves the new sign into the stored user, returns RESULT_OK and shows the success
     * text. Status 1 shows nothing, and any other value shows the failure text. The screen closes
     * in every case.
     */
    void onSaveResult(int status) {
        if (status == 0) {
            String resultText = getResources().getString(R.string.save_succeed);
            this.user.setSign(signInput.getText().toString());
            AccountUtil.saveUser(this, this.user);
            setResult(RESULT_OK);
            ToastUtils.show(this, resultText);
        } else if (status != 1) {
            ToastUtils.show(this, getResources().getString(R.string.save_fail));
        }

        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("更改签名页");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("更改签名页");
        MobclickAgent.onResume(this);
    }


    void save() {
        ProfileUpdater.updateProfile(UpdateSignActivity.this,
                                    "sign", signInput.getText().toString(), new SignUpdateListener(this));
    }


}
