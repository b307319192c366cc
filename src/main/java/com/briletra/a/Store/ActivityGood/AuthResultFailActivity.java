/*
 * Screen shown after a failed real-name check: it loads the user's certification record and shows
 * the rejection reason, name, ID number and first photo. AuthResultFailActivity_ binds the view
 * fields and wires the clicks before it calls loadCertInfo. loadCertInfo sets the header and posts
 * the request, and certListener fills the views when a reply arrives.
 */
package com.briletra.a.Store.ActivityGood;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.http.common.HttpResponseListener;
import com.android.http.service.Buy5HttpService;
import com.android.util.IntentUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.briletra.a.bean.Cert;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.CertResult;

/**
 <br> ClassName:AuthResultFailActivity
 <br> Description: 实名认证失败的类
 <br>
 */
public class AuthResultFailActivity extends BaseActivity {
    TextView titleText;
    TextView rightText;

    TextView nameText;
    TextView reasonText;
    TextView idCardText;
    ImageView photoView;

    /**
     *@Title:onViewClick
     *@Description: 点击事件
     *@param v
     */
    void onViewClick(View v){
        switch (v.getId()){
            case R.id.iv_top_back:
                onBackPressed();
                break;
            case R.id.btn_submit:
                // This failure page is finished after the name-entry screen is started, so going
                // back from that screen does not return here.
                IntentUtils.startActivity(this, AuthNameActivity_.class, null);
                finish();
                break;
            case R.id.tv_top_right:
                Util.goToHelper(this);
                break;
        }
    }

    /**
     *@Title:loadCertInfo
     *@Description: 赋值 ui
     */
    void loadCertInfo(){
        // The views must already be bound: titleText and rightText are used here without null
        // checks.
        titleText.setText("实名认证");
        rightText.setText("咨询");
        rightText.setVisibility(View.VISIBLE);
        Buy5HttpService.onPost(this, Buy5Interface.USERS_CERT_SHOW_URL, null, certListener,
                CertResult.class);
    }

    /**
     *@Title:certListener
     *@Description:  Http response Listener
     */
    HttpResponseListener certListener = new HttpResponseListener<CertResult>() {
        @Override
        public void onSuccess(CertResult result, boolean fromCache) {
            // A null reply, or one without a cert, leaves the labels as they were; onFailure below
            // also changes nothing.
            if(result != null && result.getCert() != null){
                fillCert(result.getCert());
            }
        }

        @Override
        public void onFailure(int errorCode, String errorMessage) {

        }
    };

    /**
     *@Title:fillCert
     *@Description: 用认证信息填充界面
     *@param cert
     */
    private void fillCert(Cert cert){
        reasonText.setText("\t"+cert.getReason());
        nameText.setText("姓名："+cert.getRealname());
        idCardText.setText("身份证："+cert.getIdcard());
        // Only the first image is shown. With a null or empty image array, the photo view keeps
        // whatever it showed before.
        if(cert.getImages() != null && cert.getImages().length > 0){
            ImageLoader.getInstance().displayImage(cert.getImages()[0], photoView);
        }
    }
}
