/*
 * Checkout screen that asks the server for payment data and hands it to WeChat. The generated
 * subclass calls initView once the views are bound. initView creates the WeChat API and copies the
 * order id, shop name and prices from the launching intent. Pressing pay shows a loading dialog
 * and turns the checked radio button into a payment type. It then posts the encrypted order id and
 * that type, with the result going to OrderPayRequestCallback. processPayResult parses server JSON
 * and runs Buy5PayRunnable on a fresh thread, while parseWeixinResult builds a PayReq, sends it
 * and saves the order id. A PayEvent with status 1 arriving on the EventBus closes the screen.
 */
package com.briletra.a.Store.ActivityOrder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.http.Buy5HttpClient;
import com.android.http.Json4Buy5Object;
import com.android.util.PreferencesUtils;
import com.android.util.ToastUtils;
import com.briletra.a.bean.PayEvent;
import com.briletra.a.bean.WeiXinContent;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.LoadingProgressAnim;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.Buy5PayResult;
import com.briletra.a.result.PayResult;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

public class OrderPayActivity extends BaseActivity {

    TextView titleView, payPriceView, shopNameView, rightView, goodPriceView;
    RadioGroup payTypeGroup;

    /**
     * payType starts as an empty string and is only overwritten, never reset, so it holds the last
     * chosen type between presses.
     */
    String orderId, payType ="";
    IWXAPI wxApi;
    PayReq payReq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregistration in onDestroy; after onCreate this activity
        // receives PayEvent posts.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * EventBus delivers this on the main thread; only status 1 finishes the activity, and every
     * other status or a null event is ignored.
     */
    public void onEventMainThread(PayEvent event) {
        if(event != null){
            if(event.getStatus() == 1){
                finish();
            }
        }
    }
    /**
     * Runs from the subclass after view lookup, so every view field used here must already be
     * bound.
     */
    void initView() {
        titleView.setText("支付收银台");
        rightView.setVisibility(View.VISIBLE);
        rightView.setPadding(0, 0, Util.dip2px(this, 10), 0);
        rightView.setText("咨询");

        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        Intent intent = getIntent();

        orderId = intent.getStringExtra("order_id");
        shopNameView.setText("店铺名称： " + intent.getStringExtra("shop_name"));
        // A missing price extra defaults to 0 and is formatted with two decimals, while pay_price
        // is shown exactly as the string passed in.
        goodPriceView.setText("￥ " + Util.formatPrice(intent.getFloatExtra("price", 0), 2));
        payPriceView.setText("￥ " + intent.getStringExtra("pay_price"));


    }


    void handleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:
                Util.goToHelper(this);
                break;
            case R.id.btn_pay:
                // The same dialog instance is passed to the request callback below.
                final LoadingProgressAnim dialog = LoadingProgressAnim.createDialog(this);
                dialog.show();
                // With no radio button checked the default branch leaves payType unchanged, e.g.
                // "" on the first press or the earlier choice afterwards.
                switch (payTypeGroup.getCheckedRadioButtonId()) {
                    case R.id.pay_ali:
                        payType = "alipay";
                        break;
                    case R.id.pay_wx:
                        payType = "weixin";
                        break;
                    default:
                        break;
                }

                Map<String, String> map = new HashMap<String, String>();
                // Only the order id goes through Util.encrypt; the payment type is sent as plain
                // text.
                map.put("order_id", Util.encrypt(orderId));
                map.put("pt", payType);

                // Util.fixParams processes the map before posting, and the response is handled by
                // OrderPayRequestCallback holding this activity and the dialog.
                Buy5HttpClient.getInstance().onPost(this, Buy5Interface.ORDERS_PAY_URL, Util.fixParams(this, map), new OrderPayRequestCallback(this, dialog));
                break;
            default:
                break;
        }
    }



    /**
     * Each call parses the response into Buy5PayResult and starts a new thread for
     * Buy5PayRunnable, keeping that work off the calling thread.
     */
    void processPayResult(String result) {
        final Buy5PayResult payResult = Json4Buy5Object.fromJson(result, Buy5PayResult.class);

        Runnable payRunnable = new Buy5PayRunnable(this, payResult);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    Handler handler = new OrderPayHandler(this);


    /**
     * Any missing key or wrongly typed value raises a JSONException, which is caught here and
     * shown as the "order not paid" toast, so no request reaches WeChat.
     */
    final void parseWeixinResult(String result) {
        try {
            JSONObject rootObject = new JSONObject(result);

            PayResult payResult = new PayResult();
            payResult.setStatus(rootObject.getInt("status"));

            JSONObject weixinObject = rootObject.getJSONObject("weixin");

            WeiXinContent weiXinContent = new WeiXinContent();
            weiXinContent.setAppid(weixinObject.getString("appid"));
            weiXinContent.setPartnerid(weixinObject.getString("partenrid"));
            weiXinContent.setPrepayid(weixinObject.getString("prepayid"));
            weiXinContent.setPkg(weixinObject.getString("package"));
            weiXinContent.setNoncestr(weixinObject.getString("noncestr"));
            weiXinContent.setTimestamp(weixinObject.getString("timestamp"));
            weiXinContent.setSign(weixinObject.getString("sign"));
            payResult.setWeixin(weiXinContent);

            if (payResult.getWeixin() != null) {
                sendWeixinPay(payResult);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(this, "订单未支付");
        }
    }

    /**
     * Copies each WeiXinContent field into a new PayReq held in the payReq field, then registers
     * the app again before sending.
     */
    private void sendWeixinPay(PayResult payResult) {
        WeiXinContent weiXinContent = payResult.getWeixin();

        payReq = new PayReq();
        payReq.appId = weiXinContent.getAppid();
        payReq.partnerId = weiXinContent.getPartnerid();
        payReq.prepayId = weiXinContent.getPrepayid();
        payReq.packageValue = weiXinContent.getPkg();
        payReq.nonceStr = weiXinContent.getNoncestr();
        payReq.timeStamp = weiXinContent.getTimestamp();
        payReq.sign = weiXinContent.getSign();

        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // A request WeChat did not take leaves the order unpaid.
        if (!wxApi.sendReq(payReq)) {
            ToastUtils.show(this, "订单未支付");
        }

        // Saved under the "order_id" name and key whether or not sendReq accepted the request; an
        // empty or null id is skipped.
        if (!TextUtils.isEmpty(orderId)) {
            PreferencesUtils.setPreferences(OrderPayActivity.this, "order_id", "order_id", orderId);
        }
    }
}
