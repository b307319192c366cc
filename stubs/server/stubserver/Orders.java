package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Backend.*;

/**
 * Seller side, orders and wallet.
 * <p>
 * Orders are the list "orders" (order_id, user_id the buyer, to_user_id the seller, shop, good, price, pay_state and
 * wl_state with the codes of the app's OrderStatus: pay 0 unpaid / 1 paid / 2 finished / 3 refunded; wl 10 to ship,
 * 11 shipped, 12 refund asked, 13 refused, 15 return asked, 16 refused, 17 agreed, 18 sent back, 19 refused on
 * arrival, 20 received, 21 rated, 30 refunded, 31 returned; fh_kd the shipment, th the after-sale request, comment). Purse entries are "purses" (user_id,
 * user_purse_id, purse "shop" or "share", income for a profit, tx_income and tx_state for a withdrawal); cards
 * "cards" (user_id, user_blank_card_id, blank_name, blank_id); partners "partners" (inviter, invitee, level);
 * certifications "company_certs" (user_id, state 0 submitted / 1 certified / 2 refused, the data and photos) and the
 * sellers' real-name ones "name_certs" (user_id, realname, idcard, images, state and reason alike).
 * A withdrawal above the balance is refused with 1001, one without the texted code with 1009.
 */
final class Orders {

	/** ST's 参数错误 and 验证码验证失败, the messages the app shows for these statuses. */
	static final int REFUSED = 1001, WRONG_CODE = 1009;

