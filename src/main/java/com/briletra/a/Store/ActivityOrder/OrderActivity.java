/*
 * Shows an order form for a single item, fills it from the launching intent's extras and keeps the
 * quantity and total price text in step as the user changes the count. Submitting checks the
 * shipping fields in order, then captures the whole window as a PNG file and hands it to
 * UploadService, whose outcome goes to OrderScreenshotUploadCallback. The view fields are assigned
 * by a subclass before initData runs, and initData also posts a user-address request answered
 * through AddressCallback.
 */
package com.briletra.a.Store.ActivityOrder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.http.service.Buy5HttpService;
import com.android.http.upload.UploadService;
import com.android.imageloader.Buy5ImageLoader;
import com.android.util.ToastUtils;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.LoadingProgressAnim;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.AddressResult;
import com.briletra.a.tryin.util.BitmapUtil;
import com.briletra.a.tryin.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;

/**
 * All view fields stay null until the subclass binds them, so initData and the click handler must
 * not run before that binding.
 */
public class OrderActivity extends BaseActivity {
	TextView titleText;
	TextView topRightText;
	TextView numText;
	EditText nameEdit;
	EditText mobileEdit;
	EditText areaEdit;
	EditText addressEdit;
	EditText inputEdit;
	TextView msgText;
	ImageView coverImage;
	TextView goodNameText;
	TextView priceText;
	TextView fxText;
	TextView numAndPriceText;
	TextView allPriceText;

	/**
	 * The count starts at 1, and the subtract branch keeps it from going below 1.
	 */
	int quantity = 1;

	LoadingProgressAnim loadingDialog;

	String goodId, shopId;
	String shopName;
	float price;              // 商品的现价
	float farePrice;        // 运费价格
	String fareName;        // 运费名称
	float fxAmount;         // 返现金额

	/**
	 * Routes clicks by view id; the add and subtract branches change the count, show it, then
	 * recompute the total so both texts agree.
	 */
	void onViewClick(View view) {
		switch (view.getId()) {
			case R.id.iv_top_back:
				finish();
				break;
			case R.id.tv_top_right:
				Util.goToHelper(this);
				break;
			case R.id.btn_add:
				quantity++;
				numText.setText(quantity + "");
				refreshPrice();
				break;
			case R.id.btn_sub:
				quantity--;
				// Pressing subtract at 1 gives 0 here, which is reset to 1.
				if (quantity <= 1) quantity = 1;
				numText.setText(quantity + "");
				refreshPrice();
				break;
			case R.id.btn_sure:
				submitOrder();
				break;
			default:
				break;
		}
	}

	private void uploadImage(String url) {
		UploadService.get().uploadOne(url, new OrderScreenshotUploadCallback(this));
	}

