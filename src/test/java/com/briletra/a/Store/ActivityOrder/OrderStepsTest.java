/*
 * Walks orders through their steps against the server seed, building each screen from an explicit
 * intent with its extras. Between steps Backend.login switches the signed-in user between seller 1
 * and buyer 2. The order is read back from the server's orders list to check wl_state, pay_state
 * and the details it holds. firstButton opens an order's detail screen anew and waits for its
 * first button to show the expected label, which is how the later seller and buyer actions are
 * reached.
 */
package com.briletra.a.Store.ActivityOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.ui.widget.RatingBar;
import com.briletra.Backend;
import com.briletra.a.bean.Order;
import com.briletra.a.jewelryfans.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The order steps, each screen started by its intent: the seller ships an order and the buyer confirms its
 * receipt; the buyer rates a received order; the buyer asks to return a shipped one; a WeChat payment stays unpaid.
 * Each test uses its own seed order (stubs/server/seed-orders.json).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderStepsTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	@After
	public void settle() {
		Backend.settle();
	}

	@Test
	public void theSellerShipsAndTheBuyerConfirmsReceipt() {
		Backend.login("1");
		DispatchsActivity_ ship = Robolectric.buildActivity(DispatchsActivity_.class,
				intent(DispatchsActivity_.class).putExtra("order_id", "1300").putExtra("type", 1)).setup().get();
		ListView companies = (ListView) ship.findViewById(R.id.lv_express);
		// The test waits for the two express companies, then picks position 0 with a null view.
		Backend.await(() -> companies.getAdapter().getCount() == 2);
		companies.performItemClick(null, 0, 0);
		((EditText) ship.findViewById(R.id.et_express_no)).setText("SF1300");
		ship.findViewById(R.id.btn_submit).performClick();
		Backend.await(ship::isFinishing);
		assertEquals(11, order("1300").get("wl_state").getAsInt());
		// The express number is held under fh_kd.kd_id.
		assertEquals("SF1300", order("1300").getAsJsonObject("fh_kd").get("kd_id").getAsString());

		Backend.login("2");
		firstButton("1300", "确认收货").performClick();
		// Confirming receipt opens a dialog, and the dialog's nifty_button2 goes on with it.
		ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button2).performClick();
		// The step is awaited through the order held on the server, which reaches wl_state 20 with
		// pay_state 2.
		Backend.await(() -> order("1300").get("wl_state").getAsInt() == 20);
		assertEquals(2, order("1300").get("pay_state").getAsInt());
	}

	@Test
	public void theBuyerRatesAReceivedOrder() {
		Backend.login("2");
		BuyCommentActivity_ rate = Robolectric.buildActivity(BuyCommentActivity_.class,
				intent(BuyCommentActivity_.class).putExtra("order_id", "1303").putExtra("good_title", "18K金红宝石吊坠"))
				.setup().get();
		rate.findViewById(R.id.btn_submit).performClick();
		// A submit with no stars is refused with a toast.
		assertEquals("您还没有给描述相符打分哦~~", ShadowToast.getTextOfLatestToast());
		// Child 3 of each bar is its fourth star, and the server holds it as the string d_score
		// "4".
		for (int bar : new int[] {R.id.rb1, R.id.rb2, R.id.rb3}) {
			((RatingBar) rate.findViewById(bar)).getChildAt(3).performClick();
		}
		((EditText) rate.findViewById(R.id.et_suggestion)).setText("做工精细");
		rate.findViewById(R.id.btn_submit).performClick();
		Backend.await(rate::isFinishing);
		assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
		JsonObject comment = order("1303").getAsJsonObject("comment");
		assertEquals("做工精细", comment.get("content").getAsString());
		assertEquals("4", comment.get("d_score").getAsString());
		// After the rating, the order's wl_state is 21.
		assertEquals(21, order("1303").get("wl_state").getAsInt());
	}

	@Test
	public void theBuyerAsksToReturnAShippedOrder() {
		Backend.login("2");
		// The screen takes the whole order, built with Gson from the server's JSON into the Order
		// bean.
		Order order = new Gson().fromJson(order("1302"), Order.class);
		SaleApplyActivity_ apply = Robolectric.buildActivity(SaleApplyActivity_.class,
				intent(SaleApplyActivity_.class).putExtra("order", order).putExtra("th_type", 2)).setup().get();
		// th_type 2 gives the submit button the label for a return of goods.
		assertEquals("提交退货申请", ((Button) apply.findViewById(R.id.btn_submit)).getText().toString());
		apply.findViewById(R.id.btn_submit).performClick();
		// An empty reason is refused with a toast first.
		assertEquals("请填写退款说明", ShadowToast.getTextOfLatestToast());
		((EditText) apply.findViewById(R.id.et_ta_reason)).setText("尺寸不合适");
		apply.findViewById(R.id.btn_submit).performClick();
		Backend.await(apply::isFinishing);
		assertEquals(15, order("1302").get("wl_state").getAsInt());
		assertEquals("尺寸不合适", order("1302").getAsJsonObject("th").get("th_reason").getAsString());
		assertEquals(2, order("1302").getAsJsonObject("th").get("th_type").getAsInt());

		// The seller agrees, the buyer sends the goods back, the seller confirms they came back.
		Backend.login("1");
		// After the buyer's request, the seller's detail screen offers 同意退货 as its first button;
		// agreeing moves wl_state to 17.
		Button agree = firstButton("1302", "同意退货");
		agree.performClick();
		Backend.await(() -> order("1302").get("wl_state").getAsInt() == 17);
		Backend.login("2");
		// The buyer ships the goods back with type 2, typing the company's name into
		// et_other_express instead of picking it from the list.
		DispatchsActivity_ sendBack = Robolectric.buildActivity(DispatchsActivity_.class,
				intent(DispatchsActivity_.class).putExtra("order_id", "1302").putExtra("type", 2)).setup().get();
		((EditText) sendBack.findViewById(R.id.et_express_no)).setText("YT1302");
		((EditText) sendBack.findViewById(R.id.et_other_express)).setText("圆通");
		sendBack.findViewById(R.id.btn_submit).performClick();
		Backend.await(sendBack::isFinishing);
		assertEquals(18, order("1302").get("wl_state").getAsInt());
		Backend.login("1");
		firstButton("1302", "确认退货").performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button2).performClick();
		Backend.await(() -> order("1302").get("wl_state").getAsInt() == 31);
		// Confirming the return ends at wl_state 31 with pay_state 3.
		assertEquals(3, order("1302").get("pay_state").getAsInt());
	}

	/** The order's detail screen once its first button reads the label. */
	private static Button firstButton(String orderId, String label) {
		// Each call builds a new detail screen, so it loads the order's state as of the last step.
		OrderDetailsActivity_ detail = Robolectric.buildActivity(OrderDetailsActivity_.class,
				intent(OrderDetailsActivity_.class).putExtra("order_id", orderId)).setup().get();
		Button first = (Button) detail.findViewById(R.id.btn1);
		Backend.await(() -> label.equals(first.getText().toString()));
		return first;
	}

	@Test
	public void aWeChatPaymentStaysUnpaid() {
		Backend.login("2");
		OrderPayActivity_ pay = Robolectric.buildActivity(OrderPayActivity_.class,
				intent(OrderPayActivity_.class).putExtra("order_id", "1301").putExtra("shop_name", "小钻的珠宝店")
						.putExtra("price", 3999f).putExtra("pay_price", "3999.00")).setup().get();
		// WeChat is the payment method checked by default.
		assertTrue(((RadioButton) pay.findViewById(R.id.pay_wx)).isChecked());
		pay.findViewById(R.id.btn_pay).performClick();
		// In the test, paying does not complete: the screen shows 订单未支付, stays open, and pay_state
		// stays 0.
		Backend.await(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(pay.isFinishing());
		// The price line shows the pay_price extra after "￥ ".
		assertEquals("￥ 3999.00", ((TextView) pay.findViewById(R.id.tv_pay_price)).getText().toString());
		assertEquals(0, order("1301").get("pay_state").getAsInt());
	}

	/**
	 * Names the screen's class explicitly, as an in-app start would.
	 */
	private static Intent intent(Class<?> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen);
	}

	private static JsonObject order(String id) {
		// Fetches the order's current record from the server on each call, so every assertion sees
		// the latest state.
		return Backend.start().find("orders", "order_id", id);
	}
}
