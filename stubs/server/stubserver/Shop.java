package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Backend.*;

/**
 * Shop jobs: goods and brands lists, brand page, goods detail, comments with photos.
 * <p>
 * Goods and brands come from the seeds' "goods" and "brands"; likes are the relations "good_collects" and
 * "brand_collects" (user, id), votes the list "good_votes" (user, good id, 1 or -1). Goods and brand comments sit in
 * the shared "comments" list with a good_id or brand_id instead of a topic_id, so comment ids stay unique.
 */
final class Shop {

	static void register(Backend b) {
		b.route("/goods/list", r -> {
			String me = b.me(r);
			int sort = parseInt(r.get("sort_id"), 1);
			List<JsonObject> goods = new ArrayList<>();
			for (JsonElement e : b.list("goods")) {
				JsonObject good = good(b, e.getAsJsonObject(), me);
				// 试戴 lists only the goods that can be tried on.
				if (sort != 2 || good.get("is_try").getAsInt() == 1) {
					goods.add(good);
				}
			}
			// 最佳 by the share of 值 votes, 人气 by likes; 试戴 keeps the seed order.
			if (sort == 1) {
				goods.sort(Comparator.comparingDouble((JsonObject g) -> -g.get("vote").getAsDouble()));
			} else if (sort == 3) {
				goods.sort(Comparator.comparingInt((JsonObject g) -> -g.get("collects_count").getAsInt()));
			}
			JsonObject answer = status(OK);
			answer.addProperty("page", parseInt(r.get("page"), 1));
			answer.addProperty("sort_id", sort);
			answer.add("goods", array(page(goods, r.get("page"))));
			return answer;
		});
		b.route("/brands/list", r -> {
			List<JsonObject> brands = new ArrayList<>();
			for (JsonElement e : b.list("brands")) {
				brands.add(brand(b, e.getAsJsonObject(), b.me(r)));
			}
			JsonObject answer = status(OK);
			answer.addProperty("page", parseInt(r.get("page"), 1));
			answer.add("brands", array(page(brands, r.get("page"))));
			return answer;
		});
		b.route("/goods/create_collect", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			String id = r.get("good_id");
			if (b.find("goods", "good_id", id) == null) {
				return status(GONE);
			}
			return collect(b.toggle("good_collects", me, id), b.count("good_collects", 1, id));
		});
		b.route("/brands/create_collect", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			String id = r.get("brand_id");
			if (b.find("brands", "brand_id", id) == null) {
				return status(GONE);
			}
			return collect(b.toggle("brand_collects", me, id), b.count("brand_collects", 1, id));
		});
		b.route("/brands/goods", r -> brandPage(b, r, "goods"));
		b.route("/brands/comments", r -> brandPage(b, r, "comments"));
		b.route("/goods/detail", r -> goodPage(b, r));
		b.route("/goods/comments", r -> goodPage(b, r));
		b.route("/goods/create_vote", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			JsonObject stored = b.find("goods", "good_id", r.get("good_id"));
			int vote = parseInt(r.get("vote_id"), 0);
			if (stored == null) {
				return status(GONE);
			}
			if (vote != 1 && vote != -1) {
				return status(1001);
			}
			JsonArray votes = b.list("good_votes");
			String id = str(stored, "good_id");
			for (int i = votes.size() - 1; i >= 0; i--) {
				JsonArray v = votes.get(i).getAsJsonArray();
				if (v.get(0).getAsString().equals(me) && v.get(1).getAsString().equals(id)) {
					votes.remove(i);
				}
			}
			JsonArray v = new JsonArray();
			v.add(me);
			v.add(id);
			v.add(vote);
			votes.add(v);
			JsonObject answer = status(OK);
			answer.add("good", good(b, stored, me));
			return answer;
		});
		b.route("/goods/create_comment", r -> createComment(b, r, "good_id", "goods"));
		b.route("/brands/create_comment", r -> createComment(b, r, "brand_id", "brands"));
		b.route("/goods/delete_comment", r -> deleteComment(b, r, "good_id", "goods"));
		b.route("/brands/delete_comment", r -> deleteComment(b, r, "brand_id", "brands"));
	}

	/** A good as the lists and the detail show it: brand, likes, votes, comment count and the viewer's states. */
	static JsonObject good(Backend b, JsonObject stored, String viewer) {
		JsonObject good = stored.deepCopy();
		String id = str(stored, "good_id");
		if (!good.has("channels")) {
			good.add("channels", new JsonArray());
		}
		JsonObject brand = b.find("brands", "brand_id", str(stored, "brand_id"));
		if (brand != null) {
			good.add("brand", brand(b, brand, viewer));
		}
		good.addProperty("collects_count", b.count("good_collects", 1, id));
		good.addProperty("is_collect", viewer != null && b.has("good_collects", viewer, id) ? 1 : 0);
		int worth = 0, all = 0, mine = 0;
		for (JsonElement e : b.list("good_votes")) {
			JsonArray v = e.getAsJsonArray();
			if (v.get(1).getAsString().equals(id)) {
				all++;
				worth += v.get(2).getAsInt() == 1 ? 1 : 0;
				if (v.get(0).getAsString().equals(viewer)) {
					mine = v.get(2).getAsInt();
				}
			}
		}
		good.addProperty("vote", all == 0 ? 0f : (float) worth / all);
		good.addProperty("vote_count", all);
		good.addProperty("is_vote", mine);
		good.addProperty("comments_count", comments(b, "good_id", id).size());
		good.addProperty("is_try", str(stored, "tryimage").isEmpty() ? 0 : 1);
		good.addProperty("share_url", b.shareUrl("good_id", id));
		return good;
	}

	static JsonObject brand(Backend b, JsonObject stored, String viewer) {
		JsonObject brand = stored.deepCopy();
		String id = str(stored, "brand_id");
		brand.addProperty("collects_count", b.count("brand_collects", 1, id));
		brand.addProperty("is_collect", viewer != null && b.has("brand_collects", viewer, id) ? 1 : 0);
		brand.addProperty("comments_count", comments(b, "brand_id", id).size());
		return brand;
	}

	/** The stored comments on one good or brand. */
	private static List<JsonObject> comments(Backend b, String key, String id) {
		List<JsonObject> found = new ArrayList<>();
		for (JsonElement e : b.list("comments")) {
			if (id.equals(str(e.getAsJsonObject(), key))) {
				found.add(e.getAsJsonObject());
			}
		}
		return found;
	}

	/** A page of the comments on one good or brand, newest first, as the viewer sees them. */
	private static JsonArray commentPage(Backend b, String key, String id, String page, String viewer) {
		List<JsonObject> shown = new ArrayList<>();
		for (JsonObject stored : comments(b, key, id)) {
			shown.add(comment(b, stored, viewer));
		}
		return array(page(shown, page));
	}

	private static JsonObject comment(Backend b, JsonObject stored, String viewer) {
		JsonObject comment = stored.deepCopy();
		comment.remove("user_id");
		comment.add("user", b.user(str(stored, "user_id"), viewer));
		comment.addProperty("is_owner", str(stored, "user_id").equals(viewer) ? 1 : 0);
		int replies = 0;
		for (JsonElement e : b.list("replies")) {
			replies += str(stored, "comment_id").equals(str(e.getAsJsonObject(), "comment_id")) ? 1 : 0;
		}
		comment.addProperty("replies_count", replies);
		return comment;
	}

	private static JsonObject collect(boolean on, int count) {
		JsonObject collect = new JsonObject();
		collect.addProperty("is_collect", on ? 1 : 0);
		collect.addProperty("collects_count", count);
		JsonObject answer = status(OK);
		answer.add("collect", collect);
		return answer;
	}

	/** ShopBrandResult: the brand with a page of its goods or of its comments. */
	private static JsonObject brandPage(Backend b, StubServer.Request r, String part) {
		String me = b.me(r);
		JsonObject stored = b.find("brands", "brand_id", r.get("brand_id"));
		if (stored == null) {
			return status(GONE);
		}
		JsonObject answer = status(OK);
		answer.addProperty("page", parseInt(r.get("page"), 1));
		answer.add("brand", brand(b, stored, me));
		if (part.equals("goods")) {
			List<JsonObject> goods = new ArrayList<>();
			for (JsonElement e : b.list("goods")) {
				if (str(stored, "brand_id").equals(str(e.getAsJsonObject(), "brand_id"))) {
					goods.add(good(b, e.getAsJsonObject(), me));
				}
			}
			answer.add("goods", array(page(goods, r.get("page"))));
		} else {
			answer.add("comments", commentPage(b, "brand_id", str(stored, "brand_id"), r.get("page"), me));
		}
		return answer;
	}

	/** GoodDetailResult: the good, its brand and a page of its comments. */
	private static JsonObject goodPage(Backend b, StubServer.Request r) {
		String me = b.me(r);
		JsonObject stored = b.find("goods", "good_id", r.get("good_id"));
		if (stored == null) {
			return status(GONE);
		}
		JsonObject good = good(b, stored, me);
		JsonObject answer = status(OK);
		answer.addProperty("page", parseInt(r.get("page"), 1));
		answer.add("good", good);
		if (good.has("brand")) {
			answer.add("brand", good.get("brand"));
		}
		answer.add("comments", commentPage(b, "good_id", str(stored, "good_id"), r.get("page"), me));
		return answer;
	}

	/** A comment on a good or brand: text, photos (images[]) or both; answers the owner with the new comment. */
	private static JsonObject createComment(Backend b, StubServer.Request r, String key, String list) {
		String me = b.me(r);
		if (me == null) {
			return status(LOGIN_REQUIRED);
		}
		JsonObject target = b.find(list, key, r.get(key));
		if (target == null) {
			return status(GONE);
		}
		String content = nz(r.get("content")).trim();
		List<String> images = r.all("images[]");
		if (content.isEmpty() && images.isEmpty()) {
			return status(1202);
		}
		JsonObject stored = new JsonObject();
		stored.addProperty("comment_id", b.newId());
		stored.addProperty(key, str(target, key));
		stored.addProperty("user_id", me);
		stored.addProperty("content", content);
		stored.addProperty("createdat", System.currentTimeMillis() / 1000);
		JsonArray urls = new JsonArray();
		images.forEach(urls::add);
		stored.add("images", urls);
		b.list("comments").add(stored);
		JsonObject answer = status(OK);
		answer.add("comment", comment(b, stored, me));
		if (key.equals("good_id")) {
			answer.add("good", good(b, target, me));
		} else {
			answer.add("brand", brand(b, target, me));
		}
		return answer;
	}

	private static JsonObject deleteComment(Backend b, StubServer.Request r, String key, String list) {
		String me = b.me(r);
		if (me == null) {
			return status(LOGIN_REQUIRED);
		}
		JsonObject stored = b.find("comments", "comment_id", r.get("comment_id"));
		if (stored == null || str(stored, key).isEmpty()) {
			return status(GONE);
		}
		if (!me.equals(str(stored, "user_id"))) {
			return status(NOT_OWNER);
		}
		b.list("comments").remove(stored);
		JsonObject target = b.find(list, key, str(stored, key));
		JsonObject answer = status(OK);
		if (target != null) {
			answer.add(key.equals("good_id") ? "good" : "brand",
					key.equals("good_id") ? good(b, target, me) : brand(b, target, me));
		}
		return answer;
	}
}
