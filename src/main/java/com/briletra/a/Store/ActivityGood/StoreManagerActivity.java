/*
 * Loads the seller's shop into the screen and saves edits in two stages. initData posts the detail
 * request, and showShop fills in the counts and pictures, keeps the shop and records its
 * certification type in AppGlobal. Picture picks come back through onActivityResult as local paths
 * held in logoPath and backgroundPath. goodSubmit uploads any such paths, then saveShop posts the
 * name with the returned addresses, clears the paths and reloads. goodPreview does nothing until a
 * shop has loaded.
 */
package com.briletra.a.Store.ActivityGood;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.http.common.HttpResponseListener;
import com.android.http.service.Buy5HttpService;
import com.android.http.upload.UploadService;
import com.android.imageloader.Buy5ImageLoader;
import com.android.util.IntentUtils;
import com.android.util.ToastUtils;
import com.briletra.a.bean.Shop;
import com.briletra.a.common.AppGlobal;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.ShopsResult;
import com.briletra.app.Topic.activity.SelectPicPopupWindow;
import com.makeramen.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The seller's own store: its name, logo and background (editable), its counts, and the sections
 * that lead to goods, orders and after-sale service. View fields are bound by
 * StoreManagerActivity_, which then calls initData.
 */
public class StoreManagerActivity extends Activity {

	/**
	 * Request codes telling onActivityResult which picture a picker result belongs to.
	 */
	private static final int PICK_LOGO = 3001;
	private static final int PICK_BACKGROUND = 3002;

	ImageView topBack;
	TextView serviceSectionText;
	TextView goodSectionText;
	LinearLayout smLayout;
	TextView goodStatusText;
	LinearLayout storeNameAddLayout;
	ImageView storeTopBg;
	TextView serviceStatusText;
	EditText storeNameEdit;
	TextView storeEdit;
	TextView storeAdd;
	TextView orderStatusText;
	TextView orderSectionText;
	ImageView vIcon;
	TextView storePreviewText;
	Button submitButton;
	RoundedImageView storeImage;
	TextView previewText;
	TextView editView;
	TextView storeNameText;
	TextView storeCollectText;
	TextView storeSellText;

