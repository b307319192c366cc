/*
 * Shows one store order and the actions the current user may take on it. loadOrderDetail posts the
 * encrypted order id. bindOrder takes an OrderDetailResult and fills the address, goods, price,
 * shipping and refund sections. It also works out the user's role from the order's user ids and
 * sets the labels of the two action buttons from that role, from_type and the pay and logistics
 * states. onViewClick dispatches on those labels, and a status-3 SaleEvent from EventBus hides the
 * buttons and reloads.
 */
package com.briletra.a.Store.ActivityOrder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.http.service.Buy5HttpService;
import com.android.imageloader.Buy5ImageLoader;
import com.android.util.IntentUtils;
import com.android.util.TimeUtils;
import com.briletra.a.Store.adapter.RefundImageAdapter;
import com.briletra.a.Store.util.OrderActions;
import com.briletra.a.Topic.entity.User;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.web.Webdetail.ArticleActivity_;
import com.briletra.a.account.manager.UserAccount;
import com.briletra.a.bean.Address;
import com.briletra.a.bean.FhKd;
import com.briletra.a.bean.Good;
import com.briletra.a.bean.Order;
import com.briletra.a.bean.OrderStatus;
import com.briletra.a.bean.SaleEvent;
import com.briletra.a.bean.Shop;
import com.briletra.a.bean.Th;
import com.briletra.a.bean.ThKd;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Dialog;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.OrderDetailResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

public class OrderDetailsActivity extends BaseActivity {

    TextView tvExtra;
    TextView tvTitle, tvRight, tvShop, tvGoodTitle, tvPrice, tvGoodExtra, tvDiscount, tvNumber,
            tvTotal, tvFareInfo, tvOrderId, tvPayTime, tvNote, tvFhLogistics,tvState,tvUpdateTime,tvThTime,tvThReason,
            tvThLogistics,tvBuyerApply;

    LinearLayout layoutTh, layoutFhLogistics, layoutThLogistics, layoutThImages, layoutOrderTop;
    Button btnFirst, btnSecond, btnSendGoods,btnContact;

    EditText etName, etPhone, etProvince, etAddress;
    ImageView ivCover;
    GridView gridThImages;
    LinearLayout layoutPayTime;
    View viewDivider;
    RefundImageAdapter thImageAdapter;

    /**
     * Order from the latest bindOrder; the pay, refund and comment actions in onViewClick read it
     * again, so it is null until the first bind.
     */
    Order order;
    /**
     * Shipping and return parcel info from the latest bind; the tracking buttons build their URLs
     * from these, so each stays null when its section was hidden.
     */
    FhKd sendLogistics;
    ThKd refundLogistics;
    Shop shop;
    Good good;
    Intent intent;
    /**
     * Raw order id from the order_id extra; it is encrypted only for the detail request and passed
     * unencrypted to OrderActions.
     */
    String orderId;

    /** 当前用户在订单中的角色：4：买家；5：卖家；6：分销员 */
    private int role = -1;
    /** 订单来源类型，取自 from_type */
    private int fromType = -1;

