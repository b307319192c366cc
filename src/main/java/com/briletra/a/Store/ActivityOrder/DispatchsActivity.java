/*
 * Lets a seller enter shipping details for an order: a tracking number plus a courier picked from
 * a server-loaded list or typed by hand. initData reads the order id and type from mBundle, then
 * sets the title, builds the list and requests couriers from USERS_KDLIST_URL. On submit, the
 * number and courier name are posted with the order id encrypted, to the dispatch endpoint when
 * type is 1 and to the other endpoint otherwise.
 */
package com.briletra.a.Store.ActivityOrder;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.http.common.HttpResponseListener;
import com.android.http.service.Buy5HttpService;
import com.android.util.Logs;
import com.android.util.ToastUtils;
import com.briletra.a.Store.adapter.ExpressAdapter;
import com.briletra.a.bean.Express;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.KdListResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DispatchsActivity extends BaseActivity {

    /**
     * One listener for the submit response, created with the activity and reused for every submit.
     */
    HttpResponseListener responseListener = new ResponseListener(this);

    ImageView backButton;
    TextView rightText;
    TextView titleText;
    EditText expressNoEdit;
    ListView expressList;
    TextView otherExpressText;
    ImageView otherExpressIcon;
    EditText otherExpressEdit;
    Button submitButton;

    RelativeLayout otherExpressLayout;


    List<Express> expressItems;
    ExpressAdapter expressAdapter;

    private String orderId;

    /**
     * 1 posts to ORDERS_DISPATCHS_URL and any other value posts to ORDERS_TH_FH_URL; initData
     * falls back to 1 when the bundle has no type.
     */
    private int type = 1; //1 发货， 其他 退货

    private void loadExpressList() {
        KdListCallback callback = new KdListCallback(this);
        // Sends no parameters; KdListCallback handles the reply.
        Buy5HttpService.onPost(this, Buy5Interface.USERS_KDLIST_URL, null,
                callback, KdListResult.class);
    }

    private void initList() {
        // The adapter starts with an empty list, and the ListView is attached before any courier
        // data arrives.
        expressItems = new ArrayList<Express>();
        expressAdapter = new ExpressAdapter(this);
        expressAdapter.setData(expressItems);
        expressList.setAdapter(expressAdapter);

        expressList.setOnItemClickListener(new ExpressItemClickListener(this
        ));

        expressNoEdit.setOnFocusChangeListener(new ExpressNoFocusListener(this
        ));

        otherExpressEdit.setOnFocusChangeListener(new OtherExpressFocusListener(this
        ));
    }

    private void initTitle() {
        titleText.setText("填写物流信息");
        rightText.setVisibility(View.GONE);
    }


    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                onBackPressed();
                break;
            case R.id.tv_top_right:
                Util.goToHelper(this);
                break;
            case R.id.et_other_express:
                // Tapping the other-express box sets the adapter's selection to -1 and shows the
                // other-express icon, so the list no longer holds a chosen position.
                expressAdapter.setSelected(-1);
                expressAdapter.notifyDataSetChanged();
                otherExpressIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        String expressNo = expressNoEdit.getText().toString().trim();
        // getExpressName runs before the number is checked, so its toast can appear even when the
        // number is also empty. An empty name then returns silently, since that toast already
        // explained it.
        String expressName = getExpressName();
        if (TextUtils.isEmpty(expressNo)) {
            ToastUtils.show(this, "请填写正确的快递单号");
            return;
        }
        if (TextUtils.isEmpty(expressName)) {
            return;
        }

        // kd_id carries the typed tracking number and kd_name the courier name; the params are
        // logged before the post.
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", Util.encrypt(orderId));
        params.put("kd_id", expressNo);
        params.put("kd_name", expressName);
        Logs.v("jdoe", params.toString());
        Buy5HttpService.onPost(this,  (type == 1) ? Buy5Interface.ORDERS_DISPATCHS_URL : Buy5Interface.ORDERS_TH_FH_URL, params,
                responseListener, Buy5Result.class);
    }

    private String getExpressName() {
        // A row chosen in the list wins over anything typed. The typed name is used only when
        // getSelectedExpress returns null, and it is not trimmed. Empty typed text with no
        // selection shows a toast and yields an empty string.
        String expressName = otherExpressEdit.getText().toString();
        Express express = expressAdapter.getSelectedExpress();
        if (express == null) {
            if (TextUtils.isEmpty(expressName)) {
                ToastUtils.show(this, "其它快递名称不能为空！");
                expressName = "";
            }
        } else {
            expressName = express.getKd_name();
        }
        return expressName;
    }

    void initData() {
        orderId = mBundle.getString("order_id");
        type = mBundle.getInt("type", 1);

        // A null or empty order id closes the screen before any view setup or network call.
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.show(this, "订单不存在");
            finish();
        } else {
            initTitle();
            // The list is built before the courier request goes out.
            initList();
            loadExpressList();
        }
    }
}
