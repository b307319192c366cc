package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * The stand-in backend's data and endpoints. The data lives in memory, loaded from stubs/server/seed.json: what a
 * request creates, a later request lists. Answers use the JSON shapes of the app's result classes ({@code status} 0 is
 * success; other statuses are the codes of the app's ST class). Requests carry the app's common fields (cid, rt,
 * token, auth_token); the token is checked as the app makes it, and auth_token names the signed-in user.
 */
public final class Backend {

	static final int OK = 0, TOKEN_ERR = 1003, LOGIN_REQUIRED = 1005, NOT_OWNER = 1006, GONE = 1007,
			LOGIN_ERR = 1101, MOBILE_EXISTS = 1103;
	static final int PAGE_SIZE = 10;

	final JsonObject db;
	/** auth_token to user id. */
	final Map<String, String> sessions = new HashMap<>();
	/** Files stored by uploads, by key. */
	final Map<String, byte[]> stored = new HashMap<>();
	private final Map<String, Function<StubServer.Request, JsonObject>> routes = new HashMap<>();
	/** The last answers, by request, for retried requests. */
	private final Map<String, JsonObject> answered = new java.util.LinkedHashMap<String, JsonObject>(64, 0.75f, false) {
		@Override
		protected boolean removeEldestEntry(Map.Entry<String, JsonObject> eldest) {
			return size() > 200;
		}
	};
	/** Web pages the app's WebViews open, by path. */
	private final Map<String, String> pages = new HashMap<>();
	private long nextId = 100000;

	Backend() {
		db = new JsonObject();
		// seed.json, then each area's seed-*.json: lists are joined, other values set.
		try (java.util.stream.Stream<Path> files = Files.list(root())) {
			for (Path file : (Iterable<Path>) files.filter(f -> f.getFileName().toString().matches("seed.*\\.json")).sorted()::iterator) {
				JsonObject seed = new Gson().fromJson(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), JsonObject.class);
				for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
					if (e.getValue().isJsonArray() && db.has(e.getKey())) {
						db.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
					} else {
						db.add(e.getKey(), e.getValue());
					}
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("No seed data: " + e.getMessage(), e);
		}
		Home.register(this);
		Sessions.register(this);
		Community.register(this);
		Accounts.register(this);
		Me.register(this);
		Shop.register(this);
		Tools.register(this);
		Store.register(this);
		Orders.register(this);
	}

	/** The folder of seed.json and the seed's images: stubs/server, from the project root or -Dstub.dir. */
	static Path root() {
		return Paths.get(System.getProperty("stub.dir", "stubs/server"));
	}

	void route(String path, Function<StubServer.Request, JsonObject> handler) {
		routes.put(path, handler);
	}

	void html(String path, String page) {
		pages.put(path, page);
	}

	/** The web page at the request's path, or null. */
	String page(StubServer.Request request) {
		return pages.get(request.path);
	}

	/** The answer to a request of the API hosts, or null when no endpoint has its path. */
	JsonElement answer(StubServer.Request request) {
		String path = request.path.replaceFirst("^/(api|app)", "");
		Function<StubServer.Request, JsonObject> handler = routes.get(path);
		if (handler == null) {
			return null;
		}
		if (request.get("rt") != null && !md5(nz(request.get("cid")) + request.get("rt") + nz(request.get("auth_token"))
				+ "TOKEN_SALT").substring(0, 10).equals(request.get("token"))) {
			return status(TOKEN_ERR);
		}
		if (request.get("rt") == null || !path.matches(".*/(create|delete|update|send|modify|bind|reset|save|follow|mobile_register|action|withdraw|pay|ship|th).*")) {
			return handler.apply(request);
		}
		// A client's retry of a timed-out change repeats it to the letter (same rt and token): it gets the first
		// answer again instead of doing the work twice (a like would otherwise be undone).
		String key = request.path + request.fields;
		synchronized (answered) {
			JsonObject earlier = answered.get(key);
			if (earlier == null) {
				earlier = handler.apply(request);
				answered.put(key, earlier);
			}
			return earlier;
		}
	}

	/** A stored upload or a seed image, for the image hosts; null for any other request. */
	byte[] file(StubServer.Request request) {
		if (!request.host.endsWith("images.example") && !request.host.endsWith("cdn.example")
				&& !request.host.endsWith("files.example")) {
			return null;
		}
		String key = request.path.substring(1);
		if (stored.containsKey(key)) {
			return stored.get(key);
		}
		Path seed = root().resolve("images").resolve(Paths.get(key).getFileName().toString());
		try {
			return Files.exists(seed) ? Files.readAllBytes(seed) : null;
		} catch (IOException e) {
			return null;
		}
	}

	// ---- helpers the endpoint classes share

	static JsonObject status(int status) {
		JsonObject answer = new JsonObject();
		answer.addProperty("status", status);
		return answer;
	}

	/** The signed-in user's id, or null. */
	String me(StubServer.Request request) {
		return sessions.get(nz(request.get("auth_token")));
	}

	public JsonArray list(String name) {
		if (!db.has(name)) {
			db.add(name, new JsonArray());
		}
		return db.getAsJsonArray(name);
	}

