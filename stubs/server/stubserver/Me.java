package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Backend.*;

/**
 * "Me" jobs: profiles, profile editing, messages, friends, brands, likes, votes, try-on records.
 * <p>
 * Data: users' public fields (nick_name, sign, avatar, topbg) and private "info" (gender, city, settings, rsize);
 * "notices" (user_id, kind at|comment|collect|sys, from, topic_id, comment_id, content, createdat, read);
 * relations "brand_collects" and "good_collects" (user, id) and "good_votes" (user, good id, 1 or -1), as the Shop
 * area keeps them;
 * "tries" {user_try_good_id, user_id, good_id, tryimage, createdat}. An address book sent to find_friends is matched
 * against the users' mobiles.
 */
final class Me {

	/** Message list type t (1..4) to notice kind, and the messageable_type each shows. */
	private static final String[] KINDS = {"", "at", "comment", "collect", "sys"};

	static void register(Backend b) {
		b.route("/users/home", r -> {
			String id = userId(r);
			String me = b.me(r);
			if (b.find("users", "user_id", id) == null) {
				return status(GONE);
			}
			JsonObject answer = status(OK);
			answer.add("user", b.user(id, me));
			if (id.equals(me)) {
				JsonObject stored = b.find("users", "user_id", id);
				JsonObject info = stored.has("info") ? stored.getAsJsonObject("info").deepCopy() : new JsonObject();
				info.addProperty("mobile", str(stored, "mobile"));
				answer.add("info", info);
			}
			answer.add("topics", array(page(topicsOf(b, id, me), "1")));
			answer.add("collects", array(page(collectsOf(b, id, me), "1")));
			return answer;
		});
		b.route("/users/topics", r -> {
			String id = userId(r);
			JsonObject answer = status(OK);
			answer.addProperty("page", parseInt(r.get("page"), 1));
			answer.add("topics", array(page(topicsOf(b, id, b.me(r)), r.get("page"))));
			return answer;
		});
		b.route("/users/collect_topics", r -> {
			String id = userId(r);
			JsonObject answer = status(OK);
			answer.addProperty("page", parseInt(r.get("page"), 1));
			answer.add("collects", array(page(collectsOf(b, id, b.me(r)), r.get("page"))));
			return answer;
		});
		b.route("/users/update_info", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			String field = r.get("info_t");
			String value = r.get("info[" + field + "]");
			if (field == null || value == null) {
				return status(GONE);
			}
			JsonObject user = b.find("users", "user_id", me);
			if (field.startsWith("notice_")) {
				// Reading a message list marks that kind of notice read.
				for (JsonElement e : b.list("notices")) {
					JsonObject note = e.getAsJsonObject();
					if (me.equals(str(note, "user_id")) && field.equals("notice_" + str(note, "kind"))) {
						note.addProperty("read", true);
					}
				}
			} else if (field.equals("nick_name") || field.equals("sign") || field.equals("avatar") || field.equals("topbg")) {
				user.addProperty(field, value);
			} else {
				if (!user.has("info")) {
					user.add("info", new JsonObject());
				}
				JsonObject info = user.getAsJsonObject("info");
				if (value.matches("-?\\d+") && !field.equals("city")) {
					info.addProperty(field, Integer.parseInt(value));
				} else if (value.equals("true") || value.equals("false")) {
					info.addProperty(field, Boolean.parseBoolean(value));
				} else {
					info.addProperty(field, value);
				}
			}
			return status(OK);
		});
		b.route("/users/messages", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			int t = parseInt(r.get("t"), 1);
			String kind = t >= 1 && t < KINDS.length ? KINDS[t] : "";
			List<JsonObject> messages = new ArrayList<>();
			for (JsonElement e : b.list("notices")) {
				JsonObject note = e.getAsJsonObject();
				if (me.equals(str(note, "user_id")) && kind.equals(str(note, "kind"))) {
					messages.add(message(b, note, me));
				}
			}
			JsonObject answer = status(OK);
			answer.addProperty("t", t);
			answer.add("messages", array(page(messages, r.get("page"))));
			return answer;
		});
		b.route("/users/fans", r -> users(b, r, 1));
		b.route("/users/follows", r -> users(b, r, 0));
		b.route("/users/tuijian_friends", r -> {
			String me = b.me(r);
			List<JsonObject> users = new ArrayList<>();
			for (JsonElement e : b.list("users")) {
				String id = str(e.getAsJsonObject(), "user_id");
				if (!id.equals(me) && (me == null || !b.has("follows", me, id))) {
					users.add(b.user(id, me));
				}
			}
			JsonObject answer = status(OK);
			answer.add("users", array(page(users, r.get("page"))));
			return answer;
		});
		b.route("/users/find_friends", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			// The address book's entries split into app users (by mobile) and contacts to invite.
			JsonArray in = new JsonArray();
			JsonArray out = new JsonArray();
			for (JsonElement e : new Gson().fromJson(nz(r.get("contacts")), JsonArray.class)) {
				JsonObject user = b.find("users", "mobile", str(e.getAsJsonObject(), "mobile"));
				if (user == null) {
					out.add(e);
				} else if (!str(user, "user_id").equals(me)) {
					in.add(b.user(str(user, "user_id"), me));
				}
			}
			JsonObject answer = status(OK);
			answer.add("in", group("通讯录里的拜物用户", in));
			answer.add("out", group("邀请通讯录好友", out));
			return answer;
		});
		b.route("/users/follow_brands", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			List<JsonObject> brands = new ArrayList<>();
			for (JsonElement e : b.list("brand_collects")) {
				if (e.getAsJsonArray().get(0).getAsString().equals(me)) {
					String id = e.getAsJsonArray().get(1).getAsString();
					JsonObject brand = b.find("brands", "brand_id", id);
					if (brand != null) {
						brand = brand.deepCopy();
						brand.addProperty("collects_count", b.count("brand_collects", 1, id));
						brand.addProperty("is_collect", 1);
						brands.add(brand);
					}
				}
			}
			JsonObject answer = status(OK);
			answer.addProperty("page", parseInt(r.get("page"), 1));
			answer.add("brands", array(page(brands, r.get("page"))));
			return answer;
		});
		b.route("/users/collect_goods", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			List<JsonObject> goods = new ArrayList<>();
			for (JsonElement e : b.list("good_collects")) {
				if (e.getAsJsonArray().get(0).getAsString().equals(me)) {
					JsonObject good = good(b, e.getAsJsonArray().get(1).getAsString());
					if (good != null) {
						good.addProperty("is_collect", 1);
						goods.add(good);
					}
				}
			}
			return goods(goods, r);
		});
		b.route("/users/vote_goods", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			List<JsonObject> goods = new ArrayList<>();
			for (JsonElement e : b.list("good_votes")) {
				JsonArray vote = e.getAsJsonArray();
				if (vote.get(0).getAsString().equals(me) && vote.get(2).getAsString().equals(nz(r.get("vote")))) {
					JsonObject good = good(b, vote.get(1).getAsString());
					if (good != null) {
						good.addProperty("is_vote", vote.get(2).getAsInt());
						goods.add(good);
					}
				}
			}
			return goods(goods, r);
		});
		b.route("/users/try_goods", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			List<JsonObject> goods = new ArrayList<>();
			for (JsonElement e : b.list("tries")) {
				JsonObject tried = e.getAsJsonObject();
				JsonObject good = good(b, str(tried, "good_id"));
				if (me.equals(str(tried, "user_id")) && good != null) {
					good.addProperty("user_try_good_id", str(tried, "user_try_good_id"));
					good.addProperty("tryimage", str(tried, "tryimage"));
					good.add("createdat", tried.get("createdat"));
					goods.add(good);
				}
			}
			return goods(goods, r);
		});
		b.route("/users/delete_try", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			JsonObject tried = b.find("tries", "user_try_good_id", r.get("user_try_good_id"));
			if (tried == null) {
				return status(GONE);
			}
			if (!me.equals(str(tried, "user_id"))) {
				return status(NOT_OWNER);
			}
			b.list("tries").remove(tried);
			return status(OK);
		});
	}

	/** The profile's user: the encrypted user_id the app sends. */
	private static String userId(StubServer.Request r) {
		String id = r.get("user_id");
		return id == null || id.isEmpty() ? "" : decrypt(id);
	}

	private static List<JsonObject> topicsOf(Backend b, String userId, String viewer) {
		List<JsonObject> topics = new ArrayList<>();
		for (JsonElement e : b.list("topics")) {
			if (userId.equals(str(e.getAsJsonObject(), "user_id"))) {
				topics.add(b.topic(e.getAsJsonObject(), viewer));
			}
		}
		return topics;
	}

	private static List<JsonObject> collectsOf(Backend b, String userId, String viewer) {
		List<JsonObject> topics = new ArrayList<>();
		for (JsonElement e : b.list("topics")) {
			if (b.has("collects", userId, str(e.getAsJsonObject(), "topic_id"))) {
				topics.add(b.topic(e.getAsJsonObject(), viewer));
			}
		}
		return topics;
	}

	/** Fans (side 1: users following user_id) or follows (side 0: users user_id follows), seen by the viewer. */
	private static JsonObject users(Backend b, StubServer.Request r, int side) {
		String me = b.me(r);
		String id = r.get("user_id") == null ? me : userId(r);
		if (id == null) {
			return status(LOGIN_REQUIRED);
		}
		List<JsonObject> users = new ArrayList<>();
		for (JsonElement e : b.list("follows")) {
			if (e.getAsJsonArray().get(side).getAsString().equals(id)) {
				users.add(b.user(e.getAsJsonArray().get(1 - side).getAsString(), me));
			}
		}
		JsonObject answer = status(OK);
		answer.addProperty("page", parseInt(r.get("page"), 1));
		answer.add("users", array(page(users, r.get("page"))));
		return answer;
	}

	private static JsonArray group(String title, JsonArray content) {
		JsonObject group = new JsonObject();
		group.addProperty("title", title);
		group.add("content", content);
		JsonArray groups = new JsonArray();
		groups.add(group);
		return groups;
	}

	/** A goods item with its brand, or null when there is none of that id. */
	private static JsonObject good(Backend b, String id) {
		JsonObject stored = b.find("goods", "good_id", id);
		if (stored == null) {
			return null;
		}
		JsonObject good = stored.deepCopy();
		JsonObject brand = b.find("brands", "brand_id", str(stored, "brand_id"));
		if (brand != null) {
			good.add("brand", brand);
		}
		return good;
	}

	private static JsonObject goods(List<JsonObject> goods, StubServer.Request r) {
		JsonObject answer = status(OK);
		answer.addProperty("page", parseInt(r.get("page"), 1));
		answer.add("goods", array(page(goods, r.get("page"))));
		return answer;
	}

	/** A notice as the message lists read it: who, when, the topic and comment it is about, and its type. */
	private static JsonObject message(Backend b, JsonObject note, String me) {
		JsonObject message = new JsonObject();
		message.add("createdat", note.get("createdat"));
		JsonObject from = b.user(str(note, "from"), me);
		message.add("user", from);
		JsonObject topic = b.find("topics", "topic_id", str(note, "topic_id"));
		if (topic != null) {
			message.add("topic", b.topic(topic, me));
		}
		JsonObject comment = b.find("comments", "comment_id", str(note, "comment_id"));
		if (comment != null) {
			JsonObject c = comment.deepCopy();
			c.add("user", b.user(str(comment, "user_id"), me));
			message.add("comment", c);
		}
		String type = str(note, "type");
		if (type.isEmpty()) {
			type = comment != null && !"collect".equals(str(note, "kind")) ? "Comment" : "Topic";
		}
		message.addProperty("messageable_type", type);
		JsonObject msg = new JsonObject();
		msg.addProperty("content", str(note, "content"));
		message.add("message", msg);
		return message;
	}

	private Me() {
	}
}
