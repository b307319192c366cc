package com.briletra.a.Store.ActivityGood;

import android.view.View;
import android.widget.TextView;

import com.android.http.common.HttpResponseListener;
import com.android.http.service.Buy5HttpService;
import com.briletra.a.bean.Cert;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.CertResult;

/**
 <br> ClassName:AuthResultSuccessActivity
 <br> Description: 实名认证成功页面
 <br>
 */
public class AuthResultSuccessActivity extends BaseActivity {

    /**
     * Bound by the subclass after the layout is set. They stay null until then.
     */
    TextView titleView;
    TextView rightText;

    TextView nameText;
    TextView idCardText;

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
            case R.id.tv_top_right:
                Util.goToHelper(this);
                break;
        }
    }

    /**
     *@Title:loadCertInfo
     *@Description: 赋值
     */
    void loadCertInfo(){
        // The cert is fetched on each call. The title and help link are set first so they show
        // while the request runs.
        titleView.setText("已认证");
        rightText.setText("咨询");
        rightText.setVisibility(View.VISIBLE);
        Buy5HttpService.onPost(this, Buy5Interface.USERS_CERT_SHOW_URL, null, certListener,
                CertResult.class);
    }

    /**
     *@Title:certListener
     *@Description: request callback
     */
    HttpResponseListener certListener = new HttpResponseListener<CertResult>() {
        @Override
        public void onSuccess(CertResult result, boolean fromCache) {
            // The fields are filled only when a cert came back. Failures are ignored and the
            // labels stay empty.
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
     *@Description:  填充界面，身份证号只显示首尾两位
     *@param cert
     */
    private void fillCert(Cert cert){
        nameText.setText("姓名："+cert.getRealname());
        // Only a value made of digits, optionally ending in the check character X, at least four
        // long, is masked, keeping the first
        // and last two: 110101199001011234 becomes 11***34. Any other value is shown unchanged.
        idCardText.setText("身份证："+cert.getIdcard().replaceAll("(^\\d{2})\\d*(\\d[\\dXx]$)", "$1***$2"));
    }
}
