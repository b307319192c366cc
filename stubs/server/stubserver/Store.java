package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Backend.*;

/**
 * Seller side, store and goods: each seller's shop, its goods and its fare templates.
 * <p>
 * Shops are the list "shops" (shop_id, user_id, name, cover, topbg, rz_type, scores, is_supplier); a seller's goods
 * the list "store_goods" (good_id, shop_id, user_id, title, price, stock_count, fare_name, fare_price, fx, content,
 * images, state 1 on sale / 2 deleted / 3 off the shelf); fares the list "fares" (fare_id, user_id, fare_name,
 * fare_price). Collected shops are the relation "shop_collects" (user, shop id); recommendations the list
 * "fx_shares". A seller who adds a good without a shop gets one named after them.
 */
final class Store {

	static void register(Backend b) {
		b.route("/goods/create_good", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			if (!complete(r) || nz(r.get("stock_count")).isEmpty() || nz(r.get("content")).isEmpty()) {
				return status(1001);
			}
			JsonObject good = new JsonObject();
			good.addProperty("good_id", Long.parseLong(b.newId()));
			good.addProperty("shop_id", Long.parseLong(str(myShop(b, me, true), "shop_id")));
			good.addProperty("user_id", me);
			good.addProperty("createdat", System.currentTimeMillis());
			good.addProperty("state", 1);
			write(good, r);
			b.list("store_goods").add(good);
			return status(OK);
		});
		b.route("/goods/create_good2", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			if (!complete(r) || nz(r.get("furl")).isEmpty()) {
				return status(1001);
			}
			JsonObject good = new JsonObject();
			good.addProperty("good_id", Long.parseLong(b.newId()));
			good.addProperty("shop_id", Long.parseLong(str(myShop(b, me, true), "shop_id")));
			good.addProperty("user_id", me);
			good.addProperty("createdat", System.currentTimeMillis());
			good.addProperty("state", 1);
			good.addProperty("furl", r.get("furl"));
			write(good, r);
			b.list("store_goods").add(good);
			JsonObject answer = status(OK);
			answer.add("good", good.deepCopy());
			return answer;
		});
		b.route("/goods/update_good", r -> {
			JsonObject good = own(b, r);
			if (good.has("status")) {
				return good;
			}
			if (r.get("state") != null) {
				int state = parseInt(r.get("state"), 0);
				if (state < 1 || state > 3) {
					return status(1001);
				}
				good.addProperty("state", state);
			}
			if (r.get("title") != null) {
				if (!complete(r)) {
					return status(1001);
				}
				write(good, r);
			}
			return status(OK);
		});
		b.route("/goods/edit_good", r -> {
			JsonObject good = own(b, r);
			if (good.has("status")) {
				return good;
			}
			JsonObject answer = status(OK);
			answer.add("good", good.deepCopy());
			return answer;
		});
		b.route("/goods/detail2", r -> {
			JsonObject good = b.find("store_goods", "good_id", r.get("good_id"));
			if (good == null) {
				return status(GONE);
			}
			JsonObject answer = status(OK);
			answer.add("good", good.deepCopy());
			return answer;
		});
		b.route("/goods/manage", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			int state = parseInt(r.get("state"), 1);
			List<JsonObject> goods = new ArrayList<>();
			for (JsonElement e : b.list("store_goods")) {
				JsonObject good = e.getAsJsonObject();
				if (me.equals(str(good, "user_id")) && good.get("state").getAsInt() == state) {
					goods.add(good.deepCopy());
				}
			}
			JsonObject answer = status(OK);
			answer.addProperty("cate", nz(r.get("cate")));
			answer.addProperty("page", parseInt(r.get("page"), 1));
			answer.addProperty("state", state);
			answer.add("goods", array(page(goods, r.get("page"))));
			return answer;
		});
		b.route("/goods/fare_list", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			JsonArray fares = new JsonArray();
			for (JsonElement e : b.list("fares")) {
				if (me.equals(str(e.getAsJsonObject(), "user_id"))) {
					fares.add(e.deepCopy());
				}
			}
			JsonObject answer = status(OK);
			answer.add("fares", fares);
			return answer;
		});
		b.route("/goods/create_fare", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			int price = parseInt(r.get("fare_price"), -1);
			if (nz(r.get("fare_name")).trim().isEmpty() || price < 0) {
				return status(1001);
			}
			JsonObject fare = new JsonObject();
			fare.addProperty("fare_id", Long.parseLong(b.newId()));
			fare.addProperty("user_id", me);
			fare.addProperty("fare_name", r.get("fare_name").trim());
			fare.addProperty("fare_price", price);
			b.list("fares").add(fare);
			return status(OK);
		});
		b.route("/goods/del_fare", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			JsonObject fare = b.find("fares", "fare_id", r.get("fare_id"));
			if (fare == null) {
				return status(GONE);
			}
			if (!me.equals(str(fare, "user_id"))) {
				return status(NOT_OWNER);
			}
			b.list("fares").remove(fare);
			return status(OK);
		});
		b.route("/shops/detail", r -> {
			String me = b.me(r);
			// Without a shop id: the signed-in seller's own shop.
			JsonObject shop = r.get("shop_id") == null || parseInt(r.get("shop_id"), -1) <= 0
					? (me == null ? null : myShop(b, me, false)) : b.find("shops", "shop_id", r.get("shop_id"));
			if (shop == null) {
				return me == null && r.get("shop_id") == null ? status(LOGIN_REQUIRED) : status(GONE);
			}
			String id = str(shop, "shop_id");
			List<JsonObject> goods = onSale(b, id);
			// 综合 and 新品 show the newest first; 人气 the goods that pay sharers most.
			List<JsonObject> shown = page(goods, r.get("page"));
			if (parseInt(r.get("sort_id"), 1) == 2) {
				goods.sort(Comparator.comparingDouble((JsonObject g) -> -g.get("fx").getAsDouble()));
				int from = Math.min(goods.size(), (Math.max(1, parseInt(r.get("page"), 1)) - 1) * PAGE_SIZE);
				shown = new ArrayList<>(goods.subList(from, Math.min(goods.size(), from + PAGE_SIZE)));
			}
			JsonObject answer = status(OK);
			answer.add("shop", shop(b, shop, me));
			answer.add("user", b.user(str(shop, "user_id"), me));
			answer.addProperty("page", parseInt(r.get("page"), 1));
			answer.add("goods", array(shown));
			return answer;
		});
		b.route("/shops/supplier", r -> {
			List<JsonObject> shops = new ArrayList<>();
			for (JsonElement e : b.list("shops")) {
				if (e.getAsJsonObject().has("is_supplier") && e.getAsJsonObject().get("is_supplier").getAsInt() == 1) {
					shops.add(shop(b, e.getAsJsonObject(), b.me(r)));
				}
			}
			JsonObject answer = status(OK);
			answer.addProperty("page", parseInt(r.get("page"), 1));
			answer.add("list", array(page(shops, r.get("page"))));
			return answer;
		});
		b.route("/shops/create_collect", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			JsonObject shop = b.find("shops", "shop_id", r.get("shop_id"));
			if (shop == null) {
				return status(GONE);
			}
			b.toggle("shop_collects", me, str(shop, "shop_id"));
			JsonObject answer = status(OK);
			answer.add("shop", shop(b, shop, me));
			return answer;
		});
		b.route("/shops/update", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			if (nz(r.get("name")).trim().isEmpty()) {
				return status(1001);
			}
			JsonObject shop = myShop(b, me, true);
			shop.addProperty("name", r.get("name").trim());
			for (String key : new String[] {"cover", "topbg"}) {
				if (r.get(key) != null) {
					shop.addProperty(key, r.get(key));
				}
			}
			return status(OK);
		});
		b.route("/users/fx_share", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			if (nz(r.get("fx_summary")).trim().isEmpty() || nz(r.get("from_user_id")).isEmpty()) {
				return status(1001);
			}
			if (b.find("store_goods", "good_id", r.get("good_id")) == null) {
				return status(GONE);
			}
			JsonObject share = new JsonObject();
			share.addProperty("good_id", r.get("good_id"));
			share.addProperty("from_user_id", r.get("from_user_id"));
			share.addProperty("user_id", me);
			share.addProperty("fx_summary", r.get("fx_summary").trim());
			b.list("fx_shares").add(share);
			return status(OK);
		});
	}

	/** Title, a number price and at least one picture: what every good needs. */
	private static boolean complete(StubServer.Request r) {
		return !nz(r.get("title")).trim().isEmpty() && parsePrice(r.get("price")) >= 0 && !r.all("images[]").isEmpty();
	}

	private static double parsePrice(String s) {
		try {
			return Double.parseDouble(s.trim());
		} catch (RuntimeException e) {
			return -1;
		}
	}

	/** Copies the form's fields into the good; the first picture is its cover. */
	private static void write(JsonObject good, StubServer.Request r) {
		good.addProperty("title", r.get("title").trim());
		good.addProperty("price", parsePrice(r.get("price")));
		if (r.get("stock_count") != null) {
			good.addProperty("stock_count", parseInt(r.get("stock_count"), 0));
		}
		if (r.get("fare_name") != null) {
			good.addProperty("fare_name", r.get("fare_name"));
			good.addProperty("fare_price", parseInt(r.get("fare_price"), 0));
		}
		if (r.get("fx") != null) {
			good.addProperty("fx", Math.min(100, Math.max(0, parsePrice(r.get("fx")))));
		}
		if (r.get("content") != null) {
			good.addProperty("content", r.get("content"));
		}
		JsonArray images = new JsonArray();
		r.all("images[]").forEach(images::add);
		good.add("images", images);
		good.addProperty("cover", images.get(0).getAsString());
		if (!good.has("fx")) {
			good.addProperty("fx", 0);
		}
	}

	/** The good of the request's good_id when the signed-in user owns it, else an answer with the refusal. */
	private static JsonObject own(Backend b, StubServer.Request r) {
		String me = b.me(r);
		if (me == null) {
			return status(LOGIN_REQUIRED);
		}
		JsonObject good = b.find("store_goods", "good_id", r.get("good_id"));
		if (good == null) {
			return status(GONE);
		}
		if (!me.equals(str(good, "user_id"))) {
			return status(NOT_OWNER);
		}
		return good;
	}

	/** The user's shop; with create, one named after them is opened when they have none. */
	private static JsonObject myShop(Backend b, String me, boolean create) {
		JsonObject shop = b.find("shops", "user_id", me);
		if (shop == null && create) {
			shop = new JsonObject();
			shop.addProperty("shop_id", Long.parseLong(b.newId()));
			shop.addProperty("user_id", me);
			shop.addProperty("name", str(b.find("users", "user_id", me), "nick_name") + "的小店");
			shop.addProperty("rz_type", 0);
			b.list("shops").add(shop);
		}
		return shop;
	}

	private static List<JsonObject> onSale(Backend b, String shopId) {
		List<JsonObject> goods = new ArrayList<>();
		for (JsonElement e : b.list("store_goods")) {
			JsonObject good = e.getAsJsonObject();
			if (shopId.equals(str(good, "shop_id")) && good.get("state").getAsInt() == 1) {
				goods.add(good.deepCopy());
			}
		}
		return goods;
	}

	/** A shop with its counts and the viewer's collect state. */
	private static JsonObject shop(Backend b, JsonObject stored, String viewer) {
		JsonObject shop = stored.deepCopy();
		String id = str(stored, "shop_id");
		shop.addProperty("goods_count", onSale(b, id).size());
		shop.addProperty("collects_count", b.count("shop_collects", 1, id));
		shop.addProperty("is_collect", viewer != null && b.has("shop_collects", viewer, id) ? 1 : 0);
		shop.addProperty("is_owner", str(stored, "user_id").equals(viewer) ? 1 : 0);
		int shared = 0;
		for (JsonElement e : b.list("fx_shares")) {
			JsonObject good = b.find("store_goods", "good_id", str(e.getAsJsonObject(), "good_id"));
			if (good != null && id.equals(str(good, "shop_id"))) {
				shared++;
			}
		}
		shop.addProperty("fx_count", shared);
		return shop;
	}
}
