/*
 * Collects a buyer's review of one order item: three star scores, comment text, an anonymous flag
 * and chosen photos, then posts them to the order comment endpoint. initData fills the item
 * summary from the launching intent and installs listeners. submit validates in order, reads image
 * paths from the drag container, and either uploads the files through UploadService or posts at
 * once through postComment. Photos picked in another screen return through onActivityResult and
 * are appended to the container.
 */
package com.briletra.a.Store.ActivityOrder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.http.upload.HttpRestService;
import com.android.http.upload.UploadService;
import com.android.imageloader.Buy5ImageLoader;
import com.android.ui.widget.RatingBar;
import com.android.util.ToastUtils;
import com.briletra.a.Topic.util.BitmapLoader;
import com.briletra.widget.Topic.view.DragLinearView;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.Buy5Result;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BuyCommentActivity extends BaseActivity {

	/**
	 * Request code that onActivityResult requires before reading picked photos.
	 */
	private static final int REQ_IMAGE = 1004;

	private String orderId;

	TextView titleText;
	TextView shopNameText;
	ImageView coverImage;
	TextView goodNameText;
	TextView goodPriceText;
	TextView goodNumberText;
	RatingBar descRating;
	RatingBar qualityRating;
	RatingBar priceRating;
	TextView descText;
	TextView qualityText;
	TextView priceText;
	EditText suggestionEdit;
	TextView suggestionHint;
	CheckBox anonymousCheck;

	DragLinearView imageContainer;

	/**
	 * Star scores; submit refuses any score of 0 or below, so their int default of 0 counts as
	 * unrated.
	 */
	int descScore, qualityScore, priceScore;
	private String content;// 评论内容
	private List<String> selectedImages;
	/**
	 * Set at submit time to 1 when the anonymous box is checked and 0 otherwise; sent as is_nm.
	 */
	private int isAnonymous;

	List<String> pendingImages;

	void onViewClick(View view) {
		switch (view.getId()) {
		case R.id.iv_top_back:
			finish();
			break;
		case R.id.btn_submit:
			submit();
			break;
		default:
			break;
		}
	}

	void postComment(final List<String> images) {

		// Base params come from Util.getParams, and the order id is sent only after Util.encrypt.
		// Each score becomes a string by concatenation, so a score of 4 goes out as "4".
		RequestParams params = Util.getParams();
		params.add("order_id", Util.encrypt(orderId));// 订单id

		params.add("d_score", descScore + "");// 描述分数
		params.add("m_score", qualityScore + "");// 质量分数;
		params.add("p_score", priceScore + "");// 价格评分;
		params.add("content", content);// 评论内容
		if (images!= null && images.size()>0) {
			// add keeps every value under the repeated images[] key, so two uploaded URLs send
			// images[] twice; a null or empty list sends no image key at all.
			for (String url : images) {
				params.add("images[]", url);
			}
		}
		params.put("is_nm", isAnonymous+"");// 是否匿名
		HttpRestService.post(BuyCommentActivity.this,
				Buy5Interface.ORDERS_COMMENT_URL, params, new SubmitCallback(this),
				Buy5Result.class);
	}

	private void initDragView() {
		// One row holding at most five items bounds how many photos the container lays out.
		imageContainer.setMaxRows(1);
		imageContainer.setMaxRowsItemCount(5);
		imageContainer.setOnAddClickListener(new AddImageListener(this));
		imageContainer.setOnItemViewListener(new ImageItemListener(this));
	}

	private void submit() {
		// Checks stop at the first failure, each with its own toast, in this order: description,
		// quality, price, then comment text. An unrated description is therefore the one reported
		// even when everything else is missing too.
		if (descScore <= 0) {
			ToastUtils.show(this, "您还没有给描述相符打分哦~~");
			return;
		}
		if (qualityScore <= 0) {
			ToastUtils.show(this, "您还没有给质量满意打分哦~~");
			return;
		}
		if (priceScore <= 0) {
			ToastUtils.show(this, "您还没有给价格合理打分哦~~");
			return;
		}

		if (anonymousCheck.isChecked()) {
			isAnonymous = 1;
		} else {
			isAnonymous = 0;
		}

		content = suggestionEdit.getText().toString();
		if (TextUtils.isEmpty(content)) {
			ToastUtils.show(this, "您还没有输入评论哦~~");
			return;
		}

	
		selectedImages = new ArrayList<String>();
		selectedImages.clear();
		// Each item view's tag is read as a file path, so every item in the container must carry a
		// non-null tag.
		List<View> viewList = imageContainer.getItemViewList();
		for (View view : viewList) {
			String filePath = view.getTag().toString();
			selectedImages.add(filePath);
		}
		
		LoadingDialog.create(this).show();
		// With two photos, both paths go to uploadMany and UploadCallback takes over; with none,
		// the comment posts at once with a null list and no images[] entries.
		if (selectedImages.size() > 0) {
			UploadService.get().uploadMany(selectedImages,
					new UploadCallback(this));
		} else {
			postComment(null);
		}
	}

	void initData() {
		titleText.setText("评价");
		Intent intent = getIntent();
		if (intent != null) {
			orderId = intent.getStringExtra("order_id");

			// Missing extras are not defaulted to text: a missing shop name concatenates as the
			// word null, while price and quantity fall back to 0 and show as ￥0.0 and X0.
			shopNameText.setText("店铺："
					+ intent.getStringExtra("shop_name"));
			goodNameText.setText(intent.getStringExtra("good_title"));
			Buy5ImageLoader.displayImage(intent.getStringExtra("good_cover"),
					coverImage, new ImageLoadCallback(this));

			goodPriceText.setText("￥"
					+ intent.getFloatExtra("good_price", 0));
			goodNumberText.setText("X"
					+ intent.getIntExtra("good_number", 0));

			pendingImages = new ArrayList<String>();

			suggestionEdit.addTextChangedListener(new SuggestionWatcher(this));

            descRating.setOnRatingChangeListener(new DescRatingListener(this));

            qualityRating
					.setOnRatingChangeListener(new QualityRatingListener(
                            this));

            priceRating.setOnRatingChangeListener(new PriceRatingListener(
                    this));

			initDragView();

		} else {
			finish();
		}
	}

	void updateSuggestionHint() {
		// The hint acts as a placeholder, visible only while the edit box is empty.
		if (TextUtils.isEmpty(suggestionEdit.getText())) {
			suggestionHint.setVisibility(View.VISIBLE);
		} else {
			suggestionHint.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		// All three conditions must hold; a cancelled pick or a different request code leaves the
		// container untouched.
		if (requestCode == REQ_IMAGE && resultCode == Activity.RESULT_OK
				&& data != null) {

			// The result must carry all_path, because its array is read without a null check. Each
			// path is loaded into a Bitmap and paired with its path, and the whole batch is added
			// in one addItems call.
			String[] allBmp = data.getStringArrayExtra("all_path");

			LinkedList<DragLinearView.DragImageItem> itemList = new LinkedList<DragLinearView.DragImageItem>();
			for (int i = 0; i < allBmp.length; i++) {
				Bitmap bitmap = BitmapLoader.loadBitmap(allBmp[i]);
				itemList.add(new DragLinearView.DragImageItem(bitmap,
						allBmp[i]));
			}
			imageContainer.addItems(itemList);
		}
	}

}
