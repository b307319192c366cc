/*
 * Extends OrderDetailsActivity to assign its view fields and click handlers once a layout is set.
 * onCreate makes this instance's OnViewChangedNotifier the current one while injectDependencies
 * registers the activity and the parent's onCreate runs. It then restores the previous notifier
 * and sets the order-details layout. Every setContentView overload calls the parent and then
 * notifies, which runs onViewChanged: it looks up each view by id, attaches listeners that all go
 * to onViewClick, and calls initView last.
 */
package com.briletra.a.Store.ActivityOrder;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderDetailsActivity_
    extends OrderDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Passes straight to the activity's own lookup, so this instance can serve as the HasViews
     * that onViewChanged receives.
     */
    @Override
    public View findViewById(int id) { return super.findViewById(id); }

    /**
     * Holds the listener registered during onCreate; each setContentView override notifies it so
     * that onViewChanged runs after a layout is in place.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes onViewChangedNotifier_ the current notifier and returns the one it
        // replaced, so the registration in injectDependencies lands on this instance's notifier;
        // the saved one is put back after super.onCreate so later registrations elsewhere are not
        // caught here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate returns, so every field bound in
        // onViewChanged is still null while the parent's onCreate runs.
        setContentView(R.layout.buy_order_details_activity);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which at this point is
        // onViewChangedNotifier_ because of the swap in onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout yields null, and casting null succeeds, so such a field is
        // simply left null; the listener blocks below test for null before attaching. viewDivider
        // is kept as a plain View, so it needs no cast.
        viewDivider = hasViews.findViewById(R.id.v_line1);
        layoutThLogistics = ((LinearLayout) hasViews.findViewById(R.id.ll_return_wl));
        tvTotal = ((TextView) hasViews.findViewById(R.id.tv_good_total));
        tvThLogistics = ((TextView) hasViews.findViewById(R.id.tv_th_fare_num_add_company));
        tvFhLogistics = ((TextView) hasViews.findViewById(R.id.tv_fare_num_add_company));
        btnContact = ((Button) hasViews.findViewById(R.id.btn_con_seller));
        tvPrice = ((TextView) hasViews.findViewById(R.id.tv_good_price));
        tvUpdateTime = ((TextView) hasViews.findViewById(R.id.tv_good_state_time));
        layoutTh = ((LinearLayout) hasViews.findViewById(R.id.ll_return));
        layoutThImages = ((LinearLayout) hasViews.findViewById(R.id.ll_proof));
        etAddress = ((EditText) hasViews.findViewById(R.id.et_address));
        tvNote = ((TextView) hasViews.findViewById(R.id.tv_order_note));
        etPhone = ((EditText) hasViews.findViewById(R.id.et_mobile_phone));
        layoutPayTime = ((LinearLayout) hasViews.findViewById(R.id.ll_order_payat));
        tvShop = ((TextView) hasViews.findViewById(R.id.tv_good_msg));
        layoutFhLogistics = ((LinearLayout) hasViews.findViewById(R.id.ll_send_wl));
        etName = ((EditText) hasViews.findViewById(R.id.et_name));
        btnSecond = ((Button) hasViews.findViewById(R.id.btn2));
        tvGoodTitle = ((TextView) hasViews.findViewById(R.id.tv_good_name));
        tvBuyerApply = ((TextView) hasViews.findViewById(R.id.tv_buyer_apply_type));
        tvState = ((TextView) hasViews.findViewById(R.id.tv_good_state));
        gridThImages = ((GridView) hasViews.findViewById(R.id.gv_images));
        tvRight = ((TextView) hasViews.findViewById(R.id.tv_top_right));
        etProvince = ((EditText) hasViews.findViewById(R.id.et_area));
        tvNumber = ((TextView) hasViews.findViewById(R.id.tv_good_number));
        ivCover = ((ImageView) hasViews.findViewById(R.id.iv_good_cover));
        tvThTime = ((TextView) hasViews.findViewById(R.id.tv_apply_time));
        tvPayTime = ((TextView) hasViews.findViewById(R.id.tv_order_time));
        btnFirst = ((Button) hasViews.findViewById(R.id.btn1));
        tvTitle = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        layoutOrderTop = ((LinearLayout) hasViews.findViewById(R.id.ll_return_request));
        tvDiscount = ((TextView) hasViews.findViewById(R.id.tv_my_yh_price));
        btnSendGoods = ((Button) hasViews.findViewById(R.id.btn_con_buyer));
        tvThReason = ((TextView) hasViews.findViewById(R.id.tv_apply_reason));
        tvExtra = ((TextView) hasViews.findViewById(R.id.tv_good_fx));
        tvFareInfo = ((TextView) hasViews.findViewById(R.id.tv_good_num_and_fare_price));
        tvOrderId = ((TextView) hasViews.findViewById(R.id.tv_order_id));
        // The back icon and the two logistics buttons are looked up into locals rather than
        // fields, because only their click listeners are needed.
        View view_iv_top_back = hasViews.findViewById(R.id.iv_top_back);
        if (view_iv_top_back!= null) {
            // All eight listeners forward to the same onViewClick, which must tell the views
            // apart, for example by their ids.
            view_iv_top_back.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onViewClick(view);
                }

            }
            );
        }
        if (tvRight!= null) {
            tvRight.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onViewClick(view);
                }

            }
            );
        }
        if (btnSendGoods!= null) {
            btnSendGoods.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onViewClick(view);
                }

            }
            );
        }
        if (btnContact!= null) {
            btnContact.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onViewClick(view);
                }

            }
            );
        }
        if (btnFirst!= null) {
            btnFirst.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onViewClick(view);
                }

            }
            );
        }
        if (btnSecond!= null) {
            btnSecond.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onViewClick(view);
                }

            }
            );
        }
        View view_btn_send_logistics = hasViews.findViewById(R.id.btn_send_logistics);
        if (view_btn_send_logistics!= null) {
            view_btn_send_logistics.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onViewClick(view);
                }

            }
            );
        }
        View view_btn_take_logistics = hasViews.findViewById(R.id.btn_take_logistics);
        if (view_btn_take_logistics!= null) {
            view_btn_take_logistics.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onViewClick(view);
                }

            }
            );
        }
        // initView runs only after every field above is assigned, so it can read them; a field is
        // null only when its id is absent from the layout.
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the parent has set the content lets findViewById find the new layout's
        // views; each later setContentView call rebinds every field and attaches fresh listeners.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5 the back key is routed to onBackPressed by hand
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        // The key event still reaches the parent afterwards, so on those old levels the back key
        // is seen both by onBackPressed and by the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