    /**
     * Copied from the good in bindOrder so the pay action can compute the total later; they stay 0
     * if no good was bound.
     */
    private float goodPrice;
    private float farePrice;
    private int goodNumber;
    private float commissionRate;
    private User sellerUser,// 存储当前商品涉及到的卖家，当用户角色是买家信息
            buyerUser;// 当成员角色为卖家时候存储买家信息
    /**
     * Set in onCreate; bindOrder calls equals on it, so it must hold the account id before any
     * order is bound.
     */
    String currentUserId;
    /**
     * Fills every section from the result and derives role first, because the shop label, the
     * discount, the totals and all button states read it. Sections whose data is null are hidden,
     * except the address fields, which keep their previous contents.
     */
    void bindOrder(OrderDetailResult result) {
        order = result.getOrder();
        Address address = order.getAddress();

        if (null != address) {
            etName.setTextSize(14);
            etPhone.setTextSize(14);
            etProvince.setTextSize(14);
            etAddress.setTextSize(14);
            etName.setText(address.getUser_name());
            etPhone.setText(address.getUser_mobile());
            etProvince.setText(address.getUser_province());
            etAddress.setText(address.getUser_address());
            // Disabled so the shipping address is read-only on this screen.
            etName.setEnabled(false);
            etPhone.setEnabled(false);
            etProvince.setEnabled(false);
            etAddress.setEnabled(false);
        }

        // Role is decided in a fixed order and stays -1 when no id matches, which later hides both
        // action buttons.
        String orderUserId = order.getUser_id();
        String toUserId = order.getTo_user_id();
        String fxUserId = order.getFx_user_id();

        // Distributor ordering for themselves: user_id and fx_user_id are both the current user.
        // They count as buyer only when opened with from_type 1, otherwise as distributor.
        if (!TextUtils.isEmpty(fxUserId) && orderUserId.equals(fxUserId)
                && orderUserId.equals(currentUserId)) {//分销员自己下单
            if (fromType == 1) {
                role = 4;
            } else {
                role = 6;
            }
        } else if (currentUserId.equals(orderUserId)) {// 买家
            role = 4;
        } else if (toUserId.equals(currentUserId)) {// 卖家
            role = 5;
        } else if (!TextUtils.isEmpty(fxUserId) && fxUserId.equals(currentUserId)) {// 分销员
            role = 6;
        }
        shop = order.getShop();
        if (null != shop) {
            if (role == 4) {//买家
                String s = "";
                // Names over 8 characters are cut to 8 plus "...", e.g. a 10-character name shows
                // 11 characters.
                if (shop.getName().length() > 8) {
                    s = shop.getName().substring(0, 8) + "...";
                } else {
                    s = shop.getName();
                }
                tvShop.setText("店铺："+s);
            } else {
                tvShop.setText("商品信息");
            }
            // Stored whatever the role; the contact-seller click uses it.
            sellerUser = shop.getUser();
        }

        good = order.getGood();
        if (null != good) {
            Buy5ImageLoader.displayImage(good.getCover(), ivCover);
            ivCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // jump to shop detail page
                    if (null != shop) {
                        // The click reads the shop field at tap time, so a later bind changes the
                        // target.
                        IntentUtils.startShopDetailActivity(OrderDetailsActivity.this, shop.getType(), shop.getLive_id(), "");
                    }
                }
            });
            // Cached for the pay action: goToPay gets computeTotalPrice(goodPrice, goodNumber,
            // farePrice).
            goodPrice = good.getPrice();
            goodNumber = good.getNumber();
            farePrice = good.getFare_price();
            commissionRate = good.getFx();
            tvGoodTitle.setText(good.getTitle());
            tvPrice.setText("￥" + Util.formatPrice(goodPrice, 2));

            // Buyers and distributors see the good's yh_price; sellers see commission instead, as
            // worked below.
            float discount = good.getYh_price();
            String totalText = "合计：￥";
            if (role == 5) {//卖家
                // fx is a percentage, e.g. price 200 with fx 5 gives 200 * 5 * 0.01 = 10, shown as
                // -￥10.00.
                discount = goodPrice * commissionRate * 0.01f;//卖家的优惠按佣金比例计算
                // Sellers see to_user_price as the total, buyers and distributors user_price. Any
                // other role shows only the "合计：￥" prefix with no amount.
                totalText = totalText + Util.formatPrice(good.getTo_user_price(), 2);
            } else if (role == 4 || role == 6) {//买家或分销员
                totalText = totalText + Util.formatPrice(good.getUser_price(), 2);
            }
            //没有分销员且来源为 2 的订单没有优惠
            if (TextUtils.isEmpty(order.getFx_user_id())
                    && order.getFrom() == 2) {
                discount = 0;
            }
            // Amounts under 0.005, including 0 and float noise, hide the discount row instead of
            // showing a zero.
            if (discount >= 0.005) {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText("-￥" + Util.formatPrice(discount, 2));
            } else {
                tvDiscount.setVisibility(View.GONE);
            }
            tvNumber.setText("X" + goodNumber);

            SpannableString ss = new SpannableString(totalText);//定义SpannableString对象
            // The span starts at the currency sign, index 3 of the prefix, e.g. "合计：￥12.50"
            // colours and enlarges indices 3 to 9.
            int startIndex = totalText.indexOf("￥");
            int endIndex = totalText.length();
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#5B3CAA")), startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(18, true), startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTotal.setText(ss);

            tvFareInfo.setText(OrderActions.formatFareText("共" + goodNumber + "件商品\n"
                    + "运费：￥" + Util.formatPrice(farePrice, 2) + "（" + good.getFare_name() + "）"));
            tvOrderId.setText(order.getOrder_id());
            // A pay_at of 0 hides the row, but the formatted time is still written into the hidden
            // view.
            if (0 == order.getPay_at()) {
                layoutPayTime.setVisibility(View.GONE);
            } else {
                layoutPayTime.setVisibility(View.VISIBLE);
            }
            tvPayTime.setText(TimeUtils.formatDateDefault(order.getPay_at()));

            tvNote.setText(order.getNote());
        }

        sendLogistics = order.getFh_kd();
        if (null != sendLogistics) {
            // Shipping logistics show company and tracking number on two lines.
            layoutFhLogistics.setVisibility(View.VISIBLE);
            // viewDivider is shared with the refund section below; when a refund exists, that
            // block sets it again and its choice wins.
            viewDivider.setVisibility(View.VISIBLE);
            tvFhLogistics.setText("快递单号：" + sendLogistics.getKd_id() + "\n快递公司：" + sendLogistics.getKd_desc());
        } else {
            viewDivider.setVisibility(View.GONE);
            layoutFhLogistics.setVisibility(View.GONE);
        }


        // Refund or return request: time, reason, type and any evidence images.
        Th th = order.getTh();
        if (null != th) {
            layoutTh.setVisibility(View.VISIBLE);
            refundLogistics = th.getTh_kd();
            if (null != refundLogistics) {

                viewDivider.setVisibility(View.VISIBLE);
                layoutThLogistics.setVisibility(View.VISIBLE);
                tvThLogistics.setText("快递单号：" + refundLogistics.getKd_id() + "\n快递公司：" + refundLogistics.getKd_desc());
            } else {
                layoutThLogistics.setVisibility(View.GONE);
                viewDivider.setVisibility(View.GONE);
            }
            tvThTime.setText(TimeUtils.formatDateDefault(th.getTh_at()));
            tvThReason.setText("申请理由：" + th.getTh_reason());
            String thTypeStr = "";
            // th_type 1 is labelled refund and 2 return-and-refund; other values leave the label
            // after the colon empty.
            switch (th.getTh_type()) {
                case 1:
                    thTypeStr = "退款";
                    break;
                case 2:
                    thTypeStr = "退货退款";
                    break;
            }
            tvBuyerApply.setText("买家申请："+thTypeStr);
            List<String> images = th.getTh_images();
            // A new adapter is made on each bind; with no images, null or empty, the image row is
            // hidden.
            if(null != images && images.size() > 0){
            layoutThImages.setVisibility(View.VISIBLE);
                thImageAdapter = new RefundImageAdapter(this,images);
                gridThImages.setAdapter(thImageAdapter);
            }else{
                layoutThImages.setVisibility(View.GONE);
            }
        } else {
            layoutTh.setVisibility(View.GONE);
        }

        //------------------------------------------按钮状态-------------------------------------
        if (role == 4) {//买家
            btnSendGoods.setVisibility(View.INVISIBLE);
            btnContact.setVisibility(View.VISIBLE);
        } else {//卖家
            btnContact.setVisibility(View.INVISIBLE);
            btnSendGoods.setVisibility(View.VISIBLE);
        }
        //保存下单用户信息，用于聊天
        if (null != order.getUser()) {
            buyerUser = order.getUser();
        }
        String stateString = OrderStatus.getState(order.getPay_state(), order.getWl_state());
        tvState.setText("状态："+stateString);
        tvUpdateTime.setText(TimeUtils.formatDateDefault(order.getUpdatedat()));

        // from_type 0 overrides every role and state with the two navigation buttons, view all
        // orders and continue browsing.
        if (fromType == 0) {
            btnFirst.setVisibility(View.VISIBLE);
            btnSecond.setVisibility(View.VISIBLE);
            btnFirst.setText("查看所有订单");
            btnSecond.setText("继续逛逛");
        } else {
            // Buyer buttons depend on pay state first and then on wl_state. Each label set here
            // must match a string compared in onViewClick exactly, or the tap does nothing.
            if (role == 4) {//**********买家
                if (OrderStatus.hasPay(order.getPay_state())) {
                    switch (order.getWl_state()) {
                        // Paid, wl_state 10: only "申请退款", which leads to applyRefund with type 1.
                        case 10:
                            btnFirst.setVisibility(View.INVISIBLE);
                            btnSecond.setVisibility(View.VISIBLE);
                            btnSecond.setText("申请退款");
                            break;
                        // wl_state 11: confirm receipt on the first button and apply for return,
                        // type 2, on the second.
                        case 11:
                            btnFirst.setVisibility(View.VISIBLE);
                            btnSecond.setVisibility(View.VISIBLE);
                            btnFirst.setText("确认收货");
                            btnSecond.setText("申请退货");
                            break;
                        case 12:
                            btnFirst.setVisibility(View.INVISIBLE);
                            btnSecond.setVisibility(View.INVISIBLE);
                            break;
                        case 13:
                            btnFirst.setVisibility(View.INVISIBLE);
                            btnSecond.setVisibility(View.VISIBLE);
                            btnSecond.setText("咨询客服");
                            break;
                        case 15:
                            btnFirst.setVisibility(View.INVISIBLE);
                            btnSecond.setVisibility(View.INVISIBLE);
                            break;
                        case 16:
                            btnFirst.setVisibility(View.INVISIBLE);
                            btnSecond.setVisibility(View.VISIBLE);
                            btnSecond.setText("咨询客服");
                            break;
                        case 17:
                            btnFirst.setVisibility(View.INVISIBLE);
                            btnSecond.setVisibility(View.VISIBLE);
                            btnSecond.setText("退货");
                            break;
                        case 18:
                            btnFirst.setVisibility(View.INVISIBLE);
                            btnSecond.setVisibility(View.INVISIBLE);
                            break;
                        case 19:
                            btnFirst.setVisibility(View.INVISIBLE);
                            btnSecond.setVisibility(View.VISIBLE);
                            btnSecond.setText("咨询客服");
                            break;
                        default:
                            btnFirst.setVisibility(View.INVISIBLE);
                            btnSecond.setVisibility(View.INVISIBLE);
                            break;
                    }
                } else if (order.getPay_state() == 0) {
                    btnFirst.setVisibility(View.INVISIBLE);
                    btnSecond.setVisibility(View.VISIBLE);
                    btnSecond.setText("去支付");
                } else if (order.getPay_state() == 2) {
                    switch (order.getWl_state()) {
                        case 20:
                            btnSecond.setText("去评论");
                            btnFirst.setVisibility(View.INVISIBLE);
                            btnSecond.setVisibility(View.VISIBLE);
                            break;
                        case 21:
                            btnFirst.setVisibility(View.INVISIBLE);
                            btnSecond.setVisibility(View.INVISIBLE);
                            break;
                    }

                } else if(order.getPay_state() == 3){
                    btnFirst.setVisibility(View.INVISIBLE);
                    btnSecond.setVisibility(View.INVISIBLE);
                }
            } else if (role == 5) {//***********卖家
                // Seller buttons depend on wl_state alone. 12, 15 and 18 show agree/refuse pairs,
                // 10 offers shipping, and 13, 16 and 19 offer customer service.
                switch (order.getWl_state()) {
                    case 10:
                        btnFirst.setVisibility(View.INVISIBLE);
                        btnSecond.setVisibility(View.VISIBLE);
                        btnSecond.setText("发货");
                        break;
                    case 11:
                        btnFirst.setVisibility(View.INVISIBLE);
                        btnSecond.setVisibility(View.INVISIBLE);
                        break;
                    case 12:
                        btnFirst.setVisibility(View.VISIBLE);
                        btnSecond.setVisibility(View.VISIBLE);
                        btnFirst.setText("同意申请");
                        btnSecond.setText("拒绝申请");
                        break;
                    case 13:
                        btnFirst.setVisibility(View.INVISIBLE);
                        btnSecond.setVisibility(View.VISIBLE);
                        btnSecond.setText("咨询客服");
                        break;
                    case 15:
                        btnFirst.setVisibility(View.VISIBLE);
                        btnSecond.setVisibility(View.VISIBLE);
                        btnFirst.setText("同意退货");
                        btnSecond.setText("拒绝退货");
                        break;
                    case 16:
                        btnFirst.setVisibility(View.INVISIBLE);
                        btnSecond.setVisibility(View.VISIBLE);
                        btnSecond.setText("咨询客服");
                        break;
                    case 17:
                        btnFirst.setVisibility(View.INVISIBLE);
                        btnSecond.setVisibility(View.INVISIBLE);
                        break;
                    case 18:
                        btnFirst.setVisibility(View.VISIBLE);
                        btnSecond.setVisibility(View.VISIBLE);
                        btnFirst.setText("确认退货");
                        btnSecond.setText("拒绝收货");
                        break;
                    case 19:
                        btnFirst.setVisibility(View.INVISIBLE);
                        btnSecond.setVisibility(View.VISIBLE);
                        btnSecond.setText("咨询客服");
                        break;
                    default:
                        btnFirst.setVisibility(View.INVISIBLE);
                        btnSecond.setVisibility(View.INVISIBLE);
                        break;
                }
            } else if (role == 6) {//分销员
                btnFirst.setVisibility(View.INVISIBLE);
                btnSecond.setVisibility(View.INVISIBLE);
            } else {
                btnFirst.setVisibility(View.INVISIBLE);
                btnSecond.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shows a loading dialog and posts the order id encrypted with Util.encrypt. The response is
     * parsed as OrderDetailResult and handled by OrderDetailCallback, which is given this
     * activity.
     */
    final void loadOrderDetail() {
        LoadingDialog.create(this).show();
        Map<String, String> params = new HashMap<>();
        params.put("order_id", Util.encrypt(orderId));
        Buy5HttpService.onPost(this, Buy5Interface.ORDERS_DETAIL_URL, params, new OrderDetailCallback(this),
                OrderDetailResult.class);
    }

    /**
     * Reads the order_id and from_type extras before loading, because bindOrder uses fromType for
     * role and buttons. Without an intent nothing is loaded.
     */
    void initView() {
        tvTitle.setText("订单详情");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("咨询");
        //始终隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        intent = getIntent();
        if (null != intent) {
            orderId = intent.getStringExtra("order_id");
            // Defaults to -1, which matches neither the from_type 0 nor the from_type 1 branch.
            fromType = intent.getIntExtra("from_type", -1);

            loadOrderDetail();
        }
    }

    /**
     * Routes clicks by view id; the two action buttons are dispatched further by their current
     * label text, not by state fields.
     */
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:
                Util.goToHelper(this);
                break;
            case R.id.btn_con_buyer://contact buyer
                if (null != buyerUser) {
                    // Chat starts only when a buyer was stored by bindOrder; it uses the buyer's
                    // IM user id and nickname.
                    OrderActions.startChat(this, buyerUser.getIm().getIm_user(), buyerUser.getNick_name(), new ContactBuyerCallback(this));
                }
                break;
            case R.id.btn_con_seller://contact seller
                if (null != sellerUser) {
                    OrderActions.startChat(this, sellerUser.getIm().getIm_user(), sellerUser.getNick_name(), new ContactSellerCallback(this));
                }
                break;
            case R.id.btn_send_logistics:
                Bundle args = new Bundle();
                // Builds a parcel-tracking page URL from the courier name and tracking number and
                // opens it in ArticleActivity_ with a fixed title.
                args.putString("article_url", "http://m.kuaidi100.com/index_all.html?type=" + sendLogistics.getKd_name()
                        + "&postid=" + sendLogistics.getKd_id());
                args.putString("article_title", "跟踪物流");
                IntentUtils.startActivity(this, ArticleActivity_.class, args);
                break;
            case R.id.btn_take_logistics:
                Bundle args1 = new Bundle();
                args1.putString("article_url", "http://m.kuaidi100.com/index_all.html?type=" + refundLogistics.getKd_name()
                        + "&postid=" + refundLogistics.getKd_id());
                args1.putString("article_title", "跟踪物流");
                IntentUtils.startActivity(this, ArticleActivity_.class, args1);
                break;
            case R.id.btn1:
                String btn1Text = btnFirst.getText().toString();

                // Opens the order list and closes this screen; no break follows, but that label
                // matches none of the role branches below.
                if ("查看所有订单".equals(btn1Text)) {
                    IntentUtils.startActivity(this, OrderListActivity_.class, null);
                    finish();
                }

                if (role == 4) {//买家
                    if ("确认收货".equals(btn1Text)) {
                        Buy5Dialog.showDefaultDialog(this, "确认收货后，钱款将打到卖家账户，请谨慎操作!", new ConfirmReceiptListener(this));
                    }
                } else if (role == 5) {//卖家
                    if ("确认退货".equals(btn1Text)) {
                        // Seller confirming a returned parcel; the dialog warns that the money
                        // goes back to the buyer.
                        Buy5Dialog.showDefaultDialog(this, "确认收货后，钱款将打到买家账户，请谨慎操作!", new ConfirmReturnListener(this));
                    } else if ("同意退货".equals(btn1Text)) {
                        // Agreeing to a return calls the server at once with type 2; agreeing to a
                        // refund asks for confirmation first.
                        OrderActions.agreeReturn(this, orderId, 2, new AgreeReturnCallback(this));
                    } else if ("同意申请".equals(btn1Text)) {
                        Buy5Dialog.showDefaultDialog(this, "同意退款后，钱款将打回买家账户。请谨慎操作。", new AgreeRefundListener(this));
                    }
                }
                break;
            case R.id.btn2:
                String btn2Text = btnSecond.getText().toString();

                // Labels are compared in sequence; several are shared by buyer and seller, so the
                // outcome comes from the text bindOrder chose.
                if ("继续逛逛".equals(btn2Text)) {
                    finish();
                } else if ("申请退货".equals(btn2Text)) {//买家
                    OrderActions.applyRefund(this, order, 2);
                } else if ("申请退款".equals(btn2Text)) {//买家
                    OrderActions.applyRefund(this, order, 1);
                } else if ("去支付".equals(btn2Text)) {
                    // Total is recomputed from the cached price, quantity and fare; user_price is
                    // passed separately, formatted to two decimals.
                    OrderActions.goToPay(this, orderId, shop.getName(), OrderActions.computeTotalPrice(goodPrice, goodNumber, farePrice),
                            Util.formatPrice(good.getUser_price(), 2));
                } else if ("去评论".equals(btn2Text)) {
                    OrderActions.goToComment(this, order.getOrder_id(), order.getShop().getName(), order.getGood().getCover(),
                            order.getGood().getTitle(), order.getGood().getPrice(), order.getGood().getNumber());
                } else if ("发货".equals(btn2Text)) {//卖家
                    // Express selection gets type 2 for a buyer and 1 for a seller; other roles do
                    // nothing.
                    if (role == 4) {//买家
                        OrderActions.selectExpress(this, orderId, 2);
                    } else if (role == 5) {//卖家
                        OrderActions.selectExpress(this, orderId, 1);
                    }
                } else if ("退货".equals(btn2Text)) {//买家
                    if (role == 4) {//买家
                        OrderActions.selectExpress(this, orderId, 2);
                    } else if (role == 5) {//卖家
                        OrderActions.selectExpress(this, orderId, 1);
                    }
                } else if ("拒绝退货".equals(btn2Text)) {//卖家
                    Buy5Dialog.showDefaultDialog(this, "拒绝退货后，客服将介入售后处理。",
                            new RefuseReturnListener(this));
                } else if ("拒绝收货".equals(btn2Text)) {//卖家
                    Buy5Dialog.showDefaultDialog(this, "拒绝收货后，客服将介入售后处理。",
                            new RefuseReceiptListener(this));
                } else if ("咨询客服".equals(btn2Text)) {//共用
                    Util.goToHelper(this);
                } else if ("拒绝申请".equals(btn2Text)) {//卖家
                    Buy5Dialog.showDefaultDialog(this, "拒绝退款后，客服将介入售后处理。",
                            new RefuseRefundListener(this));
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; without the pair, EventBus would keep
        // delivering to a destroyed activity.
        EventBus.getDefault().register(this);
        // Loaded before any order is bound, since role detection compares every id against it.
        currentUserId = UserAccount.getUserId((Context) this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it touches views. Status 3 hides both buttons until the
     * reload rebinds them, so old actions cannot be tapped meanwhile.
     */
    public void onEventMainThread(SaleEvent event) {
        if (event.getStatus() == 3) {
            btnFirst.setVisibility(View.INVISIBLE);
            btnSecond.setVisibility(View.INVISIBLE);
            loadOrderDetail();
        }
    }
}
