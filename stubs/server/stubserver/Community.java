/*
 * Registers the community endpoints on the shared Backend: circles and their topics, topic detail,
 * comments, search, mention lists, stone pages and image upload. Each handler checks sign-in with
 * b.me and existence with b.find. It then answers with a status and with copies built by b.topic,
 * b.user and the local comment and reply helpers. New records go straight into the Backend's
 * in-memory lists. The reply and comment-like endpoints are registered once for each entry of
 * KINDS, so the topics, goods and brands paths are all served by the same code.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static stubserver.Backend.*;

/**
 * Community jobs: circles, topic detail, comments and replies, publishing, search, mentions, sharing.
 * Comments on topics, goods and brands share the list "comments" (with a topic_id, good_id or brand_id); their
 * replies are in "replies" (their "kind" names that field). A comment's likes are the pairs
 * (user, kind:comment_id) of "comment_collects". Uploads (Qiniu's form upload to upload.qiniu.com) are kept by key, so
 * the image hosts serve them.
 */
final class Community {

	/** The three kinds of comment: the path prefix of their endpoints and the field naming what they comment on. */
	private static final String[][] KINDS = {{"topics", "topic_id"}, {"goods", "good_id"}, {"brands", "brand_id"}};

	static void register(Backend b) {
		b.route("/topics/categories", r -> {
			JsonArray categories = new JsonArray();
			for (JsonElement e : b.list("categories")) {
				JsonObject category = e.getAsJsonObject().deepCopy();
				for (JsonElement child : category.getAsJsonArray("childs")) {
					counts(b, child.getAsJsonObject());
				}
				categories.add(category);
			}
			JsonObject answer = status(OK);
			answer.add("categories", categories);
			return answer;
		});
		b.route("/topics/category_topics", r -> {
			String me = b.me(r);
			JsonObject category = child(b, r.get("category_id"));
			if (category == null) {
				return status(GONE);
			}
			List<JsonObject> topics = new ArrayList<>();
			List<String> authors = new ArrayList<>();
			for (JsonElement e : b.list("topics")) {
				JsonObject t = e.getAsJsonObject();
				if (str(category, "cid").equals(str(t, "category_id"))) {
					topics.add(b.topic(t, me));
					if (!authors.contains(str(t, "user_id"))) {
						authors.add(str(t, "user_id"));
					}
				}
			}
			JsonArray weekUsers = new JsonArray();
			authors.forEach(id -> weekUsers.add(b.user(id, me)));
			JsonObject answer = status(OK);
			answer.addProperty("page", parseInt(r.get("page"), 1));
			answer.add("category", counts(b, category.deepCopy()));
			answer.add("week_users", weekUsers);
			answer.add("topics", array(page(topics, r.get("page"))));
			return answer;
		});
		b.route("/topics/create_topic", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			if (child(b, r.get("category_id")) == null) {
				return status(GONE);
			}
			// A topic needs a title and a picture: its cover, or else its first image.
			if (nz(r.get("title")).trim().isEmpty() || r.all("images[]").isEmpty() && nz(r.get("cover")).isEmpty()) {
				return status(1201);
			}
			JsonObject topic = new JsonObject();
			topic.addProperty("topic_id", b.newId());
			topic.addProperty("user_id", me);
			topic.addProperty("category_id", r.get("category_id"));
			topic.addProperty("ctype", parseInt(r.get("ctype"), 1));
			topic.addProperty("title", r.get("title"));
			topic.addProperty("content", nz(r.get("content")));
			topic.addProperty("cover", nz(r.get("cover")).isEmpty() ? r.all("images[]").get(0) : r.get("cover"));
			topic.add("images", strings(r.all("images[]")));
			topic.addProperty("createdat", System.currentTimeMillis() / 1000);
			b.list("topics").add(topic);
			JsonObject answer = status(OK);
			answer.add("topic", b.topic(topic, me));
			return answer;
		});
		b.route("/topics/detail", r -> {
			String me = b.me(r);
			JsonObject topic = b.find("topics", "topic_id", r.get("topic_id"));
			if (topic == null) {
				return status(GONE);
			}
			JsonObject answer = comments(b, r, me);
			answer.add("topic", b.topic(topic, me));
			JsonArray likers = new JsonArray();
			for (JsonElement e : b.list("collects")) {
				if (e.getAsJsonArray().get(1).getAsString().equals(str(topic, "topic_id"))) {
					likers.add(b.user(e.getAsJsonArray().get(0).getAsString(), me));
				}
			}
			answer.add("collects", likers);
			return answer;
		});
		b.route("/topics/comments", r -> {
			if (b.find("topics", "topic_id", r.get("topic_id")) == null) {
				return status(GONE);
			}
			return comments(b, r, b.me(r));
		});
		b.route("/topics/create_comment", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			JsonObject topic = b.find("topics", "topic_id", r.get("topic_id"));
			if (topic == null) {
				return status(GONE);
			}
			if (nz(r.get("content")).trim().isEmpty() && r.all("images[]").isEmpty()) {
				return status(1202);
			}
			JsonObject stored = new JsonObject();
			stored.addProperty("comment_id", b.newId());
			stored.addProperty("topic_id", str(topic, "topic_id"));
			stored.addProperty("user_id", me);
			stored.addProperty("content", nz(r.get("content")));
			stored.addProperty("createdat", System.currentTimeMillis() / 1000);
			stored.add("images", strings(r.all("images[]")));
			b.list("comments").add(stored);
			JsonObject answer = status(OK);
			answer.add("comment", comment(b, "topic_id", stored, me));
			answer.add("topic", b.topic(topic, me));
			return answer;
		});
		b.route("/topics/delete_comment", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			JsonObject stored = b.find("comments", "comment_id", r.get("comment_id"));
			if (stored == null || !stored.has("topic_id")) {
				return status(GONE);
			}
			if (!me.equals(str(stored, "user_id"))) {
				return status(NOT_OWNER);
			}
			b.list("comments").remove(stored);
			JsonObject answer = status(OK);
			JsonObject topic = b.find("topics", "topic_id", str(stored, "topic_id"));
			if (topic != null) {
				answer.add("topic", b.topic(topic, me));
			}
			return answer;
		});
		for (String[] kind : KINDS) {
			replies(b, kind[0], kind[1]);
		}
		b.route("/topics/search_tags", r -> {
			JsonObject answer = status(OK);
			answer.add("tags", b.db.has("search_tags") ? b.db.get("search_tags") : new JsonArray());
			return answer;
		});
		b.route("/topics/search", r -> {
			String me = b.me(r);
			String keyword = nz(r.get("keyword")).trim();
			if (keyword.isEmpty()) {
				return status(1001);
			}
			List<JsonObject> topics = new ArrayList<>();
			JsonArray users = new JsonArray();
			for (JsonElement e : b.list("users")) {
				if (str(e.getAsJsonObject(), "nick_name").contains(keyword)) {
					users.add(b.user(str(e.getAsJsonObject(), "user_id"), me));
				}
			}
			for (JsonElement e : b.list("topics")) {
				JsonObject t = e.getAsJsonObject();
				JsonObject author = b.find("users", "user_id", str(t, "user_id"));
				if (str(t, "title").contains(keyword) || str(t, "content").contains(keyword)
						|| author != null && str(author, "nick_name").contains(keyword)) {
					topics.add(b.topic(t, me));
				}
			}
			JsonObject answer = status(OK);
			answer.add("topics", array(page(topics, r.get("page"))));
			answer.add("users", users);
			return answer;
		});
		b.route("/topics/at_users", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			String keyword = nz(r.get("keyword"));
			JsonArray followed = new JsonArray();
			JsonArray others = new JsonArray();
			for (JsonElement e : b.list("users")) {
				String id = str(e.getAsJsonObject(), "user_id");
				if (!id.equals(me) && str(e.getAsJsonObject(), "nick_name").contains(keyword)) {
					(b.has("follows", me, id) ? followed : others).add(b.user(id, me));
				}
			}
			JsonArray content = new JsonArray();
			content.add(typeUsers("我关注的", followed));
			content.add(typeUsers("其他用户", others));
			JsonObject answer = status(OK);
			answer.add("content", content);
			return answer;
		});
		b.route("/homes/stone", r -> {
			String me = b.me(r);
			JsonObject stone = b.find("stones", "name", r.get("name"));
			if (stone == null) {
				return status(GONE);
			}
			List<JsonObject> topics = new ArrayList<>();
			for (JsonElement e : b.list("topics")) {
				JsonObject t = e.getAsJsonObject();
				if (str(t, "title").contains(str(stone, "name")) || str(t, "content").contains(str(stone, "name"))) {
					topics.add(b.topic(t, me));
				}
			}
			JsonObject answer = status(OK);
			answer.addProperty("page", parseInt(r.get("page"), 1));
			answer.add("stone", stone);
			answer.add("topics", array(page(topics, r.get("page"))));
			return answer;
		});
		b.route("/topics/history_week_topics", r -> {
			List<JsonObject> topics = new ArrayList<>();
			for (JsonElement id : b.list("history_week_topics")) {
				JsonObject t = b.find("topics", "topic_id", id.getAsString());
				if (t != null) {
					topics.add(b.topic(t, b.me(r)));
				}
			}
			JsonObject answer = status(OK);
			answer.addProperty("page", parseInt(r.get("page"), 1));
			answer.add("topics", array(page(topics, r.get("page"))));
			return answer;
		});
		// Qiniu: the upload token of the app's backend, then Qiniu's form upload (fields token, key, file).
		b.route("/qiniu/uptoken.php", r -> {
			JsonObject policy = new JsonObject();
			policy.addProperty("scope", "jewelryfans");
			policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
			JsonObject answer = new JsonObject();
			// The middle part of this token is the hex MD5 of the policy. A Qiniu upload token
			// carries, in that place, a URL-safe Base64 HMAC-SHA1 signature made with the secret
			// key.
			answer.addProperty("uptoken", "stub-ak:" + md5(policy.toString()) + ":" + Base64.getUrlEncoder()
					.encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8)));
			return answer;
		});
		b.route("/", r -> {
			// Only the "stub-ak:" prefix of the token is checked. Qiniu also checks the token's
			// signature and deadline and refuses an upload whose token fails either check.
			if (!r.host.endsWith("qiniu.com") || !nz(r.get("token")).startsWith("stub-ak:") || !r.files.containsKey("file")) {
				return null;
			}
			// Without a key field, the key is the hex MD5 of the file's bytes. Qiniu instead names
			// such an upload by its own content hash, so the keys returned here differ from the
			// ones Qiniu would give for the same file.
			String key = r.get("key") != null ? r.get("key") : md5(new String(r.files.get("file"), StandardCharsets.ISO_8859_1));
			// An upload to an existing key replaces the stored bytes. With a bucket-only scope
			// such as this policy's, Qiniu refuses to overwrite an existing key that holds
			// different content.
			b.stored.put(key, r.files.get("file"));
			JsonObject answer = new JsonObject();
			answer.addProperty("key", key);
			// This hash is an MD5. Qiniu answers with its own etag hash of the content, so the
			// value will not match the one Qiniu gives for the same file.
			answer.addProperty("hash", md5(new String(r.files.get("file"), StandardCharsets.ISO_8859_1)));
			return answer;
		});
	}

	/** Replies, reply, delete a reply and like the comment, for one kind of comment (topics, goods, brands). */
	private static void replies(Backend b, String prefix, String list) {
		java.util.function.Function<String, JsonObject> find = id -> {
			JsonObject c = b.find("comments", "comment_id", id);
			return c != null && c.has(list) ? c : null;
		};
		b.route("/" + prefix + "/replies", r -> {
			String me = b.me(r);
			JsonObject stored = find.apply(r.get("comment_id"));
			if (stored == null) {
				return status(GONE);
			}
			List<JsonObject> replies = new ArrayList<>();
			for (JsonElement e : b.list("replies")) {
				JsonObject reply = e.getAsJsonObject();
				if (list.equals(str(reply, "kind")) && str(stored, "comment_id").equals(str(reply, "comment_id"))) {
					replies.add(reply(b, reply, me));
				}
			}
			JsonObject answer = status(OK);
			answer.addProperty("page", parseInt(r.get("page"), 1));
			answer.add("comment", comment(b, list, stored, me));
			answer.add("user", b.user(str(stored, "user_id"), me));
			answer.add("replies", array(page(replies, r.get("page"))));
			return answer;
		});
		b.route("/" + prefix + "/create_reply", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			JsonObject stored = find.apply(r.get("comment_id"));
			if (stored == null) {
				return status(GONE);
			}
			if (nz(r.get("content")).trim().isEmpty() && r.all("images[]").isEmpty()) {
				return status(1203);
			}
			JsonObject reply = new JsonObject();
			reply.addProperty("reply_id", b.newId());
			reply.addProperty("kind", list);
			reply.addProperty("comment_id", str(stored, "comment_id"));
			reply.addProperty("to_reply_id", nz(r.get("to_reply_id")));
			reply.addProperty("user_id", me);
			reply.addProperty("content", nz(r.get("content")));
			reply.add("images", strings(r.all("images[]")));
			reply.addProperty("createdat", System.currentTimeMillis() / 1000);
			b.list("replies").add(reply);
			JsonObject answer = status(OK);
			answer.add("comment", comment(b, list, stored, me));
			answer.add("reply", reply(b, reply, me));
			return answer;
		});
		b.route("/" + prefix + "/delete_reply", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			JsonObject reply = b.find("replies", "reply_id", r.get("reply_id"));
			if (reply == null || !list.equals(str(reply, "kind"))) {
				return status(GONE);
			}
			if (!me.equals(str(reply, "user_id"))) {
				return status(NOT_OWNER);
			}
			b.list("replies").remove(reply);
			return status(OK);
		});
		b.route("/" + prefix + "/create_comment_collect", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			JsonObject stored = find.apply(r.get("comment_id"));
			if (stored == null) {
				return status(GONE);
			}
			String id = list + ":" + str(stored, "comment_id");
			boolean liked = b.toggle("comment_collects", me, id);
			JsonObject collect = new JsonObject();
			collect.addProperty("comment_id", str(stored, "comment_id"));
			collect.addProperty("is_collect", liked ? 1 : 0);
			collect.addProperty("collects_count", b.count("comment_collects", 1, id));
			JsonObject answer = status(OK);
			answer.add("collect", collect);
			return answer;
		});
	}

	/** A page of a topic's comments, oldest first as a thread reads. */
	private static JsonObject comments(Backend b, StubServer.Request r, String me) {
		List<JsonObject> comments = new ArrayList<>();
		for (JsonElement e : b.list("comments")) {
			JsonObject c = e.getAsJsonObject();
			if (nz(r.get("topic_id")).equals(str(c, "topic_id"))) {
				comments.add(comment(b, "topic_id", c, me));
			}
		}
		comments.sort((x, y) -> Long.compare(x.get("createdat").getAsLong(), y.get("createdat").getAsLong()));
		int n = Math.max(1, parseInt(r.get("page"), 1));
		int from = Math.min(comments.size(), (n - 1) * PAGE_SIZE);
		JsonObject answer = status(OK);
		answer.addProperty("page", n);
		answer.add("comments", array(comments.subList(from, Math.min(comments.size(), from + PAGE_SIZE))));
		return answer;
	}

	/** A comment (on what the field list names) with its author, its reply count and the viewer's like. */
	private static JsonObject comment(Backend b, String list, JsonObject stored, String viewer) {
		JsonObject comment = stored.deepCopy();
		String id = list + ":" + str(stored, "comment_id");
		comment.remove("user_id");
		comment.add("user", b.user(str(stored, "user_id"), viewer));
		comment.addProperty("is_owner", str(stored, "user_id").equals(viewer) ? 1 : 0);
		comment.addProperty("collects_count", b.count("comment_collects", 1, id));
		comment.addProperty("is_collect", viewer != null && b.has("comment_collects", viewer, id) ? 1 : 0);
		int replies = 0;
		for (JsonElement e : b.list("replies")) {
			JsonObject reply = e.getAsJsonObject();
			replies += list.equals(str(reply, "kind")) && str(stored, "comment_id").equals(str(reply, "comment_id")) ? 1 : 0;
		}
		comment.addProperty("replies_count", replies);
		if (!comment.has("images")) {
			comment.add("images", new JsonArray());
		}
		return comment;
	}

	private static JsonObject reply(Backend b, JsonObject stored, String viewer) {
		JsonObject reply = stored.deepCopy();
		reply.remove("user_id");
		reply.add("user", b.user(str(stored, "user_id"), viewer));
		reply.addProperty("is_owner", str(stored, "user_id").equals(viewer) ? 1 : 0);
		return reply;
	}

	/** The category child (circle) with the given id, or null. */
	private static JsonObject child(Backend b, String cid) {
		for (JsonElement e : b.list("categories")) {
			for (JsonElement child : e.getAsJsonObject().getAsJsonArray("childs")) {
				if (str(child.getAsJsonObject(), "cid").equals(cid)) {
					return child.getAsJsonObject();
				}
			}
		}
		return null;
	}

	/** Adds the circle's topic and author counts. */
	private static JsonObject counts(Backend b, JsonObject child) {
		List<String> authors = new ArrayList<>();
		int topics = 0;
		for (JsonElement e : b.list("topics")) {
			JsonObject t = e.getAsJsonObject();
			if (str(child, "cid").equals(str(t, "category_id"))) {
				topics++;
				if (!authors.contains(str(t, "user_id"))) {
					authors.add(str(t, "user_id"));
				}
			}
		}
		child.addProperty("topics_count", topics);
		child.addProperty("users_count", authors.size());
		return child;
	}

	private static JsonObject typeUsers(String title, JsonArray users) {
		JsonObject type = new JsonObject();
		type.addProperty("title", title);
		type.add("users", users);
		return type;
	}

	private static JsonArray strings(List<String> values) {
		JsonArray array = new JsonArray();
		values.forEach(array::add);
		return array;
	}
}
