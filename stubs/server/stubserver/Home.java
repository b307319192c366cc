package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Backend.*;

/** The start's notice, the home feed, liking and deleting topics, following users. */
final class Home {

	/** The page behind the seed's share_url: where a banner and every shared topic, good or user link to. */
	static final String SHARE_PAGE = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
			+ "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>珠宝分享</title></head>\n"
			+ "<body>\n<h3>珠宝分享</h3>\n<p>珠宝爱好者的社区与商城：晒宝石、聊珠宝、逛好店。</p>\n</body></html>\n";

	static void register(Backend b) {
		b.html("/m/share", SHARE_PAGE);
		b.route("/users/notice", r -> {
			String me = b.me(r);
			JsonObject answer = status(OK);
			JsonObject notice = new JsonObject();
			for (String kind : new String[] {"at", "comment", "collect", "sys"}) {
				int n = 0;
				for (JsonElement e : b.list("notices")) {
					JsonObject note = e.getAsJsonObject();
					n += me != null && me.equals(str(note, "user_id")) && kind.equals(str(note, "kind"))
							&& !note.has("read") ? 1 : 0;
				}
				notice.addProperty(kind, n);
			}
			answer.add("notice", notice);
			answer.addProperty("notice_sys", str(b.db, "notice_sys"));
			answer.addProperty("share_url", str(b.db, "share_url"));
			answer.add("version", b.db.get("version"));
			return answer;
		});
		b.route("/homes/list", r -> {
			String me = b.me(r);
			JsonObject answer = topics(b, r, me);
			answer.add("banners", b.list("banners"));
			answer.add("stones", b.list("stones"));
			answer.add("good", b.db.get("discount_good"));
			JsonArray weekUsers = new JsonArray();
			for (JsonElement id : b.list("week_users")) {
				weekUsers.add(b.user(id.getAsString(), me));
			}
			answer.add("week_users", weekUsers);
			JsonObject week = b.find("topics", "topic_id", str(b.db, "week_topic"));
			if (week != null) {
				answer.add("week_topic", b.topic(week, me));
			}
			answer.add("latest_topics", answer.get("topics"));
			return answer;
		});
		b.route("/homes/topics", r -> topics(b, r, b.me(r)));
		b.route("/homes/follows", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			List<JsonObject> followed = new ArrayList<>();
			for (JsonElement e : b.list("topics")) {
				if (b.has("follows", me, str(e.getAsJsonObject(), "user_id"))) {
					followed.add(b.topic(e.getAsJsonObject(), me));
				}
			}
			JsonObject answer = status(OK);
			answer.addProperty("page", parseInt(r.get("page"), 1));
			answer.add("topics", array(page(followed, r.get("page"))));
			return answer;
		});
		b.route("/topics/create_collect", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			String id = r.get("topic_id");
			if (b.find("topics", "topic_id", id) == null) {
				return status(GONE);
			}
			boolean liked = b.toggle("collects", me, id);
			JsonObject collect = new JsonObject();
			collect.addProperty("topic_id", id);
			collect.addProperty("is_collect", liked ? 1 : 0);
			collect.addProperty("collects_count", b.count("collects", 1, id));
			JsonObject answer = status(OK);
			answer.add("collect", collect);
			return answer;
		});
		b.route("/topics/delete_topic", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			JsonObject topic = b.find("topics", "topic_id", r.get("topic_id"));
			if (topic == null) {
				return status(GONE);
			}
			if (!me.equals(str(topic, "user_id"))) {
				return status(NOT_OWNER);
			}
			b.list("topics").remove(topic);
			return status(OK);
		});
		b.route("/users/follow", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			List<String> ids = new ArrayList<>(r.all("user_ids[]"));
			if (r.get("user_id") != null) {
				ids.add(r.get("user_id"));
			}
			JsonObject answer = status(OK);
			for (String encrypted : ids) {
				String id = decrypt(encrypted);
				if (b.find("users", "user_id", id) == null || id.equals(me)) {
					return status(GONE);
				}
				b.toggle("follows", me, id);
				answer.add("user", b.user(id, me));
			}
			return answer;
		});
	}

	/** A page of all topics, newest first. */
	private static JsonObject topics(Backend b, StubServer.Request r, String me) {
		List<JsonObject> all = new ArrayList<>();
		for (JsonElement e : b.list("topics")) {
			all.add(b.topic(e.getAsJsonObject(), me));
		}
		JsonObject answer = status(OK);
		answer.addProperty("page", parseInt(r.get("page"), 1));
		answer.add("topics", array(page(all, r.get("page"))));
		return answer;
	}
}
