/*
 * Shows the outcome of one withdrawal request fetched from the server by id. loadDetail reads the
 * id and type from the launching intent, sets the top bar, and posts a request to the shop or the
 * share endpoint depending on the type. The response goes to TXShowCallback, and showResult passes
 * a TXShowResult to bindPurse, which fills the status, message, time and account fields. The type
 * stored in txType controls both the endpoint and how the same views are labelled.
 */
package com.briletra.a.Store.ActivityWallet;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.http.service.Buy5HttpService;
import com.briletra.a.bean.Purse;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.TXShowResult;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class WithdrawResultActivity extends BaseActivity {

    TextView titleView;
    TextView rightView;

    TextView timeView;
    TextView nameView;
    TextView bankNameView;
    TextView bankNumberView;
    TextView priceView;
    TextView stateView;

    TextView reasonView;
    TextView resultView;

    /**
     * 1 selects the bank card layout and the shop endpoint; any other value selects the other
     * account layout and the share endpoint.
     */
    private int txType = 1;

    // Lets the request callback hand its result to the private binder.
    static void showResult(WithdrawResultActivity activity, TXShowResult result) {
        activity.bindPurse(result);
    }

    private void bindPurse(TXShowResult result) {
        Purse purse = result.getPurse();
        // Only states 0, 1 and 2 are handled; any other value leaves the status and message views
        // as the layout set them.
        switch (purse.getTx_state()) {
            case 0:
                stateView.setText("提现申请已提交");
                resultView.setText("示例小秘书会在1-2个工作日审核完成\n请耐心等候，详情可点击右上角咨询");
                break;
            case 1:
                stateView.setText("提现申请成功");
                if(txType != 1){
                    resultView.setText("请留意支付宝账户进账情况\n若有任何疑问，可点击右上角咨询");
                }else{
                    resultView.setText("请留意银行卡账户进账情况\n若有任何疑问，可点击右上角咨询");

                }
                break;
            case 2:
                stateView.setText("提现申请失败");
                // The failure reason view is shown only in this case and remains hidden otherwise.
                reasonView.setVisibility(View.VISIBLE);
                resultView.setTextColor(Color.parseColor("#5B3CAA"));
                resultView.setText(purse.getReason());
                break;
        }

        // Createdat is in seconds and is scaled to milliseconds, e.g. 86400 becomes 86400000, one
        // day after the epoch. "HH" prints hours 0–23 in the device time zone.
        timeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(purse.getCreatedat() * 1000l));

        // The same four views are relabelled for the non-card type: name holds the account id,
        // bank name holds the real name, and bank number holds the amount, so priceView is hidden.
        if(txType != 1){
            nameView.setText("支付宝帐号：" + purse.getBlank_id());
            bankNameView.setText("真实姓名：" + purse.getRealname());
            // Math.abs shows the magnitude, e.g. a stored income of -50 displays as ￥50.
            bankNumberView.setText("提现金额：￥" + Math.abs(purse.getTx_income()));
            priceView.setVisibility(View.GONE);

        }else{
            nameView.setText("姓名：" + purse.getRealname());
            bankNameView.setText("开户银行：" + purse.getBlank_name());
            bankNumberView.setText("银行卡号：" + purse.getBlank_id());
            priceView.setText("提现金额：￥" + Math.abs(purse.getTx_income()));
        }

    }

    /**
     * Must run after the views are bound, since it writes to titleView and rightView straight
     * away.
     */
    void loadDetail() {

        titleView.setText("提现结果页");
        rightView.setVisibility(View.VISIBLE);
        rightView.setText("咨询");


        String id = getIntent().getStringExtra("id");
        // Stored before the request is sent so that bindPurse, which runs on the response, labels
        // the views for the same type; a missing extra gives 1.
        txType = getIntent().getIntExtra("type", 1);


        // With no id no request is made, and the screen keeps only its top bar text.
        if (!TextUtils.isEmpty(id)) {
            Map<String, String> params = new HashMap<>();
            params.put("user_purse_id", id);

            Buy5HttpService.onPost(this, txType == 1 ? Buy5Interface.PURSES_SHOP_TX_SHOW_URL : Buy5Interface.PURSES_SHARE_TX_SHOW_URL, params, new TXShowCallback(this), TXShowResult.class);
        }


    }

    /**
     * Dispatches on the clicked view's id: back closes the screen and the right-hand text opens
     * the help screen; other ids do nothing.
     */
    void onTopBarClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:
                Util.goToHelper(this);
                break;
        }
    }

}
