package stubserver;

import com.google.gson.JsonObject;

import static stubserver.Backend.*;

/** Signing in: a mobile's registration state, log in with the registered password, log out. */
public final class Sessions {

	static void register(Backend b) {
		b.route("/sessions/mobile_can_register", r ->
				status(b.find("users", "mobile", r.get("mobile")) == null ? OK : MOBILE_EXISTS));
		b.route("/sessions/login", r -> {
			JsonObject user = b.find("users", "mobile", r.get("mobile"));
			if (user == null || r.get("password") == null || !str(user, "password").equals(decrypt(r.get("password")))) {
				return status(LOGIN_ERR);
			}
			return account(b, str(user, "user_id"));
		});
		b.route("/sessions/logout", r -> {
			b.sessions.remove(nz(r.get("auth_token")));
			return status(OK);
		});
	}

	/** The AccountResult of a new session: token, user, private info and whether this is the first login. */
	public static JsonObject account(Backend b, String userId) {
		JsonObject stored = b.find("users", "user_id", userId);
		JsonObject answer = status(OK);
		answer.addProperty("auth_token", b.newSession(userId));
		answer.add("user", b.user(userId, userId));
		// The user's own mobile, which the seller's withdrawal form reads from the saved user.
		answer.getAsJsonObject("user").addProperty("mobile", str(stored, "mobile"));
		JsonObject info = stored.has("info") ? stored.getAsJsonObject("info").deepCopy() : new JsonObject();
		info.addProperty("mobile", str(stored, "mobile"));
		answer.add("info", info);
		answer.addProperty("flogin", stored.has("logged_in") ? 0 : 1);
		stored.addProperty("logged_in", true);
		return answer;
	}
}
