/*
 * Settings screen for the signed-in account. setupViews loads the stored account, then
 * refreshSettings sets the password row and the two switches from MyInfo. onResume starts a fresh
 * CacheSizeTask each time, which refills the cache label off the main thread. Clicks reach
 * handleClick, which opens other screens, confirms cache clearing or logout through dialogs, or
 * finishes. A setting change is sent by updateSetting, and onSaveResult copies the pending switch
 * value into MyInfo only on status 0, then resyncs both switches from MyInfo. The view fields must
 * be bound before setupViews runs.
 */
package com.briletra.app.My.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.cache.Buy5Cache;
import com.android.http.service.Buy5HttpUtil;
import com.android.ui.niftyDialog.NiftyDialogBuilder;
import com.android.util.FileUtils;
import com.android.util.IntentUtils;
import com.android.util.ToastUtils;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.bean.MainEvent;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Env;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.AccountResult;
import com.briletra.a.result.MyInfo;
import com.briletra.account.util.AccountUtil;
import com.briletra.a.My.region.ProfileUpdater;
import com.umeng.analytics.MobclickAgent;
import de.greenrobot.event.EventBus;

/**
 * 设置
 */
public class MySettingActivity extends BaseActivity{
    TextView titleView;
    TextView cacheSizeView;
    CompoundButton followSwitch;
    CompoundButton findMeSwitch;

    /**
     * Row that leads to password change; it is visible only while mobile is non-empty.
     */
    RelativeLayout passwordLayout;

    AccountResult accountResult;
    User user;
    MyInfo myInfo;
    /**
     * Pending switch values; onSaveResult copies them into myInfo only after a status 0 result, so
     * until then they can differ from the stored state.
     */
    boolean onlyFollowNotice;
    boolean allowContact;
    /**
     * Bound phone number from MyInfo. Empty or null means none is bound, which hides the password
     * row and sends no extra to the bind screen.
     */
    private String mobile;
    private String tag = getClass().getSimpleName();

    /**
     * Reads the stored account through AccountUtil and caches its user and info. Both setupViews
     * and onActivityResult call it, so later reads see the current stored data.
     */
    private void loadAccountInfo(){
        accountResult = AccountUtil.getAccountResult(this);
        user = accountResult.getUser();
        myInfo = accountResult.getInfo();
    }
    
    /**
     * Clears the Buy5Cache entries and the stored JSON MD5 values synchronously on the calling
     * thread, so the progress dialog is shown and cancelled within this one call. The label is
     * then set to a zero size in the same "清理缓存(...)" format that CacheSizeTask writes, without
     * measuring again.
     */
    final void clearCache(){
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setTitle("请稍候");
        pd.setMessage("正在清除缓存...");
        pd.show();
        Buy5Cache.get(this).clearAll();
        Buy5HttpUtil.clearJsonMd5(this);
        pd.cancel();
        ToastUtils.show(this, "清除缓存成功!");
        cacheSizeView.setText("清理缓存(0 B)");
    }

    /**
     * Order matters: the account must load before mobile is read, and mobile must be set before
     * refreshSettings decides whether the password row is visible.
     */
    void setupViews(){
        loadAccountInfo();
        
        titleView.setText("设置");
        mobile = myInfo.getMobile();
        refreshSettings();
    }
    
