/*
 * Shows the user's real-name certificate. init sets up the top bar, shows the shared LoadingDialog
 * and posts with no parameters to the certificate address. certListener then closes the dialog and
 * passes any returned certificate to showCert, which fills the name, ID card and first picture.
 */
package com.briletra.a.Store.ActivityGood;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.http.common.HttpResponseListener;
import com.android.http.service.Buy5HttpService;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.bean.Cert;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.CertResult;

public class AuthPreviewActivity extends BaseActivity{

    TextView titleText;
    TextView rightText;
    TextView realNameText;
    TextView idCardText;
    ImageView imageView;

    void init(){
        titleText.setText("实名认证");
        rightText.setText("咨询");
        rightText.setVisibility(View.VISIBLE);
        LoadingDialog.getInstance(this).show();
        Buy5HttpService.onPost(AuthPreviewActivity.this, Buy5Interface.USERS_CERT_SHOW_URL, null, certListener, CertResult.class);
    }

    /**
     * Both outcomes cancel the same LoadingDialog instance that init showed; on failure the fields
     * stay empty.
     */
    HttpResponseListener certListener = new HttpResponseListener<CertResult>() {
        @Override
        public void onSuccess(CertResult result, boolean fromCache) {
            LoadingDialog.getInstance(AuthPreviewActivity.this).cancel();
            // A response without a certificate leaves the name, ID card and picture unfilled.
            if(result.getCert() != null)
                showCert(result.getCert());
        }

        @Override
        public void onFailure(int status, String msg) {
            LoadingDialog.getInstance(AuthPreviewActivity.this).cancel();
        }
    };

    private void showCert(Cert cert){
        realNameText.setText("姓名：" + cert.getRealname());
        idCardText.setText("身份证：" + cert.getIdcard());
        String[] images = cert.getImages();
        // Only the first image is displayed; a null or empty array shows no picture.
        if(images != null && images.length > 0)
            ImageLoader.getInstance().displayImage(cert.getImages()[0], imageView);
    }

    void onViewClick(View v){
        switch (v.getId()){
            case R.id.iv_top_back:
                // Back goes through onBackPressed rather than finish, so the activity's normal
                // back handling applies.
                onBackPressed();
                break;
            case R.id.tv_top_right:
                Util.goToHelper(this);
                break;
        }
    }
}