	static void register(Backend b) {
		// ---- orders
		b.route("/orders/buyer", r -> orders(b, r, "user_id", false));
		b.route("/orders/seller", r -> orders(b, r, "to_user_id", false));
		b.route("/orders/aftersale", r -> orders(b, r, "to_user_id", true));
		b.route("/orders/detail", r -> {
			JsonObject order = order(b, r);
			if (order == null) {
				return status(GONE);
			}
			JsonObject answer = status(OK);
			answer.add("order", order.deepCopy());
			return answer;
		});
		// WeChat pay goes out as a prepay for the WeChat client; no merchant ever confirms it here, so the order stays unpaid.
		b.route("/orders/pay", r -> {
			JsonObject order = order(b, r);
			if (order == null) {
				return status(GONE);
			}
			JsonObject answer = status(OK);
			if ("weixin".equals(r.get("pt"))) {
				JsonObject wx = new JsonObject();
				// Each of these fields is sent with its own name as its value and the prepay id is
				// built from the order id, whereas WeChat Pay itself issues the prepay id and
				// checks a signature computed over the fields, so no WeChat client can complete a
				// payment with this answer.
				for (String f : new String[] {"appid", "partenrid", "package", "noncestr", "sign"}) {
					wx.addProperty(f, f);
				}
				wx.addProperty("prepayid", "wx" + str(order, "order_id"));
				wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
				answer.add("weixin", wx);
			}
			return answer;
		});
		b.route("/orders/dispatchs", r -> {
			JsonObject order = order(b, r);
			if (order == null || !str(order, "to_user_id").equals(b.me(r))) {
				return status(NOT_OWNER);
			}
			if (nz(r.get("kd_id")).isEmpty() || nz(r.get("kd_name")).isEmpty() || wl(order) != NO_DISPATCH) {
				return status(REFUSED);
			}
			order.add("fh_kd", kd(r));
			order.addProperty("wl_state", 11);
			return status(OK);
		});
		// The buyer's return shipment of an agreed return.
		b.route("/orders/th_fh", r -> {
			JsonObject order = order(b, r);
			if (order == null || !order.has("th") || !str(order, "user_id").equals(b.me(r))) {
				return status(NOT_OWNER);
			}
			if (nz(r.get("kd_id")).isEmpty() || wl(order) != 17) {
				return status(REFUSED);
			}
			order.getAsJsonObject("th").add("th_kd", kd(r));
			order.addProperty("wl_state", 18);
			return status(OK);
		});
		// th_type 1 asks for a refund (wl_state 12), 2 for a return (15), of a paid order.
		b.route("/orders/th", r -> {
			JsonObject order = order(b, r);
			if (order == null || !str(order, "user_id").equals(b.me(r))) {
				return status(NOT_OWNER);
			}
			int type = parseInt(r.get("th_type"), 1);
			if (nz(r.get("reason")).isEmpty() || order.get("pay_state").getAsInt() != 1 || (type != 1 && type != 2)) {
				return status(REFUSED);
			}
			JsonObject th = new JsonObject();
			th.addProperty("th_type", type);
			th.addProperty("th_reason", r.get("reason"));
			th.add("th_images", strings(nz(r.get("images")).isEmpty() ? new ArrayList<>() : java.util.Arrays.asList(r.get("images").split(","))));
			th.addProperty("th_at", System.currentTimeMillis() / 1000);
			order.add("th", th);
			order.addProperty("wl_state", type == 1 ? 12 : 15);
			return status(OK);
		});
		// The acts of OrderActions: the buyer's receipt, the seller's answers to refund and return requests.
		b.route("/orders/action", r -> {
			JsonObject order = order(b, r);
			if (order == null) {
				return status(GONE);
			}
			String me = nz(b.me(r));
			boolean buyer = me.equals(str(order, "user_id")), seller = me.equals(str(order, "to_user_id"));
			String act = nz(r.get("act"));
			int wl = wl(order);
			int[] step; // the state it moves from, to, the pay_state after (-1 kept), and who may do it (0 buyer, 1 seller)
			switch (act) {
			case "receipt": step = new int[] {11, 20, 2, 0}; break;
			case "agree_refund": step = new int[] {12, 30, 3, 1}; break;
			case "refuse_refund": step = new int[] {12, 13, -1, 1}; break;
			case "agree_return": step = new int[] {15, 17, -1, 1}; break;
			case "refuse_return": step = new int[] {15, 16, -1, 1}; break;
			case "return_receipt": step = new int[] {18, 31, 3, 1}; break;
			case "refuse_receipt": step = new int[] {18, 19, -1, 1}; break;
			default: return status(REFUSED);
			}
			if (!(step[3] == 0 ? buyer : seller)) {
				return status(NOT_OWNER);
			}
			if (wl != step[0]) {
				return status(REFUSED);
			}
			order.addProperty("wl_state", step[1]);
			if (step[2] >= 0) {
				order.addProperty("pay_state", step[2]);
			}
			return status(OK);
		});
		b.route("/orders/comment", r -> {
			JsonObject order = order(b, r);
			if (order == null || !str(order, "user_id").equals(b.me(r))) {
				return status(NOT_OWNER);
			}
			if (wl(order) != 20) {
				return status(REFUSED);
			}
			JsonObject comment = new JsonObject();
			comment.addProperty("content", nz(r.get("content")));
			comment.addProperty("d_score", nz(r.get("d_score")));
			comment.addProperty("m_score", nz(r.get("m_score")));
			comment.addProperty("p_score", nz(r.get("p_score")));
			comment.addProperty("is_nm", nz(r.get("is_nm")));
			List<String> images = r.fields.get("images[]");
			comment.add("images", strings(images == null ? new ArrayList<>() : images));
			order.add("comment", comment);
			order.addProperty("wl_state", 21);
			return status(OK);
		});
		b.route("/users/address", r -> {
			JsonObject answer = status(OK);
			JsonObject user = b.find("users", "user_id", b.me(r));
			if (user != null && user.has("address")) {
				answer.add("address", user.get("address"));
			}
			return answer;
		});
		b.route("/users/kdlist", r -> {
			JsonObject answer = status(OK);
			answer.add("kds", b.list("kds"));
			return answer;
		});

		// ---- wallet
		b.route("/purses/home", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			JsonObject answer = status(OK);
			answer.addProperty("shop_purse", balance(b, me, "shop"));
			answer.addProperty("share_purse", balance(b, me, "share"));
			answer.addProperty("cards_count", mine(b, "cards", me).size());
			return answer;
		});
		b.route("/purses/shop", r -> purses(b, r, "shop"));
		b.route("/purses/share", r -> purses(b, r, "share"));
		b.route("/purses/shop_tx", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			JsonObject answer = status(OK);
			answer.addProperty("realname", str(b.find("users", "user_id", me), "nick_name"));
			answer.add("cards", array(mine(b, "cards", me)));
			return answer;
		});
		b.route("/purses/shop_tx_send_code", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			// The texted code: a new one replaces the seller's earlier one. Tests read it from the list "tx_codes".
			mine(b, "tx_codes", me).forEach(b.list("tx_codes")::remove);
			JsonObject code = new JsonObject();
			code.addProperty("user_id", me);
			code.addProperty("code", String.valueOf(1000 + new java.util.Random().nextInt(9000)));
			b.list("tx_codes").add(code);
			return status(OK);
		});
		b.route("/purses/shop_tx_submit", r -> withdraw(b, r, "shop", true));
		b.route("/purses/share_tx_submit", r -> withdraw(b, r, "share", false));
		b.route("/purses/share_tx_tip", r -> {
			JsonObject answer = status(OK);
			answer.addProperty("content", "*提现将在1-2个工作日内到账支付宝");
			return answer;
		});
		b.route("/purses/shop_tx_show", r -> txShow(b, r));
		b.route("/purses/share_tx_show", r -> txShow(b, r));
		b.route("/purses/cards", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			JsonObject answer = status(OK);
			answer.add("cards", array(mine(b, "cards", me)));
			return answer;
		});
		b.route("/purses/card_add", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			if (nz(r.get("blank_name")).isEmpty() || nz(r.get("blank_id")).isEmpty()) {
				return status(REFUSED);
			}
			JsonObject card = new JsonObject();
			card.addProperty("user_id", me);
			card.addProperty("user_blank_card_id", b.newId());
			card.addProperty("blank_name", r.get("blank_name"));
			card.addProperty("blank_id", r.get("blank_id"));
			b.list("cards").add(card);
			return status(OK);
		});
		b.route("/purses/card_update", r -> {
			JsonObject card = b.find("cards", "user_blank_card_id", r.get("user_blank_card_id"));
			if (card == null || !str(card, "user_id").equals(b.me(r))) {
				return status(NOT_OWNER);
			}
			card.addProperty("blank_name", nz(r.get("blank_name")));
			card.addProperty("blank_id", nz(r.get("blank_id")));
			return status(OK);
		});
		b.route("/purses/card_del", r -> {
			JsonObject card = b.find("cards", "user_blank_card_id", r.get("user_blank_card_id"));
			if (card == null || !str(card, "user_id").equals(b.me(r))) {
				return status(NOT_OWNER);
			}
			b.list("cards").remove(card);
			return status(OK);
		});

		// ---- partners
		b.route("/users/partners", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			int level = parseInt(r.get("level"), 1);
			List<JsonObject> users = new ArrayList<>();
			for (JsonElement e : b.list("partners")) {
				JsonObject p = e.getAsJsonObject();
				if (str(p, "inviter").equals(me) && p.get("level").getAsInt() == level) {
					JsonObject u = b.user(str(p, "invitee"), me);
					if (u != null) {
						users.add(u);
					}
				}
			}
			JsonObject answer = status(OK);
			answer.addProperty("level", level);
			answer.addProperty("total", users.size());
			answer.add("users", array(page(users, r.get("page"))));
			return answer;
		});
		b.html("/api/partners/invites", "<html><body><h3>邀请合伙人</h3><p>邀请好友开店，分享获利。</p>"
				+ "<a href=\"ibuy5topic:1\">了解合伙人</a></body></html>");

		// ---- certification
		b.route("/users/cert_show", r -> certShow(b, r, "name_certs"));
		b.route("/users/cert_save", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			List<String> images = r.fields.get("images[]");
			if (nz(r.get("realname")).isEmpty() || nz(r.get("idcard")).isEmpty() || images == null || images.isEmpty()) {
				return status(REFUSED);
			}
			JsonObject cert = b.find("name_certs", "user_id", me);
			if (cert == null) {
				cert = new JsonObject();
				cert.addProperty("user_id", me);
				b.list("name_certs").add(cert);
			}
			cert.addProperty("realname", r.get("realname"));
			cert.addProperty("idcard", r.get("idcard"));
			cert.add("images", strings(images));
			cert.remove("reason");
			cert.addProperty("state", 0);
			return status(OK);
		});
		b.route("/users/company_cert_show", r -> certShow(b, r, "company_certs"));
		b.route("/users/company_cert_save", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			JsonObject cert = b.find("company_certs", "user_id", me);
			if ("1".equals(r.get("step"))) {
				for (String f : new String[] {"company_name", "company_id", "company_user", "company_user_idcard", "realname", "idcard", "email"}) {
					if (nz(r.get(f)).isEmpty()) {
						return status(REFUSED);
					}
				}
				if (cert == null) {
					cert = new JsonObject();
					cert.addProperty("user_id", me);
					b.list("company_certs").add(cert);
				}
				for (String f : new String[] {"company_name", "company_id", "company_user", "company_user_idcard", "realname", "idcard", "email"}) {
					cert.addProperty(f, r.get(f));
				}
				cert.addProperty("state", -1);
				return status(OK);
			}
			List<String> company = r.fields.get("company_images[]"), user = r.fields.get("company_user_images[]"),
					images = r.fields.get("images[]");
			if (cert == null || company == null || company.size() != 3 || user == null || user.size() != 2
					|| images == null || images.size() != 2) {
				return status(REFUSED);
			}
			cert.add("company_images", strings(company));
			cert.add("company_user_images", strings(user));
			cert.add("images", strings(images));
			cert.addProperty("note", nz(r.get("note")));
			cert.addProperty("state", 0);
			return status(OK);
		});
	}

	static final int NO_DISPATCH = 10;

	private static int wl(JsonObject order) {
		return order.get("wl_state").getAsInt();
	}

	private static JsonObject kd(StubServer.Request r) {
		JsonObject kd = new JsonObject();
		kd.addProperty("kd_id", r.get("kd_id"));
		kd.addProperty("kd_name", r.get("kd_name"));
		kd.addProperty("kd_desc", r.get("kd_name"));
		return kd;
	}

	private static JsonArray strings(List<String> values) {
		JsonArray array = new JsonArray();
		values.forEach(array::add);
		return array;
	}

	private static JsonObject certShow(Backend b, StubServer.Request r, String list) {
		String me = b.me(r);
		if (me == null) {
			return status(LOGIN_REQUIRED);
		}
		JsonObject cert = b.find(list, "user_id", me);
		JsonObject answer = status(OK);
		if (cert != null) {
			answer.add("cert", cert.deepCopy());
		}
		return answer;
	}

	private static JsonObject order(Backend b, StubServer.Request r) {
		String id = r.get("order_id");
		if (id == null) {
			return null;
		}
		try {
			id = decrypt(id);
		} catch (IllegalArgumentException plain) {
			// an order id sent as it is
		}
		return b.find("orders", "order_id", id);
	}

	private static JsonObject orders(Backend b, StubServer.Request r, String side, boolean afterSale) {
		String me = b.me(r);
		if (me == null) {
			return status(LOGIN_REQUIRED);
		}
		int t = parseInt(r.get("t"), 0);
		List<JsonObject> items = new ArrayList<>();
		for (JsonElement e : b.list("orders")) {
			JsonObject o = e.getAsJsonObject();
			if (str(o, side).equals(me) && inTab(o, side.equals("user_id") ? "buyer" : afterSale ? "aftersale" : "seller", t)) {
				items.add(o.deepCopy());
			}
		}
		JsonObject answer = status(OK);
		answer.add("orders", array(page(items, r.get("page"))));
		return answer;
	}

	/**
	 * The tabs' "t": the buyer's 0 all, 1 unpaid, 2 to ship, 3 to receive, 4 to rate, 5 after-sale; the seller's 0 to
	 * ship, 1 unpaid, 2 to confirm receipt, 3 finished; the after-sale centre's 0 refund requests, 1 return requests,
	 * 2 handled.
	 */
	private static boolean inTab(JsonObject o, String list, int t) {
		int pay = o.get("pay_state").getAsInt(), wl = wl(o);
		boolean unpaid = pay == 0, toShip = pay == 1 && wl == NO_DISPATCH, shipped = wl == 11, received = wl == 20 || wl == 21;
		switch (list + t) {
		case "buyer0": return true;
		case "buyer1": case "seller1": return unpaid;
		case "buyer2": case "seller0": return toShip;
		case "buyer3": case "seller2": return shipped;
		case "buyer4": return wl == 20;
		case "buyer5": return o.has("th");
		case "seller3": return received;
		case "aftersale0": return wl == 12;
		case "aftersale1": return wl >= 15 && wl <= 18;
		case "aftersale2": return o.has("th") && (wl == 13 || wl == 19 || wl == 30 || wl == 31 || wl == 16);
		default: return false;
		}
	}

	private static List<JsonObject> mine(Backend b, String list, String me) {
		List<JsonObject> items = new ArrayList<>();
		for (JsonElement e : b.list(list)) {
			if (str(e.getAsJsonObject(), "user_id").equals(me)) {
				items.add(e.getAsJsonObject());
			}
		}
		return items;
	}

	/** Profits less withdrawals (refused ones give their amount back). */
	private static float balance(Backend b, String me, String purse) {
		float sum = 0;
		for (JsonObject p : mine(b, "purses", me)) {
			if (purse.equals(str(p, "purse"))) {
				sum += p.has("income") ? p.get("income").getAsFloat() : 0;
				if (p.has("tx_income") && p.get("tx_state").getAsInt() != 2) {
					sum -= Math.abs(p.get("tx_income").getAsFloat());
				}
			}
		}
		return sum;
	}

	/** t 0 all, 1 profits, 2 withdrawals (the share tabs: 0 profits, 1 withdrawals). */
	private static JsonObject purses(Backend b, StubServer.Request r, String purse) {
		String me = b.me(r);
		if (me == null) {
			return status(LOGIN_REQUIRED);
		}
		int t = parseInt(r.get("t"), 0);
		boolean share = purse.equals("share");
		List<JsonObject> items = new ArrayList<>();
		for (JsonObject p : mine(b, "purses", me)) {
			boolean withdrawal = p.has("tx_income");
			if (purse.equals(str(p, "purse")) && (share ? withdrawal == (t == 1) : t == 0 || withdrawal == (t == 2))) {
				items.add(p.deepCopy());
			}
		}
		JsonObject answer = status(OK);
		answer.add("purses", array(page(items, r.get("page"))));
		return answer;
	}

	private static JsonObject withdraw(Backend b, StubServer.Request r, String purse, boolean needsCode) {
		String me = b.me(r);
		if (me == null) {
			return status(LOGIN_REQUIRED);
		}
		if (needsCode) {
			boolean sent = false;
			for (JsonObject c : mine(b, "tx_codes", me)) {
				sent |= str(c, "code").equals(r.get("code"));
			}
			if (!sent) {
				return status(WRONG_CODE);
			}
		}
		float income;
		try {
			income = Float.parseFloat(nz(r.get("income")));
		} catch (NumberFormatException e) {
			return status(REFUSED);
		}
		if (income <= 0 || income > balance(b, me, purse) || nz(r.get("blank_id")).isEmpty()) {
			return status(REFUSED);
		}
		JsonObject tx = new JsonObject();
		tx.addProperty("user_id", me);
		tx.addProperty("user_purse_id", b.newId());
		tx.addProperty("purse", purse);
		tx.addProperty("tx_income", -income);
		tx.addProperty("tx_state", 0);
		tx.addProperty("createdat", System.currentTimeMillis() / 1000);
		tx.addProperty("blank_name", nz(r.get("blank_name")));
		tx.addProperty("blank_id", r.get("blank_id"));
		tx.addProperty("realname", r.get("realname") != null ? r.get("realname") : str(b.find("users", "user_id", me), "nick_name"));
		b.list("purses").add(tx);
		// A code serves once.
		mine(b, "tx_codes", me).forEach(b.list("tx_codes")::remove);
		JsonObject answer = status(OK);
		answer.addProperty("content", "提现申请已提交");
		return answer;
	}

	private static JsonObject txShow(Backend b, StubServer.Request r) {
		JsonObject p = b.find("purses", "user_purse_id", r.get("user_purse_id"));
		if (p == null || !str(p, "user_id").equals(b.me(r))) {
			return status(GONE);
		}
		JsonObject answer = status(OK);
		answer.add("purse", p.deepCopy());
		return answer;
	}
}
