/*
 * Edits one profile field, chosen by the "type" extra: "性别" shows a radio group for gender and
 * "昵称" shows a text box for the nickname. setupViews loads the stored account and fills the
 * visible control from it. On save, handleClick compares the new value with the original and
 * either finishes without a request or calls saveField, which sends the value through
 * ProfileUpdater. On status 0, onSaveResult stores the value locally and closes with RESULT_OK;
 * otherwise it shows a failure toast and the screen stays open.
 */
package com.briletra.app.My.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.util.ToastUtils;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.AccountResult;
import com.briletra.a.result.MyInfo;
import com.briletra.account.util.AccountUtil;
import com.briletra.a.My.region.ProfileUpdater;
import com.umeng.analytics.MobclickAgent;

/**
 * <p>个人信息</p>
 */
public class UpatePersonalInformationActivity extends BaseActivity{
    TextView titleView;
	RadioGroup genderGroup;
    RadioButton girlButton;
    RadioButton boyButton;
    EditText textInput;

    AccountResult accountResult;
    User user;
    MyInfo myInfo;
    /**
     * Value of the type extra; when it is empty, save does nothing.
     */
    private String fieldType;
    private String originalNick;
    /**
     * Gender codes as setupViews maps them to the buttons: 0 none checked, 1 boy, 2 girl.
     */
    private int originalGender;
    private String tag = getClass().getSimpleName();
    /**
     * Current choice, starting at originalGender. handleClick compares it with originalGender, and
     * onSaveResult stores it after a successful save.
     */
    int gender = 0;

    private void loadAccountInfo(){
        accountResult = AccountUtil.getAccountResult(this);
        user = accountResult.getUser();
        myInfo = accountResult.getInfo();
    }

	void setupViews(){
        loadAccountInfo();
		Bundle extras = getIntent().getExtras();
		fieldType = extras.getString("type");
		if (!TextUtils.isEmpty(fieldType)) {
		    if ("性别".equals(fieldType)) { //更新性别
                titleView.setText(fieldType);
                genderGroup.setVisibility(View.VISIBLE);
                textInput.setVisibility(View.GONE);
                originalGender = myInfo.getGender();
                gender = originalGender;
                // Values other than 0, 1 or 2 leave both buttons as the layout set them.
                switch (gender) {
                case 0:
                    girlButton.setChecked(false);
                    boyButton.setChecked(false);
                    break;
                case 1:
                    boyButton.setChecked(true);
                    girlButton.setChecked(false);
                    break;
                case 2:
                    boyButton.setChecked(false);
                    girlButton.setChecked(true);
                    break;
                }
            } else if ("昵称".equals(fieldType)) { //更新昵称
                originalNick = user.getNick_name();
                titleView.setText(fieldType);
                genderGroup.setVisibility(View.GONE);
                textInput.setVisibility(View.VISIBLE);
                textInput.setText(originalNick);
                // Puts the cursor after the last character of the prefilled nickname.
                textInput.setSelection(textInput.length());
            }
		    // Attached after the initial checks, so setting the stored gender does not notify the
		    // listener. This happens for any non-empty type, including nickname mode.
		    genderGroup.setOnCheckedChangeListener(new GenderCheckedListener(this));
		}
	}

	void handleClick(View view){
		switch (view.getId()) {
        case R.id.iv_top_back:
            this.finish();
            break;
        case R.id.btn_save:
            if (TextUtils.isEmpty(fieldType)) {
                break;
            }
            if ("性别".equals(fieldType)) {
                // When no gender is chosen: if none was stored either, nothing changed and the
                // screen closes; if one was stored, clearing is refused with a prompt.
                if (gender == 0) {
                    if (originalGender == gender) {
                        this.finish();
                        break;
                    } else {
                        ToastUtils.show(this, "请选择性别");
                        break;
                    }
                }
                // Example: stored 1 and chosen 2 sends saveField("gender", "2"); stored 2 and
                // chosen 2 just finishes.
                if (originalGender == gender) {
                    this.finish();
                    break;
                } else {
                    saveField("gender", gender + "");
                    break;
                }
            }
            if ("昵称".equals(fieldType)) {
                // An empty box or an unchanged nickname closes without a request, so an empty
                // nickname is never sent.
                if (TextUtils.isEmpty(textInput.getText()) || originalNick.equals(textInput.getText().toString())) {
                    this.finish();
                    break;
                } else {
                    saveField("nick_name", textInput.getText().toString());
                    break;
                }
            }
            break;
		default:
			break;
		}
	}
	
	/**
	 * Any field other than gender is treated as the nickname, taking the text currently in the box
	 * rather than the value that was sent. On success the result is RESULT_OK and the screen
	 * finishes, and the toast is still shown after finish. On failure the screen stays open for
	 * another try.
	 */
	void onSaveResult(String field, int status){
        String resultMessage = "";
        if(status == 0){
            if ("gender".equals(field)) {
                myInfo.setGender(gender);
                AccountUtil.saveMyInfo(this, myInfo);
            } else {
                user.setNick_name(textInput.getText().toString());
                AccountUtil.saveUser(this, user);
            }
            resultMessage = getResources().getString(R.string.save_succeed);
            setResult(RESULT_OK);
            finish();
        }else{
            resultMessage = getResources().getString(R.string.save_fail);
        }
        if(!TextUtils.isEmpty(resultMessage)){
            ToastUtils.show(this, resultMessage);
        }
    }
	
	/**
	 * The listener is created with the same field name that is sent.
	 */
	void saveField(String field, String value){
	    PersonalInfoUpdateListener updateLister = new PersonalInfoUpdateListener(this, field);
		ProfileUpdater.update(this, field, value, updateLister);
	}

    @Override
    public void onPause() {
      super.onPause();
      // onPageEnd pairs with onPageStart in onResume under the same page name.
      MobclickAgent.onPageEnd("修改个人资料页");
      MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
      super.onResume();
      MobclickAgent.onPageStart("修改个人资料页");
      MobclickAgent.onResume(this);
    }
}