	/**
	 * Only the first empty or invalid field gets a toast and the method stops there; the
	 * screenshot and upload happen only when all five checks pass.
	 */
	private void submitOrder() {
		if (TextUtils.isEmpty(nameEdit.getText())) {
			ToastUtils.show(this, "收货人不能为空哦~~");
		} else if (TextUtils.isEmpty(mobileEdit.getText())) {
			ToastUtils.show(this, "手机不能为空哦~~");
		} else if (!Util.isMobile(mobileEdit.getText().toString())) {
			ToastUtils.show(this, "手机号码输入有误，请重新输入~~");
		} else if (TextUtils.isEmpty(areaEdit.getText())) {
			ToastUtils.show(this, "地区不能为空哦~~");
		} else if (TextUtils.isEmpty(addressEdit.getText())) {
			ToastUtils.show(this, "详细地址不能为空哦~~");
		} else {
			// The dialog is dismissed here only on the failure paths; after a successful
			// uploadImage call it stays open, since this method never dismisses it.
			loadingDialog.show();
			//获取屏幕的bitmap
			View dView = getWindow().getDecorView();
			// The drawing cache must be enabled for getDrawingCache to return the window bitmap;
			// it is destroyed on both the success and the exception path.
			dView.setDrawingCacheEnabled(true);
			Bitmap bitmap = dView.getDrawingCache();
			String savePath = FileUtil.getRootPath() + "/images/";
			// The file name is fixed, so each submit overwrites the same screen.png.
			String privateSavePath = savePath + "/" + "screen" + ".png";
			if (bitmap != null) {
				FileOutputStream fos = null;
				try {
					File path = new File(savePath);
					File filepic = new File(privateSavePath);

					if (!path.exists()) {
						path.mkdirs();
					}

					if (!filepic.exists()) {
						filepic.createNewFile();
					}

					fos = new FileOutputStream(filepic);
					// The window bitmap is cropped by BitmapUtil before being written as a PNG,
					// which is lossless, so the quality value has no effect.
					Bitmap mBitmap = BitmapUtil.cropPhotoImage(bitmap, this);
					mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

					fos.flush();
					fos.close();
					dView.destroyDrawingCache();

					// The upload starts only after the stream is flushed and closed, so the whole
					// file is on disk.
					uploadImage(privateSavePath);
				} catch (Exception e) {
					e.printStackTrace();
					if (fos != null) {
						try {
							fos.close();
						} catch (Exception ignored) {
						}
					}
					dView.destroyDrawingCache();
					ToastUtils.show(this, "图片保存不成功，请重试！");
					loadingDialog.dismiss();
				}
			} else {
				ToastUtils.show(this, "图片保存不成功");
				loadingDialog.dismiss();
			}
		}
	}

	/**
	 * Cashback is taken off each item and the fare is added once: price 100, fxAmount 7, quantity
	 * 2 and fare 10 give (100 - 7) * 2 + 10 = 196.00.
	 */
	private void refreshPrice() {
		numAndPriceText.setText("共" + quantity + "件商品\n运费:" + Util.formatPrice(farePrice, 2) + "(" + fareName + ")");
		String all = "合计：￥" + Util.formatPrice((price - fxAmount) * quantity + farePrice, 2);
		SpannableString sSpan = new SpannableString(all);
		// The color and 18dip size cover everything from the currency sign to the end, so only the
		// amount is styled.
		int index = all.indexOf("￥");
		sSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#5B3CAA")), index, all.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sSpan.setSpan(new AbsoluteSizeSpan(18, true), index, all.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		allPriceText.setText(sSpan);
	}

	/**
	 * Reads the item data from the intent extras into the fields that refreshPrice uses, so those
	 * fields must be set before it is called.
	 */
	void initData() {
		titleText.setText("下单");
		topRightText.setVisibility(View.VISIBLE);
		topRightText.setText("咨询");

		loadingDialog = LoadingProgressAnim.createDialog(this);
		Bundle mBundle = getIntent().getExtras();
		goodId = mBundle.getString("good_id");
		shopId = mBundle.getString("shop_id");
		shopName = mBundle.getString("msg");
		msgText.setText("商铺：" + shopName);

		Buy5ImageLoader.displayImage(mBundle.getString("cover"), coverImage);
		goodNameText.setText(mBundle.getString("name"));
		price = mBundle.getFloat("price");
		priceText.setText("￥" + Util.formatPrice(price, 2));
		// With price 100 and fx 10, the cashback is 100 * 10 * 0.007 = 7; the text below shows the
		// same product, computed in double.
		fxAmount = price * mBundle.getFloat("fx") * 0.007f;
		float fxStr = mBundle.getFloat("fx");
		if (fxStr > 0) {
			fxText.setText("—￥" + Util.formatPrice(price * fxStr * 0.007, 2));
		} else {
			fxText.setVisibility(View.GONE);
		}
		farePrice = mBundle.getFloat("fare_price");
		fareName = mBundle.getString("fare_name");
		refreshPrice();
		// Posts to the address URL with no parameters; the response is parsed as AddressResult and
		// passed to AddressCallback.
		Buy5HttpService.onPost(this, Buy5Interface.USERS_ADDRESS_URL, null, new AddressCallback(this), AddressResult.class);
	}
}