	/** The seller's shop as last loaded; null until the server answered. */
	Shop shop;
	/** Local paths of a newly picked logo and background, uploaded on submit. */
	String logoPath;
	String backgroundPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_manager_activity);
	}

	/** Loads the signed-in seller's own shop (shops/detail without a shop id). */
	void initData() {
		// Hides the name and submit editor, also after every successful save, since saveShop calls
		// initData again.
		storeNameAddLayout.setVisibility(View.GONE);
		Buy5HttpService.onPost(this, Buy5Interface.SHOPS_DETAIL_URL, new HashMap<String, String>(),
				new HttpResponseListener<ShopsResult>() {
					@Override
					public void onSuccess(ShopsResult result, boolean _fromCache) {
						// A success without a shop leaves the screen and the shop field unchanged,
						// so goodPreview keeps returning early.
						if (result.getShop() != null) {
							showShop(result.getShop());
						}
					}

					@Override
					public void onFailure(int status, String msg) {
						// On failure only the server message is shown; whatever the screen already
						// displays stays.
						ToastUtils.show(StoreManagerActivity.this, msg);
					}
				}, ShopsResult.class);
	}

	void showShop(Shop shop) {
		this.shop = shop;
		// The certification type is stored globally so other screens can read it without reloading
		// the shop.
		AppGlobal.getInstance().setRz_type(shop.getRz_type());
		storeNameText.setText(shop.getName());
		// Only rz_type 1 shows the certification icon; any other value hides it.
		vIcon.setVisibility(shop.getRz_type() == 1 ? View.VISIBLE : View.GONE);
		// Both the goods count and the on-sale count come from goods_count: 12 goods gives "商品 12"
		// and "在售 12".
		storeSellText.setText("商品 " + shop.getGoods_count());
		storeCollectText.setText("收藏 " + shop.getCollects_count());
		goodStatusText.setText("在售 " + shop.getGoods_count());
		orderStatusText.setText("待发货 " + shop.getOrder_fh_count());
		serviceStatusText.setText("售后 " + shop.getCs_count());
		// An empty cover or background address leaves whatever image the view already shows.
		if (!TextUtils.isEmpty(shop.getCover())) {
			Buy5ImageLoader.displayImage(shop.getCover(), storeImage);
		}
		if (!TextUtils.isEmpty(shop.getTopbg())) {
			Buy5ImageLoader.displayImage(shop.getTopbg(), storeTopBg);
		}
	}

	/**
	 * Closes without saving, so an edited name or picked pictures are dropped.
	 */
	void goodBackOnClick(View view) {
		finish();
	}

	/** Opens the name editor with the current name. */
	void goodEdit(View view) {
		storeNameAddLayout.setVisibility(View.VISIBLE);
		// Prefills from the displayed name, which is still the layout's text if the shop has not
		// loaded yet.
		storeNameEdit.setText(storeNameText.getText());
	}

	void goodAddLogo(View view) {
		pickPicture(PICK_LOGO);
	}

	void goodAddBackgound(View view) {
		pickPicture(PICK_BACKGROUND);
	}

	private void pickPicture(int requestCode) {
		// The requestCode is passed through so the result can be matched to the logo or the
		// background.
		Intent intent = new Intent(this, SelectPicPopupWindow.class);
		intent.putExtra("image", 2);
		startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, or a result with no path array, changes nothing.
		if (resultCode != RESULT_OK || data == null || data.getStringArrayExtra("all_path") == null) {
			return;
		}
		// Only the first returned path is used.
		String path = data.getStringArrayExtra("all_path")[0];
		if (requestCode == PICK_LOGO) {
			logoPath = path;
			// The local file is shown at once as a preview, before anything is uploaded.
			Buy5ImageLoader.displayImage("file://" + path, storeImage);
		} else if (requestCode == PICK_BACKGROUND) {
			backgroundPath = path;
			Buy5ImageLoader.displayImage("file://" + path, storeTopBg);
		}
		// Reveals the editor so the picked picture can be submitted.
		storeNameAddLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Saves the name and any newly picked pictures: the pictures are uploaded first, then the shop
	 * is updated with their addresses.
	 */
	void goodSubmit(View view) {
		// The name is trimmed, so a name of spaces only is rejected before any upload starts.
		final String name = storeNameEdit.getText().toString().trim();
		if (TextUtils.isEmpty(name)) {
			ToastUtils.show(this, "店铺名称不能为空！");
			return;
		}
		// The logo is added before the background; onCompleted relies on this order to split the
		// returned addresses.
		final List<String> paths = new ArrayList<String>();
		if (logoPath != null) {
			paths.add(logoPath);
		}
		if (backgroundPath != null) {
			paths.add(backgroundPath);
		}
		// Without new pictures, the request carries only the name.
		if (paths.isEmpty()) {
			saveShop(name, null, null);
			return;
		}
		UploadService.get().uploadMany(paths, new UploadService.OnUploadListener() {
			@Override
			public void onCompleted(boolean isSuccess, int status, List<String> result) {
				// A failed upload keeps both paths, so submitting again retries the upload.
				if (!isSuccess) {
					ToastUtils.show(StoreManagerActivity.this, "图片上传失败");
					return;
				}
				// The addresses come back in the order of paths: the logo's first, when there is one.
				String cover = logoPath != null ? result.get(0) : null;
				// With both pictures picked, paths is [logo, background] and result [a, b], giving
				// cover a and topbg b. With only a background, result is [b], and size()-1 = 0
				// also gives b.
				String topbg = backgroundPath != null ? result.get(result.size() - 1) : null;
				saveShop(name, cover, topbg);
			}
		});
	}

	/**
	 * The cover and topbg keys are sent only when non-null, so a name-only save omits them.
	 */
	private void saveShop(String name, String cover, String topbg) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("name", name);
		if (cover != null) {
			params.put("cover", cover);
		}
		if (topbg != null) {
			params.put("topbg", topbg);
		}
		Buy5HttpService.onPost(this, Buy5Interface.SHOPS_UPDATE_URL, params, new HttpResponseListener<Buy5Result>() {
			@Override
			public void onSuccess(Buy5Result result, boolean _fromCache) {
				ToastUtils.show(StoreManagerActivity.this, "保存成功");
				// Clearing the paths stops the next submit from uploading the same pictures again;
				// initData then reloads the saved values.
				logoPath = null;
				backgroundPath = null;
				initData();
			}

			@Override
			public void onFailure(int status, String msg) {
				// On failure the paths are kept, so a later submit uploads them again.
				ToastUtils.show(StoreManagerActivity.this, msg);
			}
		}, Buy5Result.class);
	}

	/** Opens the shop as buyers see it. */
	void goodPreview(View view) {
		if (shop == null) {
			return;
		}
		Bundle bundle = new Bundle();
		// The shop is passed to the detail screen under the key shop_id.
		bundle.putLong("shop_id", shop.getShop_id());
		IntentUtils.startActivity(this, StoreDetailActivity_.class, bundle);
	}

	void goodSectionOnClick(View view) {
		// Opens the goods manager with no extras.
		IntentUtils.startActivity(this, GoodManager2Activity_.class, null);
	}

	/*
	 * The order screens are named by class name, so that the store screens build without the
	 * order package.
	 */
	void orderSectionOnClick(View view) {
		IntentUtils.startActivity(this, new Intent().setClassName(this, "com.briletra.a.Store.ActivityOrder.OrderManagerActivity_"));
	}

	void serviceSectionOnClick(View view) {
		IntentUtils.startActivity(this, new Intent().setClassName(this, "com.briletra.a.Store.ActivityOrder.SaleServiceActivity_"));
	}
}
