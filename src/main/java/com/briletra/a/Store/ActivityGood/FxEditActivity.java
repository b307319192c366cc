/*
 * Screen for writing a recommendation text for a good and sending it as a distribution share.
 * loadGoodDetail reads good_id, shop_id and user_id from the intent, labels the button according
 * to whether a user id came in, and requests the good's details. submitShare later posts the typed
 * text together with the same good id and user id. FxEditActivity_ binds the view fields before
 * loadGoodDetail runs.
 */
package com.briletra.a.Store.ActivityGood;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.http.service.Buy5HttpService;
import com.android.util.ToastUtils;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.GoodDetailResult;

import java.util.HashMap;
import java.util.Map;

/**
 <br> ClassName:FxEditActivity
 <br> Description: 分销编辑页面
 <br>
 */
public class FxEditActivity extends BaseActivity {

    TextView titleText;
    ImageView coverView;
    TextView goodTitleText;
    TextView goodPriceText;
    TextView fxPriceText;
    EditText reasonEdit;
    Button shareButton;
    TextView shopNameText;

    String goodCoverUrl;
    String goodName;
    String goodPrice;
    String fxPrice;
    String shopId;
    int goodId;
    String fromUserId;

    /**
     *@Title:onViewClick
     *@Description: 点击事件
     *@param v
     */
    void onViewClick(View v){
        switch (v.getId()){
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_start_share:
                submitShare();
                break;
        }
    }

    /**
     *@Title:submitShare
     *@Description: 提交 分享数据 到服务器
     */
    private void submitShare(){
        // An empty text shows a toast. A non-empty text with no from user id sends nothing and
        // shows nothing.
        String fxSummary = reasonEdit.getText().toString();
        if(TextUtils.isEmpty(fxSummary)){
            ToastUtils.show(this, "内容为空！");
        }else if(TextUtils.isEmpty(fromUserId)){
        }else{
            Map<String, String> params = new HashMap<String, String>();
            // The int id is sent as text, so 42 becomes "42". It is the value loadGoodDetail read,
            // or 0 when the extra was absent.
            params.put("good_id", ""+goodId);
            params.put("from_user_id", fromUserId);
            params.put("fx_summary", fxSummary);
            Buy5HttpService.onPost(this, Buy5Interface.USERS_FX_SHARE_URL, params,
                    new ShareResponseListener(this), Buy5Result.class);
        }
    }

    /**
     *@Title:loadGoodDetail
     *@Description: 加载详情
     */
    void loadGoodDetail(){
        titleText.setText("编辑推荐理由");
        Intent intent = getIntent();
        if(intent != null){
            // A missing good_id extra yields 0, which is still sent in both requests.
            goodId = intent.getIntExtra("good_id", 0);
            shopId = intent.getStringExtra("shop_id");
            fromUserId = intent.getStringExtra("user_id");
            // The tag mirrors the label: 0 with 修改 when no user id came in, and 1 with 开始分享
            // otherwise.
            if(TextUtils.isEmpty(fromUserId)){
                shareButton.setText("修改");
                shareButton.setTag(0);
            }else {
                shareButton.setText("开始分享");
                shareButton.setTag(1);
            }
            Map<String, String> params = new HashMap<String, String>();
            params.put("good_id", ""+goodId);
            // shop_id is added only when it is non-empty; good_id is always sent.
            if(!TextUtils.isEmpty(shopId)){
                params.put("shop_id", shopId);
            }
            Buy5HttpService.onPost(this, Buy5Interface.GOODS_DETAIL2_URL, params,
                    new GoodDetailResponseListener(this), GoodDetailResult.class);
        }
    }
}
