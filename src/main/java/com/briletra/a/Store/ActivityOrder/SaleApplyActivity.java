/*
 * Form for requesting a refund or a return on one order, with an optional set of photos. initView
 * sets the title bar and fills the order summary from mBundle. It also limits the drag view to 3
 * rows of 3 images. Submitting requires a non-blank reason, shows a loading dialog and collects
 * image paths from the drag view's item tags. It then either applies at once with no images or
 * uploads the images first through SaleApplyUploadCallback. Picked images arrive through
 * onActivityResult with request 1004. An ImageScanEvent with status 0, delivered by EventBus,
 * removes the image at its position.
 */
package com.briletra.a.Store.ActivityOrder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.http.upload.UploadService;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.briletra.a.Store.util.OrderActions;
import com.briletra.a.Topic.util.BitmapLoader;
import com.briletra.a.Topic.entity.ImageScanEvent;
import com.briletra.a.Topic.entity.User;
import com.briletra.widget.Topic.view.DragLinearView;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.bean.Good;
import com.briletra.a.bean.Order;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class SaleApplyActivity extends BaseActivity {
    TextView titleView, rightView, shopNameView, goodTitleView, goodPriceView, goodNumView, userPriceView, typeView;
    Button submitButton;
    ImageView backButton, goodCoverView;
    EditText reasonInput;
    DragLinearView dragView;

    /**
     * 1 means refund and 2 means return, read from the "th_type" bundle entry with 1 as the
     * default; other values keep the layout's own texts.
     */
    private int refundType = 1;
    private Order order;

    void initView() {
        setupTitle();
        loadOrder();
        setupDragView();
    }

    private void setupDragView() {
        dragView.setMaxRows(3);
        dragView.setMaxRowsItemCount(3);
        dragView.setOnAddClickListener(new SaleApplyAddImageListener(this));
        dragView.setOnItemViewListener(new SaleApplyItemViewListener(this));
    }

    private void loadOrder() {
        // Both lists are created here, so loadOrder must run before submit touches imagePaths.
        imageList = new ArrayList<String>();
        imagePaths = new ArrayList<String>();
        // With no bundle, order and the seller fields stay null and no summary is shown.
        if (mBundle != null) {
            order = (Order) mBundle.getSerializable("order");
            refundType = mBundle.getInt("th_type", 1);
            if (refundType == 1) {
                typeView.setText("退款");
                submitButton.setText("提交退款申请");
            } else if (refundType == 2) {
                typeView.setText("退货");
                submitButton.setText("提交退货申请");
            }

            if (order != null) {
                // The chain assumes the order has a shop, the shop a user, and the user IM data.
                User user = order.getShop().getUser();
                sellerIm = user.getIm().getIm_user();
                sellerNick = user.getNick_name();

                shopNameView.setText("店铺名称：" + order.getShop().getName());
                Good good = order.getGood();
                goodTitleView.setText(good.getTitle());
                goodPriceView.setText("￥ " + good.getPrice());
                goodNumView.setText("x " + good.getNumber());
                // The formatted user price is followed by a literal ")".
                userPriceView.setText(Util.formatPrice(good.getUser_price(), 2) + ")");
                ImageLoader.getInstance().displayImage(good.getCover(), goodCoverView);
            }
        }
    }

    private void setupTitle() {
        titleView.setText("申请售后");
        rightView.setText("咨询");
        rightView.setVisibility(View.VISIBLE);
    }

    void handleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_top_right:
                Util.goToHelper(this);
                break;
            case R.id.iv_top_back:
                onBackPressed();
                break;
            case R.id.tv_connect_seller:
                // Uses the seller IM id and nickname captured in loadOrder, which are null if no
                // order was loaded.
                OrderActions.openChat(this, sellerIm, sellerNick, new SaleApplyChatCallback(this));
                break;
            case R.id.btn_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private String sellerIm;
    private String sellerNick;

    private void submit() {
        // A reason made only of whitespace counts as empty after trim, so only the toast appears
        // and nothing is sent.
        if (TextUtils.isEmpty(reasonInput.getText().toString().trim())) {
            Toast.makeText(SaleApplyActivity.this, "请填写退款说明", Toast.LENGTH_SHORT).show();
        } else {
            LoadingDialog.getDialog(SaleApplyActivity.this).show();
            // Removing the list from itself empties it, so paths from an earlier attempt are not
            // sent twice.
            imagePaths.removeAll(imagePaths);
            for (View view : dragView.getItemViewList()) {
                // Each item view's tag is taken as its image path, so every item view must carry a
                // tag.
                imagePaths.add(view.getTag().toString());
            }
            if (imagePaths.size() == 0) {
                // With no images the apply request goes out immediately and the image list is
                // null.
                submitApply(null);
            } else {
                // Uploads all paths in one call, and SaleApplyUploadCallback receives the result.
                UploadService.get().uploadMany(imagePaths, new SaleApplyUploadCallback(this));
            }
        }
    }

    /**
     * Needs order to be loaded; the reason is trimmed again here, so it matches what submit
     * checked.
     */
    void submitApply(List<String> images) {
        OrderActions.applyAfterSale(SaleApplyActivity.this, order.getOrder_id(), refundType, reasonInput.getText().toString().trim(), images, new SaleApplySubmitCallback(this));
    }

    private List<String> imagePaths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only status 0 is handled, and its position must index an existing item view or get() throws.
     */
    public void onEventMainThread(ImageScanEvent event) {
        if (event != null) {
            switch (event.getStatus()) {
                case 0:
                    int position = event.getPosition();
                    dragView.removeItemView(dragView.getItemViewList().get(position));
                    break;
            }
        }
    }

    List<String> imageList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with RESULT_OK and request code 1004 are used; cancelled picks change
        // nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1004:
                    if (data != null) {
                        String[] allPath = data.getStringArrayExtra("all_path");
                        LinkedList<DragLinearView.DragImageItem> imageItems = new LinkedList<DragLinearView.DragImageItem>();
                        // Each path is decoded into a bitmap and paired with that path; all items
                        // are then added in one addItems call.
                        for (int i = 0; i < allPath.length; i++) {
                            Bitmap bitmap = BitmapLoader.load(allPath[i]);
                            DragLinearView.DragImageItem item = new DragLinearView.DragImageItem(bitmap, allPath[i]);
                            imageItems.add(item);
                        }
                        dragView.addItems(imageItems);
                    }
                    break;
            }
        }
    }
}
