package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Backend.*;

/**
 * Seller side, orders and wallet (issues 13 and 14).
 * <p>
 * Orders are the list "orders" (order_id, user_id the buyer, to_user_id the seller, good, price, number, pay_state 0
 * unpaid / 1 paid, wl_state 0 to ship / 1 shipped / 2 received / 3 rated, fh_kd the shipment, th the after-sale request
 * with th_type and state 0 asked / 1 agreed / 2 refused / 3 returned, comment). Purse entries are "purses" (user_id,
 * user_purse_id, purse "shop" or "share", income for a profit, tx_income and tx_state for a withdrawal); cards
 * "cards" (user_id, user_blank_card_id, blank_name, blank_id); partners "partners" (inviter, invitee, level);
 * certifications "company_certs" (user_id, state 0 submitted / 1 certified / 2 refused, the data and photos).
 * A withdrawal above the balance is refused with 1001, as is one without the texted code.
 */
final class Orders {

	static final int REFUSED = 1001;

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
		// WeChat pay has no merchant here: the answer carries no payment, so the order stays unpaid.
		b.route("/orders/pay", r -> order(b, r) == null ? status(GONE) : status(OK));
		b.route("/orders/dispatchs", r -> {
			JsonObject order = order(b, r);
			if (order == null || !str(order, "to_user_id").equals(b.me(r))) {
				return status(NOT_OWNER);
			}
			if (nz(r.get("kd_id")).isEmpty() || nz(r.get("kd_name")).isEmpty()) {
				return status(REFUSED);
			}
			JsonObject kd = new JsonObject();
			kd.addProperty("kd_id", r.get("kd_id"));
			kd.addProperty("kd_name", r.get("kd_name"));
			order.add("fh_kd", kd);
			order.addProperty("wl_state", 1);
			return status(OK);
		});
		// The buyer's return shipment of an agreed return.
		b.route("/orders/th_fh", r -> {
			JsonObject order = order(b, r);
			if (order == null || !order.has("th")) {
				return status(GONE);
			}
			JsonObject th = order.getAsJsonObject("th");
			th.addProperty("kd_id", nz(r.get("kd_id")));
			th.addProperty("kd_name", nz(r.get("kd_name")));
			th.addProperty("state", 3);
			return status(OK);
		});
		b.route("/orders/th", r -> {
			JsonObject order = order(b, r);
			if (order == null || !str(order, "user_id").equals(b.me(r))) {
				return status(NOT_OWNER);
			}
			if (nz(r.get("reason")).isEmpty()) {
				return status(REFUSED);
			}
			JsonObject th = new JsonObject();
			th.addProperty("th_type", parseInt(r.get("th_type"), 1));
			th.addProperty("reason", r.get("reason"));
			th.addProperty("images", nz(r.get("images")));
			th.addProperty("state", 0);
			order.add("th", th);
			return status(OK);
		});
		b.route("/orders/action", r -> {
			JsonObject order = order(b, r);
			if (order == null) {
				return status(GONE);
			}
			String act = nz(r.get("act"));
			JsonObject th = order.has("th") ? order.getAsJsonObject("th") : null;
			switch (act) {
			case "receipt":
				order.addProperty("wl_state", 2);
				return status(OK);
			case "agree":
			case "refuse":
				if (th == null) {
					return status(REFUSED);
				}
				th.addProperty("state", act.equals("agree") ? 1 : 2);
				return status(OK);
			default:
				return status(REFUSED);
			}
		});
		b.route("/orders/comment", r -> {
			JsonObject order = order(b, r);
			if (order == null || order.get("wl_state").getAsInt() < 2) {
				return status(REFUSED);
			}
			JsonObject comment = new JsonObject();
			comment.addProperty("content", nz(r.get("content")));
			comment.addProperty("d_score", nz(r.get("d_score")));
			comment.addProperty("m_score", nz(r.get("m_score")));
			comment.addProperty("p_score", nz(r.get("p_score")));
			order.add("comment", comment);
			order.addProperty("wl_state", 3);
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
			JsonObject code = new JsonObject();
			code.addProperty("user_id", me);
			code.addProperty("code", "6666");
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
		b.route("/users/cert_show", r -> certShow(b, r));
		b.route("/users/company_cert_show", r -> certShow(b, r));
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

	private static JsonArray strings(List<String> values) {
		JsonArray array = new JsonArray();
		values.forEach(array::add);
		return array;
	}

	private static JsonObject certShow(Backend b, StubServer.Request r) {
		String me = b.me(r);
		if (me == null) {
			return status(LOGIN_REQUIRED);
		}
		JsonObject cert = b.find("company_certs", "user_id", me);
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
		List<JsonObject> items = new ArrayList<>();
		for (JsonElement e : b.list("orders")) {
			JsonObject o = e.getAsJsonObject();
			if (str(o, side).equals(me) && (!afterSale || o.has("th"))) {
				items.add(o.deepCopy());
			}
		}
		JsonObject answer = status(OK);
		answer.add("orders", array(page(items, r.get("page"))));
		return answer;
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
				JsonObject answer = status(REFUSED);
				answer.addProperty("msg", "验证码错误");
				return answer;
			}
		}
		float income;
		try {
			income = Float.parseFloat(nz(r.get("income")));
		} catch (NumberFormatException e) {
			return status(REFUSED);
		}
		if (income <= 0 || income > balance(b, me, purse) || nz(r.get("blank_id")).isEmpty()) {
			JsonObject answer = status(REFUSED);
			answer.addProperty("msg", "提现金额不能大于可提现金额");
			return answer;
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