	public JsonObject find(String list, String key, String id) {
		for (JsonElement e : list(list)) {
			if (id != null && id.equals(str(e.getAsJsonObject(), key))) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** Whether the pair (a, b) is in a relation list such as "follows" (follower, followee) or "collects". */
	public boolean has(String relation, String a, String b) {
		for (JsonElement e : list(relation)) {
			JsonArray pair = e.getAsJsonArray();
			if (pair.get(0).getAsString().equals(a) && pair.get(1).getAsString().equals(b)) {
				return true;
			}
		}
		return false;
	}

	/** Adds the pair when absent, removes it when present; returns whether it is there now. */
	boolean toggle(String relation, String a, String b) {
		JsonArray list = list(relation);
		for (int i = 0; i < list.size(); i++) {
			JsonArray pair = list.get(i).getAsJsonArray();
			if (pair.get(0).getAsString().equals(a) && pair.get(1).getAsString().equals(b)) {
				list.remove(i);
				return false;
			}
		}
		JsonArray pair = new JsonArray();
		pair.add(a);
		pair.add(b);
		list.add(pair);
		return true;
	}

	int count(String relation, int side, String id) {
		int n = 0;
		for (JsonElement e : list(relation)) {
			if (e.getAsJsonArray().get(side).getAsString().equals(id)) {
				n++;
			}
		}
		return n;
	}

	synchronized String newId() {
		return String.valueOf(++nextId);
	}

	/** A user as others see it: no password or mobile, with the follow state and counts seen by viewer, and its share link. */
	JsonObject user(String userId, String viewer) {
		JsonObject stored = find("users", "user_id", userId);
		if (stored == null) {
			return null;
		}
		JsonObject user = stored.deepCopy();
		user.remove("password");
		user.remove("mobile");
		user.remove("info");
		user.addProperty("is_follow", viewer != null && has("follows", viewer, userId) ? 1 : 0);
		user.addProperty("is_owner", userId.equals(viewer) ? 1 : 0);
		user.addProperty("follows_count", count("follows", 0, userId));
		user.addProperty("fans_count", count("follows", 1, userId));
		user.addProperty("share_url", shareUrl("user_id", userId));
		return user;
	}

	/** A topic with its author, counts and the viewer's like state. */
	JsonObject topic(JsonObject stored, String viewer) {
		JsonObject topic = stored.deepCopy();
		String id = str(stored, "topic_id");
		topic.remove("user_id");
		topic.add("user", user(str(stored, "user_id"), viewer));
		topic.addProperty("is_owner", str(stored, "user_id").equals(viewer) ? 1 : 0);
		topic.addProperty("collects_count", count("collects", 1, id));
		topic.addProperty("is_collect", viewer != null && has("collects", viewer, id) ? 1 : 0);
		int comments = 0;
		boolean commented = false;
		for (JsonElement e : list("comments")) {
			JsonObject c = e.getAsJsonObject();
			if (id.equals(str(c, "topic_id"))) {
				comments++;
				commented |= str(c, "user_id").equals(viewer);
			}
		}
		topic.addProperty("comments_count", comments);
		topic.addProperty("is_comment", commented ? 1 : 0);
		topic.addProperty("share_url", shareUrl("topic_id", id));
		return topic;
	}

	/** The link a share of an item carries: the seed's share page, naming the item. */
	String shareUrl(String key, String id) {
		return str(db, "share_url") + "?" + key + "=" + id;
	}

	/** Page n (from 1) of the given items, newest first when they carry createdat. */
	static List<JsonObject> page(List<JsonObject> items, String page) {
		items.sort((a, b) -> Long.compare(b.has("createdat") ? b.get("createdat").getAsLong() : 0,
				a.has("createdat") ? a.get("createdat").getAsLong() : 0));
		int n = Math.max(1, parseInt(page, 1));
		int from = Math.min(items.size(), (n - 1) * PAGE_SIZE);
		return new ArrayList<>(items.subList(from, Math.min(items.size(), from + PAGE_SIZE)));
	}

	static JsonArray array(List<JsonObject> items) {
		JsonArray array = new JsonArray();
		items.forEach(array::add);
		return array;
	}

	/** Reverses the app's Util.encrypt (DES/ECB/PKCS5 with its key, then Base64). */
	static String decrypt(String data) {
		try {
			String key = com.briletra.a.jewelryfans.utils.Constants.encrypt_key;
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes())));
			return new String(cipher.doFinal(Base64.getMimeDecoder().decode(data)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new IllegalArgumentException("not an encrypted value: " + data, e);
		}
	}

	static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static String str(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}

	static String nz(String s) {
		return s == null ? "" : s;
	}

	static int parseInt(String s, int otherwise) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return otherwise;
		}
	}

	String newSession(String userId) {
		String token = UUID.randomUUID().toString().replace("-", "");
		sessions.put(token, userId);
		return token;
	}

	static Set<String> strings(JsonArray array) {
		Set<String> set = new HashSet<>();
		array.forEach(e -> set.add(e.getAsString()));
		return set;
	}
}
