/*
 * Second step of a certificate query. It shows a hint and a sample image from the stored credit
 * check result and takes a verification code from the user. It sends that code with the stored
 * query code to IScannerService.checkCredit. A non-null result replaces the stored result in
 * AppGlobal and opens CertificateQueryResultActivity_, while a null result or an exception shows a
 * toast. Both outcomes dismiss the loading dialog created in onInit, so onInit must run before any
 * handler that uses it.
 */
package com.briletra.a.Certificate.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.util.IntentUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.briletra.a.Certificate.net.IScannerService;
import com.briletra.a.common.AppGlobal;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.LoadingProgressAnim;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.CreditCheckResult;
import com.umeng.analytics.MobclickAgent;

/**
 * 二维码或是条形码或是图形验证码
 */

public class CertiQuerySecondStepActivity extends BaseActivity {


    EditText verifierCodeEdit;

    ImageView sampleImageView;

    LinearLayout hintImgFloating;

    private LoadingProgressAnim loadingProgressAnim;


    void onInit() {

        MobclickAgent.onEvent(getApplicationContext(), "C_INDEX_MORE");

        CreditCheckResult result = AppGlobal.getInstance().getCreditCheckResult();

        // The server's msg becomes the input hint and img_url the sample image, both taken from
        // the result left by the previous step.
        verifierCodeEdit.setHint(result.getMsg());
        String str = result.getImg_url();
        ImageLoader.getInstance().displayImage(str,sampleImageView);
        loadingProgressAnim = LoadingProgressAnim.createDialog(this);


    }


    /**
     * * 证书查询输入二维码，再次往后台发出
     */
    IScannerService scannerService;

    /**
     * The service is called directly. A null return and any exception both end in handleError, and
     * an exception passes only its message.
     */
    void checkCode(String code,String answer) {
        try {
            Log.d(getClass().getName(), "to check code with :[" + code + "] : [" + answer + "]");
            CreditCheckResult creditCheckResult = scannerService.checkCredit(code, answer);
            if (creditCheckResult != null) {
                handleCheckResult(creditCheckResult);
            } else {
                handleError("result null!");
            }
        } catch (Exception e) {
            Log.i(getClass().getName(), e.toString());
            handleError(e.getMessage());
        }
    }


    void handleCheckResult(CreditCheckResult creditCheckResult) {
        loadingProgressAnim.dismiss();
        Log.i(getClass().getName(), " recv check credit response: " + creditCheckResult.toString());
        // This overwrites the first-step result. The result screen is started with null extras, so
        // this stored result is all it is handed.
        AppGlobal.getInstance().setCreditCheckResult(creditCheckResult);
        //跳转到查询结果页

        IntentUtils.startActivity(CertiQuerySecondStepActivity.this,CertificateQueryResultActivity_.class,null);
    }

    void handleError(String msg) {
        Toast.makeText(this, "网络查询出错[" + msg + "]", Toast.LENGTH_SHORT).show();
        loadingProgressAnim.dismiss();
    }

    void onCommitClicked() {
        String createCode = AppGlobal.getInstance().getCreditCheckCode();//二维码

        String verifierCode = verifierCodeEdit.getText().toString();

        // Only an empty string is rejected, so input made only of whitespace is sent as it is.
        if (verifierCode.length() == 0) {
            Util.showToast(CertiQuerySecondStepActivity.this,"输入参数为空");
            return;
        }
        // The dialog is shown before the call and dismissed in both handleCheckResult and
        // handleError.
        loadingProgressAnim.show();
        checkCode(createCode, verifierCode);


    }

    void onAskInfoClicked() {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden first so that it does not cover the hint panel as it slides up.
        imm.hideSoftInputFromWindow(verifierCodeEdit.getWindowToken(), 0);

        // The visibility check keeps a second tap from replaying the slide-in while the panel is
        // already shown.
        if (hintImgFloating.getVisibility() != View.VISIBLE) {
            hintImgFloating.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.in_from_down);
            hintImgFloating.startAnimation(anim);
        }
    }

    void onFloatingClick() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.down_from_up);
        hintImgFloating.startAnimation(anim);
        // The panel becomes GONE only when the slide-out animation ends, so it stays visible while
        // it moves.
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hintImgFloating.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    void onHintImgClick() {
        onFloatingClick();
    }

    void onBackClicked() {
        onBackPressed();
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("条形码查证书页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("条形码查证书页");
        MobclickAgent.onPause(this);
    }

}
