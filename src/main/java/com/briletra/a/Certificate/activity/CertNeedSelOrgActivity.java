/*
 * Lists the certificate organizations from the credit check result held in AppGlobal, with one
 * button per entry. Tapping a button stores that entry's type and name in AppGlobal and opens
 * CertificateInputActivity_. A subclass binds the view fields and calls onInit after the layout is
 * set, and it routes the back and right title-bar taps to click.
 */
package com.briletra.a.Certificate.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briletra.a.common.AppGlobal;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.CreditCheckResult;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CertNeedSelOrgActivity extends BaseActivity {

    LinearLayout btnContainer;

    TextView mTvBarRight;

    LinearLayout mLlBack;

    TextView mTvBarTitle;

    void onInit() {

        mTvBarTitle.setText("选择证书机构");

        MobclickAgent.onEvent(CertNeedSelOrgActivity.this, "C_SS");

        // This assumes AppGlobal already holds a credit check result with a non-null cert list. An
        // empty list leaves btnContainer with no buttons.
        List<CreditCheckResult.CertListItem> listItems = AppGlobal.getInstance().getCreditCheckResult().getCert_list();
        // item is final, so each click listener captures its own entry's type and name.
        for (final CreditCheckResult.CertListItem item : listItems) {
            Button button = new Button(this);
            button.setText(item.getName());
            button.setBackgroundResource(R.color.text_block_color);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOrgBtnClicked(item.getType(),item.getName());
                }
            });
            btnContainer.addView(button);
        }


    }

    void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.tv_bar_right:
                Util.goToHelper(this);
                break;
            default:
                break;
        }
    }


    public void onOrgBtnClicked(String orgType, String orgName) {
        // The selection is stored in AppGlobal, and the Intent started below carries no extras.
        AppGlobal.getInstance().setSelectedOrgType(orgType);
        AppGlobal.getInstance().setSelectedOrgName(orgName);

        Intent inputIntent = new Intent(this, CertificateInputActivity_.class);
        startActivity(inputIntent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("选择证书机构页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("选择证书机构页");
        MobclickAgent.onPause(this);
    }

}