    void handleClick(View view){
        switch (view.getId()) {
        case R.id.rl_update_pas://修改密码
            IntentUtils.startActivity(this, new Intent(this, MyUpdatePasswordActivity_.class));
            break;
        case R.id.rl_bind_phone://绑定手机号
            Intent intent = new Intent(this, MyBindPhoneActivity_.class);
            // The mobile extra is added only when a number is bound, so for an unbound account the
            // bind screen receives no extra.
            if (!TextUtils.isEmpty(mobile)) {
                intent.putExtra("mobile", mobile);
            }
            // Request code 2012 is the one onActivityResult checks to pick up a newly bound
            // number.
            startActivityForResult(intent, 2012);
            break;
        case R.id.rl_clear://清除缓存
            if (this != null) {
                final NiftyDialogBuilder logoutBuild = new NiftyDialogBuilder(this,
                        R.style.dialog_untran, false);
                logoutBuild.withMessage("您确定清除所有缓存吗？").withButton1Text("取消")
                        .withButton2Text("确定")
                        .setButton1Click(new SettingDialogDismissListener(this, logoutBuild))
                        .setButton2Click(
                                new SettingClearCacheConfirmListener(this, logoutBuild))
                        .show();
            }
            break;
        case R.id.rl_about_baiwu://关于
            IntentUtils.startActivity(this, new Intent(this, AboutBaiWuActivity_.class));
            break;
        case R.id.rl_to_grade://好评我们
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(it);
            } catch (ActivityNotFoundException e) {
                ToastUtils.show(this, "你没有安装应用商店", Toast.LENGTH_SHORT);
            }
            break;
        case R.id.btn_out://注销登录
            final NiftyDialogBuilder logoutBuild = new NiftyDialogBuilder(this,
                    R.style.dialog_untran, false);
            logoutBuild.withMessage("是否退出登录?").withButton1Text("取消")
                    .withButton2Text("确定")
                    .setButton1Click(new SettingLogoutCancelListener(this, logoutBuild))
                    .setButton2Click(new SettingLogoutConfirmListener(this, logoutBuild))
                    .show();
            break;
        case R.id.iv_top_back:
            this.finish();
            break;
        default:
            break;
        }
    }

    /**
     * Status 0 counts as success: the pending value for key is stored into myInfo and saved. Any
     * key other than only_follow_notice is treated as allow_contact. On any other status nothing
     * is stored. Either way both switches are reset from myInfo. Example: turning the follow
     * switch off and getting status 1 leaves only_follow_notice true, so the switch is checked
     * again.
     */
    void onSaveResult(String key, int status){
        String resultMessage = "";
        if(status == 0){
            if("only_follow_notice".equals(key)){
                myInfo.setOnly_follow_notice(onlyFollowNotice);
                AccountUtil.saveMyInfo(this, myInfo);
            }else{
                myInfo.setAllow_contact(allowContact);
                AccountUtil.saveMyInfo(this, myInfo);
            }
            resultMessage = getResources().getString(R.string.save_succeed);
        }else{
            resultMessage = getResources().getString(R.string.save_fail);
        }
        // The check listeners are already attached at this point, so a setChecked that changes a
        // switch's state also notifies its listener.
        findMeSwitch.setChecked(myInfo.getAllow_contact());
        followSwitch.setChecked(myInfo.getOnly_follow_notice());
        if(!TextUtils.isEmpty(resultMessage)){
            ToastUtils.show(this, resultMessage);
        }
    }

    /**
     * Sends one key and its string value through ProfileUpdater; the listener is created with the
     * same key that was sent.
     */
    void updateSetting(String key, String value){
        ProfileUpdater.update(this, key, value, new SettingUpdateListener(this, key));
    }


    /**
     * Each switch gets its stored value before its listener is attached, so setting the initial
     * state does not notify the new listener.
     */
    void refreshSettings(){
        if(TextUtils.isEmpty(mobile)){
            passwordLayout.setVisibility(View.GONE);
        }else{
            passwordLayout.setVisibility(View.VISIBLE);
        }
    	this.findMeSwitch.setChecked(myInfo.getAllow_contact());
    	this.findMeSwitch.setOnCheckedChangeListener(new SettingContactCheckListener(this));
        this.followSwitch.setChecked(myInfo.getOnly_follow_notice());
        this.followSwitch.setOnCheckedChangeListener(new SettingFollowCheckListener(this));
    }

    /**
     * Order: the stored account is cleared, Env.isBackHome is set, and the login screen is opened.
     * A MAIN_CLOSE_SLIDING event is then posted on the default EventBus before this screen
     * finishes.
     */
    void logout(){
        AccountUtil.logout(this);
        Env.isBackHome = true;
        Util.goToLogin(this);
        EventBus.getDefault().post(new MainEvent(MainEvent.MainStatus.MAIN_CLOSE_SLIDING, "close sliding menu"));
        this.finish();
    }
    
    @Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
        // A successful bind means a mobile now exists, so the password row is shown. The stored
        // account and mobile are read again here.
        if(requestCode == 2012){
          // Any other result code leaves mobile and the password row as they were.
          if(resultCode== RESULT_OK){
              loadAccountInfo();
              mobile = myInfo.getMobile();
              passwordLayout.setVisibility(View.VISIBLE);
          }
        }  
     }
    /**
     * Measures the total Buy5Cache size in doInBackground on a worker thread. It writes the
     * formatted text into cacheSizeView in onPostExecute, which runs on the main thread; the two
     * helper methods hold the bodies of those callbacks.
     */
    class CacheSizeTask extends AsyncTask<String, Void, String> {
        protected String calculateCacheSize(String... params) {
            // Runs on the worker thread; FileUtils.convertFileSize turns the byte count into the
            // text placed in parentheses.
            long size = Buy5Cache.get(MySettingActivity.this).getAllCacheSize();
            return FileUtils.convertFileSize(size);
        }

        protected void showCacheSize(String result) {
            super.onPostExecute(result);
            cacheSizeView.setText("清理缓存" + "(" + result + ")");
        }

        @Override
        protected String doInBackground(String... params) {
            return calculateCacheSize(params);
        }

        @Override
        protected void onPostExecute(String result) {
            showCacheSize(result);
        }

    }

    @Override
    public void onPause() {
      super.onPause();
      MobclickAgent.onPageEnd("设置页");
      MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
      super.onResume();
      MobclickAgent.onPageStart("设置页");
      MobclickAgent.onResume(this);
      // A new task is created on every resume because an AsyncTask instance can be executed only
      // once. This also refreshes the label after returning from other screens.
      new CacheSizeTask().execute();//计算缓存大小
    }
}
