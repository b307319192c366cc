/*
 * Exercises the seller's goods and shop screens against the server seed, building each activity
 * from the intent Android would start it with. The long test adds a good with one picture and a
 * fare, edits its price, then finds it in the goods manager and the store. The other tests cover
 * the seller centre's entries, adding and deleting a fare, the add form's refusals, another
 * seller's good, suppliers and collecting a shop, and saving a shop's logo and background. Helpers
 * feed picked images back as activity results, query the server's lists, and search a view tree
 * for text.
 */
package com.briletra.a.Store.ActivityGood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.briletra.Backend;
import com.briletra.a.Home.activity.HomeLinksTest;
import com.briletra.a.Store.ActivityOrder.SellerCentreActivity_;
import com.briletra.a.jewelryfans.R;
import com.briletra.widget.Topic.view.CoverLinearView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * The seller's goods, started by their intents as Android starts any declared activity: a good added with a
 * picture and a fare, edited, then listed in the goods manager and the store; the fares list; the rules the forms
 * and the server keep.
 */
@RunWith(RobolectricTestRunner.class)
public class SellerGoodsTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	@After
	public void settle() {
		Backend.settle();
	}

	@Test
	public void aGoodIsAddedWithAPictureAndAFareThenEditedAndListed() throws Exception {
		Backend.login("1220");
		AddNewGoodActivity_ add = Robolectric.buildActivity(AddNewGoodActivity_.class).setup().get();
		// Started without good_id the form is in add mode with this title; given one, it reads
		// 编辑商品.
		assertEquals("添加新商品", text(add, R.id.tv_top_title));
		pickPicture(add);
		fill(add, R.id.ed_good_title, "南红玛瑙吊坠");
		fill(add, R.id.ed_good_price, "680");
		fill(add, R.id.ed_good_store, "5");
		fill(add, R.id.ed_commission, "10");
		// The commission line updates as the fields are filled: price 680 with commission 10 shows
		// ￥47.60.
		assertEquals("￥47.60", text(add, R.id.tv_commission1));
		fill(add, R.id.et_content, "保山南红，柿子红");

		// The fare comes from the fares screen: the seller's 顺丰 at 12.
		add.findViewById(R.id.btn_select_freight).performClick();
		Intent toFares = shadowOf(add).getNextStartedActivityForResult().intent;
		SelectFareWayActivity_ fares = Robolectric.buildActivity(SelectFareWayActivity_.class, toFares).setup().get();
		ListView fareList = (ListView) fares.findViewById(R.id.ls_fake_list);
		// The test waits for the seller's two fares to load before tapping the first one, 顺丰.
		Backend.await(() -> fareList.getAdapter().getCount() == 2);
		fareList.performItemClick(fareList.getChildAt(0), 0, 0);
		assertTrue(fares.isFinishing());
		// The fares screen's result intent is handed to the form through receiveResult, together
		// with the request intent it answers.
		shadowOf(add).receiveResult(toFares, Activity.RESULT_OK, shadowOf(fares).getResultIntent());
		// The fare line joins the name and price with a tab: 顺丰, tab, ￥12.
		assertEquals("顺丰\t￥12", text(add, R.id.tv_fare_name));

		add.findViewById(R.id.btn_fabu_good).performClick();
		Backend.await(add::isFinishing);
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
		// The good is read back from the server's store_goods, not from the form, so what the
		// publish request stored is what gets checked.
		JsonObject good = sellersGood("1220", "南红玛瑙吊坠");
		assertEquals(680.0, good.get("price").getAsDouble(), 0.001);
		assertEquals(5, good.get("stock_count").getAsInt());
		assertEquals("顺丰", good.get("fare_name").getAsString());
		assertEquals(12, good.get("fare_price").getAsInt());
		// The commission 10 typed into ed_commission is stored as fx.
		assertEquals(10.0, good.get("fx").getAsDouble(), 0.001);
		String picture = good.getAsJsonArray("images").get(0).getAsString();
		assertTrue(picture, picture.startsWith("http://files.example/"));

		// Edit: the form loads the good, with its picture, and saves the new price.
		Intent toEdit = new Intent().putExtra("good_id", good.get("good_id").getAsString());
		AddNewGoodActivity_ edit = Robolectric.buildActivity(AddNewGoodActivity_.class, toEdit).setup().get();
		assertEquals("编辑商品", text(edit, R.id.tv_top_title));
		CoverLinearView pictures = (CoverLinearView) edit.findViewById(R.id.dlv);
		// The edit form loads asynchronously; both the title and the single picture must be in
		// place before the price is changed.
		Backend.await(() -> "南红玛瑙吊坠".equals(text(edit, R.id.ed_good_title)) && pictures.getItemCount() == 1);
		assertEquals("顺丰\t￥12", text(edit, R.id.tv_fare_name));
		fill(edit, R.id.ed_good_price, "599");
		edit.findViewById(R.id.btn_fabu_good).performClick();
		Backend.await(edit::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals(599.0, sellersGood("1220", "南红玛瑙吊坠").get("price").getAsDouble(), 0.001);

		// Listed in the goods manager (on sale) and in the seller's store.
		GoodManager2Activity_ manager = Robolectric.buildActivity(GoodManager2Activity_.class).setup().get();
		assertEquals("我的商品", text(manager, R.id.tv_top_title));
		Backend.await(() -> shows(manager.getWindow().getDecorView(), "南红玛瑙吊坠"));
		// The manager shows the edited price with two decimals: 599 appears as ￥599.00.
		assertTrue(shows(manager.getWindow().getDecorView(), "￥599.00"));

		// shop_id is passed as a long extra.
		Intent toStore = new Intent().putExtra("shop_id", good.get("shop_id").getAsLong());
		StoreDetailActivity_ store = Robolectric.buildActivity(StoreDetailActivity_.class, toStore).setup().get();
		Backend.await(() -> "店主阿珍的小店".equals(text(store, R.id.tv_store_name)));
		Backend.await(() -> shows(store.getWindow().getDecorView(), "南红玛瑙吊坠"));
		// The store counts one good, the one added above.
		assertEquals("商品 1", text(store, R.id.tv_store_sell));
	}

	@Test
	public void theSellerCentreShowsItsEntriesAndItsStoreEntryOpensTheStoreRows() {
		// There is no login here; the centre's entries and the store rows are checked only for
		// being shown.
		SellerCentreActivity_ centre = Robolectric.buildActivity(SellerCentreActivity_.class).setup().get();
		int[] entries = {R.id.iv_personal_avatar, R.id.iv_personal_topbg, R.id.tv_sc_all_order, R.id.tv_sc_collect,
				R.id.tv_sc_invite, R.id.tv_sc_mkmoney, R.id.tv_sc_post, R.id.tv_sc_store, R.id.tv_sc_wallet};
		for (int id : entries) {
			HomeLinksTest.assertShown(centre.findViewById(id));
		}
		centre.findViewById(R.id.tv_sc_store).performClick();
		StoreActivity_ store = Robolectric.buildActivity(StoreActivity_.class, shadowOf(centre).getNextStartedActivity()).setup().get();
		ListView rows = (ListView) store.findViewById(R.id.lv_store_manager);
		// The store manager builds three rows; the first and the last are checked as shown.
		assertEquals(3, rows.getChildCount());
		HomeLinksTest.assertShown(rows.getChildAt(0), rows.getChildAt(2), store.findViewById(R.id.iv_top_back),
				store.findViewById(R.id.tv_top_right), store.findViewById(R.id.tv_store_add), store.findViewById(R.id.tv_store_edit));
	}

	@Test
	public void aFareIsAddedAndDeletedThroughTheSwipeMenu() {
		Backend.login("1221");
		// As the good's form starts it: with the fare now chosen (none yet).
		SelectFareWayActivity_ fares = Robolectric.buildActivity(SelectFareWayActivity_.class,
				new Intent().putExtra("fare_id", 0)).setup().get();
		ListView list = (ListView) fares.findViewById(R.id.ls_fake_list);
		Backend.await(() -> list.getAdapter() != null);

		// The footer opens the panel; an empty name is refused before any request.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		fares.findViewById(R.id.btn_add).performClick();
		assertEquals("运费名称不能为空", ShadowToast.getTextOfLatestToast());
		fill(fares, R.id.et_fare_name, "包邮");
		fill(fares, R.id.et_fare_price, "0");
		fares.findViewById(R.id.btn_add).performClick();
		// fares is the screen's own list; it holds one fare once the add request is answered.
		Backend.await(() -> fares.fares.size() == 1);
		// A successful add hides the panel again.
		assertEquals(View.GONE, fares.findViewById(R.id.panel_import).getVisibility());
		assertEquals(1, count("fares", "1221"));

		// Called as the swipe menu would call it, for the fare at position 0, which is the only
		// one.
		new FareMenuItemClickListener(fares).onMenuItemClick(0, null, 0);
		Backend.await(() -> fares.fares.isEmpty());
		assertEquals(0, count("fares", "1221"));
	}

	@Test
	public void theFormRefusesAGoodWithoutPicturesOrTitle() throws Exception {
		Backend.login("1222");
		AddNewGoodActivity_ add = Robolectric.buildActivity(AddNewGoodActivity_.class).setup().get();
		fill(add, R.id.ed_good_title, "无图商品");
		add.findViewById(R.id.btn_fabu_good).performClick();
		// With a title but no picture, the form refuses on the picture.
		assertEquals("请添加商品图片！", ShadowToast.getTextOfLatestToast());
		pickPicture(add);
		fill(add, R.id.ed_good_title, "");
		add.findViewById(R.id.btn_fabu_good).performClick();
		// With a picture but an empty title, it refuses on the title. The form never finishes, and
		// the server holds no good for 1222.
		assertEquals("商品名称不能为空！", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		assertEquals(0, count("store_goods", "1222"));
	}

	@Test
	public void anotherSellersGoodCannotBeEdited() {
		Backend.login("1223");
		AddNewGoodActivity_ edit = Robolectric.buildActivity(AddNewGoodActivity_.class,
				new Intent().putExtra("good_id", "1201")).setup().get();
		// The seed good 1201 belongs to another seller; loading it fails, so the form shows 加载失败！
		// and closes.
		Backend.await(edit::isFinishing);
		assertEquals("加载失败！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void suppliersAreListedAndOpenTheirShop() {
		Backend.login("1223");
		ShopsSupplierActivity_ suppliers = Robolectric.buildActivity(ShopsSupplierActivity_.class).setup().get();
		Backend.await(() -> shows(suppliers.getWindow().getDecorView(), "翡翠姐的小店"));
		PullToRefreshListView list = (PullToRefreshListView) suppliers.findViewById(R.id.listView);
		ListView rows = list.getRefreshableView();
		// The pull-to-refresh list puts its header rows first, so the first supplier sits at the
		// header count, not at 0.
		int first = rows.getHeaderViewsCount();
		rows.performItemClick(rows.getChildAt(first), first, 0);
		Intent toShop = shadowOf(suppliers).getNextStartedActivity();
		assertEquals(StoreDetailActivity_.class.getName(), toShop.getComponent().getClassName());
		StoreDetailActivity_ shop = Robolectric.buildActivity(StoreDetailActivity_.class, toShop).setup().get();
		Backend.await(() -> shows(shop.getWindow().getDecorView(), "冰种翡翠手镯"));

		shop.findViewById(R.id.tv_store_create).performClick();
		// The collect button's label changes to 已收藏, and the server's shop_collects then holds the
		// pair for user 1223.
		Backend.await(() -> "已收藏".equals(text(shop, R.id.tv_store_create)));
		assertTrue(Backend.start().has("shop_collects", "1223", "1200"));
	}

	@Test
	public void theShopIsSavedWithItsLogoAndItsBackground() throws Exception {
		Backend.login("1222");
		StoreManagerActivity_ store = Robolectric.buildActivity(StoreManagerActivity_.class).setup().get();
		store.findViewById(R.id.tv_store_edit).performClick();
		fill(store, R.id.et_store_name, "老周的珠宝店");
		pick(store, R.id.tv_store_add, "emerald.png");
		pick(store, R.id.iv_store_topbg, "ruby.png");
		store.findViewById(R.id.btn_submit).performClick();
		Backend.await(() -> ShadowToast.showedToast("保存成功"));
		JsonObject shop = Backend.start().find("shops", "user_id", "1222");
		assertEquals("老周的珠宝店", shop.get("name").getAsString());
		// Backend.colourOf reads each stored URL back: cover, the logo, must be the green emerald
		// seed and topbg the red ruby one, so a swapped upload fails.
		assertEquals("green", Backend.colourOf(shop.get("cover").getAsString()));
		assertEquals("red", Backend.colourOf(shop.get("topbg").getAsString()));
	}

	// ---- helpers

	/** Taps the view that opens the picker, which hands back a copy of the seed image. */
	private static void pick(Activity form, int id, String image) throws Exception {
		// Copies a seed image to a temp file, taps the view, and answers the picker it started
		// with the temp path under all_path.
		File picture = File.createTempFile("shop", ".png");
		Files.copy(Paths.get("stubs/server/images", image), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
		form.findViewById(id).performClick();
		Intent toPicker = shadowOf(form).getNextStartedActivityForResult().intent;
		shadowOf(form).receiveResult(toPicker, Activity.RESULT_OK, new Intent().putExtra("all_path", new String[] {picture.getPath()}));
	}

	/**
	 * Adds one picture to the good form. It opens the picker through the add cell's listener,
	 * answers with a copy of emerald.png, and waits until the picture grid holds one item.
	 */
	private static void pickPicture(Activity form) throws Exception {
		File picture = File.createTempFile("good", ".png");
		Files.copy(Paths.get("stubs/server/images/emerald.png"), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
		Intent picked = new Intent().putExtra("all_path", new String[] {picture.getPath()});
		Intent toPicker = new Intent();
		shadowOf(form).receiveResult(toPickerIntent(form, toPicker), Activity.RESULT_OK, picked);
		CoverLinearView grid = (CoverLinearView) form.findViewById(R.id.dlv);
		Backend.await(() -> grid.getItemCount() == 1);
	}

	/** Opens the picker through the form's add cell, as a tap does, and returns the intent it started. */
	private static Intent toPickerIntent(Activity form, Intent unused) {
		// The form must be an AddNewGoodActivity; the listener's onAction is called directly in
		// place of a tap on the add cell.
		new AddNewGoodAddImageListener((AddNewGoodActivity) form).onAction();
		return shadowOf(form).getNextStartedActivityForResult().intent;
	}

	/**
	 * Scans the server's store_goods for the first good with this user_id and title. If none
	 * matches, the test fails with an AssertionError naming both.
	 */
	private static JsonObject sellersGood(String userId, String title) {
		for (JsonElement e : Backend.start().list("store_goods")) {
			JsonObject good = e.getAsJsonObject();
			if (userId.equals(good.get("user_id").getAsString()) && title.equals(good.get("title").getAsString())) {
				return good;
			}
		}
		throw new AssertionError("no good " + title + " of " + userId);
	}

	/**
	 * Counts the records in the named server list whose user_id matches; it returns 0 for an empty
	 * list.
	 */
	private static int count(String list, String userId) {
		int n = 0;
		for (JsonElement e : Backend.start().list(list)) {
			if (userId.equals(e.getAsJsonObject().get("user_id").getAsString())) {
				n++;
			}
		}
		return n;
	}

	/**
	 * Depth-first search of the view tree for a TextView whose whole text equals the given text. A
	 * partial match does not count, so ￥599.00 does not match a view reading ￥599.00起.
	 */
	private static boolean shows(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return true;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				if (shows(group.getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void fill(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}
}
