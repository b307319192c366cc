/*
 * Screen for editing the user's city. initView reads the stored account info, shows the current
 * city and presets the picker, and save sends the picker's area to the profile updater only when
 * needed. The updater's reply arrives in onSaveResult, which on success stores the new city
 * locally, returns RESULT_OK and closes. A toast shows the reply in every case. onResume and
 * onPause report the page to analytics.
 */
package com.briletra.app.My.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.util.ToastUtils;
import com.briletra.a.My.region.ProfileUpdater;
import com.briletra.a.My.view.CityPicker;
import com.briletra.a.Topic.entity.User;
import com.briletra.account.util.AccountUtil;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.AccountResult;
import com.briletra.a.result.MyInfo;
import com.umeng.analytics.MobclickAgent;

public class UpdateCityActivity extends BaseActivity {
    CityPicker cityPicker;
    TextView titleView;
    TextView cityText;

    private String simpleName = getClass().getSimpleName();

    String city;
    AccountResult accountResult;
    User user;
    MyInfo info;
    private void loadUserInfo() {
        accountResult = AccountUtil.getAccountResult(this);
        user = accountResult.getUser();
        info = accountResult.getInfo();
    }

    /**
     * Must run after the views are bound, since it writes to titleView, cityText and cityPicker.
     */
    void initView() {
        loadUserInfo();
        titleView.setText("编辑地址");
        city = info.getCity();
        if (TextUtils.isEmpty(city)) {
            cityText.setText("");
        } else {
            cityText.setText(city);
            // The picker's default is split after the second character: the first two characters
            // go in as the province and the rest as the city.
            String province = city.substring(0, 2);
            String cityout = city.substring(2);
            cityPicker.setDefaultArea(province, cityout);
        }
        cityPicker.setOnSelectingListener(new CityPickedListener(this));
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                save();
                break;
            case R.id.iv_top_back:
                finish();
                break;
            default:
                break;
        }
    }

    void onSaveResult(String result) {
                            // Success is detected by matching the reply text against the
                            // save_succeed string, so any other text leaves the stored info
                            // unchanged.
                            if (getResources().getString(R.string.save_succeed).equals(result)) {
                    info.setCity(cityPicker.getDetailArea());
                    AccountUtil.saveMyInfo(UpdateCityActivity.this, info);
                    setResult(RESULT_OK);
                    UpdateCityActivity.this.finish();
                }

                ToastUtils.show(UpdateCityActivity.this, result);
    }

    void saveCity() {
        ProfileUpdater.updateProfile(UpdateCityActivity.this, "city",
                                cityPicker.getDetailArea(), new UpdateCityResultListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("编辑地址页");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("编辑地址页");
        MobclickAgent.onResume(this);
    }

    /**
     * The two branches need opposite states of city, so at most one request is sent. When the
     * stored city is set and cityText matches it or is empty, nothing is sent and no toast
     * appears.
     */
    void save() {
        // 修改地址的时候，原地址不为空，并且当前text地址不为空，修改后与原地址不一致则去更新，否则不更新.
        if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(cityText.getText()) && !
                          city.equals(cityText.getText().toString()))
        {
            saveCity();
         }
         // 原地址为空，则更新地址
        if (TextUtils.isEmpty(city)) {
        saveCity();
         }
    }
}
