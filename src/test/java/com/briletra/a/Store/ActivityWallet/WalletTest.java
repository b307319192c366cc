/*
 * Covers the seller's wallet with a separate user per test. The first test opens the 我的 tab so the
 * profile is saved, reads the wallet's balances, and adds a card through AddBankActivity_. It then
 * withdraws 120 with the code found in Backend's tx_codes list and expects the shop balance to go
 * from 500.00 to 380.00. The second test has the withdrawal form refuse an amount above the
 * balance in its intent, a wrong code, and an amount the server refuses after a -400 purse entry
 * is added. The third checks that the withdrawals tab keeps one row after being shown twice.
 * Results pass between separately built activities only through receiveResult.
 */
package com.briletra.a.Store.ActivityWallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.briletra.Backend;
import com.briletra.a.Home.activity.MainActivity_;
import com.briletra.a.jewelryfans.R;
import com.briletra.account.util.AccountUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The seller's wallet started by its intent: a bank card added from the wallet, a withdrawal within the
 * shop balance with the code the server texts, and one above the balance refused; the profit details' withdrawals tab.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	@After
	public void settle() {
		Backend.settle();
	}

	@Test
	public void aCardIsAddedThenTheShopProfitIsWithdrawnWithTheTextedCode() {
		Backend.login("1400");
		// The 我的 tab saves the profile it loads as the signed-in user, a user without the mobile.
		MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
		TabWidget tabs = (TabWidget) main.findViewById(android.R.id.tabs);
		// The last tab is 我的.
		tabs.getChildAt(tabs.getChildCount() - 1).performClick();
		Backend.await(() -> AccountUtil.getUser(main).getMobile() == null);
		WalletActivity_ wallet = Robolectric.buildActivity(WalletActivity_.class).setup().get();
		Backend.await(() -> "￥500.00".equals(text(wallet, R.id.tv_small_profit)));
		assertEquals("￥80.00", text(wallet, R.id.tv_share_profit));
		// The card count reads 0 before the add and is expected to read 1 after the result comes
		// back.
		assertEquals("我的银行卡(0)", text(wallet, R.id.btn_add_bank));

		// The cards screen: its footer opens the form, which adds the card.
		wallet.findViewById(R.id.btn_add_bank).performClick();
		// The intent is kept so the cards screen's result can be handed back to the wallet for
		// this same request.
		Intent toCards = shadowOf(wallet).getNextStartedActivityForResult().intent;
		AddBankActivity_ cards = Robolectric.buildActivity(AddBankActivity_.class, toCards).setup().get();
		ListView list = (ListView) cards.findViewById(R.id.ls_bank);
		// The footer is reached as the adapter's last item, built on its own with getView, and its
		// tv_mid view takes the click.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).findViewById(R.id.tv_mid).performClick();
		cards.findViewById(R.id.btn_add).performClick();
		// With nothing filled, the first refusal is the empty bank name, read at once with no
		// await.
		assertEquals("开户银行不能为空", ShadowToast.getTextOfLatestToast());
		fill(cards, R.id.et_fare_name, "招商银行");
		fill(cards, R.id.et_fare_price, "6225880014000000");
		cards.findViewById(R.id.btn_add).performClick();
		// With the footer as the last item, a count of 2 means one card row, which is row 0 as
		// checked below.
		Backend.await(() -> list.getAdapter().getCount() == 2);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertEquals("招商银行", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_bank_name)).getText().toString());
		// The two activities were built separately, so the cards screen's result intent is
		// delivered to the wallet by hand, and the wallet then shows one card.
		shadowOf(wallet).receiveResult(toCards, Activity.RESULT_OK, shadowOf(cards).getResultIntent());
		Backend.await(() -> "我的银行卡(1)".equals(text(wallet, R.id.btn_add_bank)));

		// The withdrawal: the card comes from the server, the code is texted, 120 of the 500 are asked for.
		wallet.findViewById(R.id.btn_withdraw).performClick();
		Intent toWithdraw = shadowOf(wallet).getNextStartedActivityForResult().intent;
		StoreWithdrawDetailActivity_ form = Robolectric.buildActivity(StoreWithdrawDetailActivity_.class, toWithdraw).setup().get();
		Backend.await(() -> "6225880014000000".equals(text(form, R.id.tv_bank_number)));
		assertEquals("*小店获利可提现余额：￥500.00", text(form, R.id.tv_balance));
		assertEquals("我们已向您绑定的手机139****1400发送提现验证码", text(form, R.id.tv_show_hint));
		fill(form, R.id.et_input_price, "120");
		// Asking for the code adds an entry for user 1400 to tx_codes, which code() reads back for
		// the form.
		form.findViewById(R.id.btn_code).performClick();
		Backend.await(() -> code("1400") != null);
		fill(form, R.id.et_phone, code("1400"));
		form.findViewById(R.id.btn_sure).performClick();
		Backend.await(form::isFinishing);
		assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
		shadowOf(wallet).receiveResult(toWithdraw, Activity.RESULT_OK, shadowOf(form).getResultIntent());
		// 500.00 − 120 = 380.00, shown once the form's result reaches the wallet.
		Backend.await(() -> "￥380.00".equals(text(wallet, R.id.tv_small_profit)));
	}

	@Test
	public void aWithdrawalAboveTheBalanceIsRefused() {
		Backend.login("1401");
		// The form checks the balance it was handed ...
		StoreWithdrawDetailActivity_ form = Robolectric.buildActivity(StoreWithdrawDetailActivity_.class,
				new Intent().putExtra("price", 500f)).setup().get();
		Backend.await(() -> "工商银行".equals(text(form, R.id.tv_bank_name)));
		// 600 against the 500 handed in is refused on the screen at once, with no await.
		fill(form, R.id.et_input_price, "600");
		fill(form, R.id.et_phone, "1234");
		form.findViewById(R.id.btn_sure).performClick();
		assertEquals("提现金额不能大于可提现金额！", ShadowToast.getTextOfLatestToast());

		// ... a wrong code is refused by the server ...
		fill(form, R.id.et_input_price, "300");
		form.findViewById(R.id.btn_sure).performClick();
		Backend.await(() -> "验证码验证失败".equals(ShadowToast.getTextOfLatestToast()));

		// ... and so is an amount above the balance the server holds, as a stale screen may ask for.
		form.findViewById(R.id.btn_code).performClick();
		Backend.await(() -> code("1401") != null);
		fill(form, R.id.et_phone, code("1401"));
		// The -400 shop entry is added after the form has loaded, so the screen still allows 300.
		// If the server's balance was the same 500, this entry leaves it 100, below the 300 asked.
		JsonObject spent = new JsonObject();
		spent.addProperty("user_id", "1401");
		spent.addProperty("purse", "shop");
		spent.addProperty("tx_income", -400.0);
		spent.addProperty("tx_state", 0);
		Backend.start().list("purses").add(spent);
		form.findViewById(R.id.btn_sure).performClick();
		Backend.await(() -> "参数错误".equals(ShadowToast.getTextOfLatestToast()));
		// The refusal leaves the form open.
		assertFalse(form.isFinishing());
	}

	@Test
	public void theWithdrawalsTabListsEachWithdrawalOnceEachTimeItIsShown() {
		Backend.login("1406");
		// One pending -100 shop withdrawal is seeded before the screen is built, so exactly one
		// row is expected.
		JsonObject withdrawal = new JsonObject();
		withdrawal.addProperty("user_id", "1406");
		withdrawal.addProperty("purse", "shop");
		withdrawal.addProperty("tx_income", -100.0);
		withdrawal.addProperty("tx_state", 0);
		Backend.start().list("purses").add(withdrawal);
		StoreProfitManagerActivity_ details = Robolectric.buildActivity(StoreProfitManagerActivity_.class).setup().get();
		// The pager field is used directly, and position 2 is the tab that rows looks up.
		details.pager.setCurrentItem(2);
		Backend.await(() -> rows(details) == 1);
		// Shown again, the tab loads its first page again, which replaces the rows.
		details.pager.setCurrentItem(0);
		details.pager.setCurrentItem(2);
		// settle runs mid-test, because an await on a count of 1 would pass before the reload; the
		// count is then read once.
		Backend.settle();
		assertEquals(1, rows(details));
	}

	/**
	 * Finds the tab by FragmentPagerAdapter's "android:switcher:<pager id>:<position>" tag. It
	 * returns -1 while the fragment or its list is missing, so awaits keep waiting instead of
	 * throwing.
	 */
	private static int rows(StoreProfitManagerActivity_ details) {
		ProfitWithdrawFragment tab = (ProfitWithdrawFragment) details.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":2");
		if (tab == null || tab.listView == null) {
			return -1;
		}
		ListView list = tab.listView.getRefreshableView();
		// Only data rows are counted; for example a count of 3 with one header and one footer
		// gives 1.
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/**
	 * Returns the first tx_codes entry for the user, or null while there is none, which is what
	 * the awaits test for.
	 */
	private static String code(String userId) {
		for (JsonElement e : Backend.start().list("tx_codes")) {
			if (userId.equals(e.getAsJsonObject().get("user_id").getAsString())) {
				return e.getAsJsonObject().get("code").getAsString();
			}
		}
		return null;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void fill(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}
}
