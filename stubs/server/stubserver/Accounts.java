package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

import static stubserver.Backend.*;

/**
 * Account jobs: register, reset and change the password, bind a mobile, third-party login, and the users recommended to a
 * new account. SMS codes are random, kept per mobile in the data ("sms_codes") and logged, as an SMS gateway would send
 * them; {@link #smsCode} reads one back the way a user reads it from the phone. A code serves once.
 */
public final class Accounts {

	static final int CODE_ERR = 1009, REGISTER_ERR = 1102;

	private static final SecureRandom RANDOM = new SecureRandom();

	static void register(Backend b) {
		b.route("/sessions/send_register_code", r -> {
			if (b.find("users", "mobile", r.get("mobile")) != null) {
				return status(MOBILE_EXISTS);
			}
			return sendCode(b, r.get("mobile"));
		});
		b.route("/sessions/mobile_register", r -> {
			String mobile = r.get("mobile");
			if (b.find("users", "mobile", mobile) != null) {
				return status(MOBILE_EXISTS);
			}
			if (!useCode(b, mobile, r.get("code"))) {
				return status(CODE_ERR);
			}
			if (nz(r.get("nickname")).isEmpty() || r.get("password") == null) {
				return status(REGISTER_ERR);
			}
			JsonObject user = newUser(b, r.get("nickname"), "");
			user.addProperty("mobile", mobile);
			user.addProperty("password", decrypt(r.get("password")));
			return status(OK);
		});
		b.route("/sessions/send_findpass_code", r -> {
			if (b.find("users", "mobile", r.get("mobile")) == null) {
				return status(GONE);
			}
			return sendCode(b, r.get("mobile"));
		});
		b.route("/sessions/reset_password", r -> {
			JsonObject user = b.find("users", "mobile", r.get("mobile"));
			if (user == null) {
				return status(GONE);
			}
			if (!useCode(b, r.get("mobile"), r.get("code"))) {
				return status(CODE_ERR);
			}
			user.addProperty("password", decrypt(r.get("newpassword")));
			return status(OK);
		});
		b.route("/users/modify_password", r -> {
			JsonObject user = b.find("users", "user_id", b.me(r));
			if (user == null) {
				return status(LOGIN_REQUIRED);
			}
			if (r.get("oldpassword") == null || !str(user, "password").equals(decrypt(r.get("oldpassword")))) {
				return status(LOGIN_ERR);
			}
			user.addProperty("password", decrypt(r.get("newpassword")));
			return status(OK);
		});
		b.route("/users/send_bind_mobile_code", r -> {
			if (b.me(r) == null) {
				return status(LOGIN_REQUIRED);
			}
			if (b.find("users", "mobile", r.get("mobile")) != null) {
				return status(MOBILE_EXISTS);
			}
			return sendCode(b, r.get("mobile"));
		});
		// A user who has a password confirms it; one signed in through QQ, Weibo or WeChat sets it here.
		b.route("/users/bind_mobile", r -> {
			JsonObject user = b.find("users", "user_id", b.me(r));
			if (user == null) {
				return status(LOGIN_REQUIRED);
			}
			String mobile = r.get("mobile");
			if (b.find("users", "mobile", mobile) != null) {
				return status(MOBILE_EXISTS);
			}
			String password = r.get("password") == null ? "" : decrypt(r.get("password"));
			if (user.has("password") && !str(user, "password").equals(password)) {
				return status(LOGIN_ERR);
			}
			if (!useCode(b, mobile, r.get("code"))) {
				return status(CODE_ERR);
			}
			user.addProperty("mobile", mobile);
			user.addProperty("password", password);
			return status(OK);
		});
		// login_type 1 QQ, 2 WeChat, 3 Weibo: the first sign-in of an openid creates its account.
		b.route("/sessions/third_login", r -> {
			String openid = nz(r.get("openid"));
			if (openid.isEmpty() || "null".equals(openid)) {
				return status(LOGIN_ERR);
			}
			String key = nz(r.get("login_type")) + ":" + openid;
			JsonObject user = b.find("users", "third", key);
			if (user == null) {
				user = newUser(b, nz(r.get("nickname")), nz(r.get("avatar")));
				user.addProperty("third", key);
			}
			return Sessions.account(b, str(user, "user_id"));
		});
		weixin(b);
		// The users a new account is offered to follow, by group; the signed-in user is left out.
		b.route("/users/tuijian_users", r -> {
			String me = b.me(r);
			JsonArray groups = new JsonArray();
			for (JsonElement e : b.list("tuijian")) {
				JsonObject group = new JsonObject();
				group.addProperty("title", str(e.getAsJsonObject(), "title"));
				JsonArray users = new JsonArray();
				for (JsonElement id : e.getAsJsonObject().getAsJsonArray("users")) {
					if (!id.getAsString().equals(me) && b.user(id.getAsString(), me) != null) {
						users.add(b.user(id.getAsString(), me));
					}
				}
				group.add("users", users);
				groups.add(group);
			}
			JsonObject answer = status(OK);
			answer.add("content", groups);
			return answer;
		});
	}

	/**
	 * WeChat's sign-in service (api.weixin.qq.com, over TLS). The WeChat stand-in signs its named user in and gets a code
	 * (stand_in_authorize: WeChat's client does this in its own protocol); the app trades the code for an access token
	 * (oauth2/access_token, once, as WeChat's codes serve once) and the token for the user's profile (userinfo). An
	 * unknown code or token is refused with WeChat's errcode.
	 */
	private static void weixin(Backend b) {
		b.route("/sns/stand_in_authorize", r -> {
			if (nz(r.get("openid")).isEmpty()) {
				return weixinError(41009, "missing openid");
			}
			JsonObject profile = new JsonObject();
			profile.addProperty("openid", r.get("openid"));
			profile.addProperty("nickname", nz(r.get("nickname")));
			profile.addProperty("sex", 0);
			profile.addProperty("headimgurl", nz(r.get("headimgurl")));
			profile.add("privilege", new JsonArray());
			String code = Long.toHexString(RANDOM.nextLong());
			synchronized (b) {
				weixinData(b, "weixin_codes").add(code, profile);
			}
			JsonObject answer = new JsonObject();
			answer.addProperty("code", code);
			return answer;
		});
		b.route("/sns/oauth2/access_token", r -> {
			JsonObject profile;
			synchronized (b) {
				JsonElement coded = weixinData(b, "weixin_codes").remove(nz(r.get("code")));
				profile = coded == null ? null : coded.getAsJsonObject();
			}
			if (profile == null || !"authorization_code".equals(r.get("grant_type"))) {
				return weixinError(40029, "invalid code");
			}
			String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
			synchronized (b) {
				weixinData(b, "weixin_tokens").add(token, profile);
			}
			JsonObject answer = new JsonObject();
			answer.addProperty("access_token", token);
			answer.addProperty("expires_in", 7200);
			answer.addProperty("refresh_token", Long.toHexString(RANDOM.nextLong()));
			answer.addProperty("openid", str(profile, "openid"));
			answer.addProperty("scope", "snsapi_userinfo");
			return answer;
		});
		b.route("/sns/userinfo", r -> {
			JsonElement profile;
			synchronized (b) {
				profile = weixinData(b, "weixin_tokens").get(nz(r.get("access_token")));
			}
			if (profile == null) {
				return weixinError(40001, "invalid credential, access_token is invalid or not latest");
			}
			if (!str(profile.getAsJsonObject(), "openid").equals(r.get("openid"))) {
				return weixinError(40003, "invalid openid");
			}
			return profile.getAsJsonObject().deepCopy();
		});
	}

	private static JsonObject weixinData(Backend b, String name) {
		if (!b.db.has(name)) {
			b.db.add(name, new JsonObject());
		}
		return b.db.getAsJsonObject(name);
	}

	/** A refusal as WeChat's web API gives it: errcode and errmsg. */
	private static JsonObject weixinError(int errcode, String errmsg) {
		JsonObject answer = new JsonObject();
		answer.addProperty("errcode", errcode);
		answer.addProperty("errmsg", errmsg);
		return answer;
	}

	/** The SMS code last sent to the mobile and not yet used, or null. */
	public static String smsCode(Backend b, String mobile) {
		JsonObject codes = codes(b);
		return codes.has(mobile) ? codes.get(mobile).getAsString() : null;
	}

	/** The user id an auth_token signs in, or null once it is logged out. */
	public static String signedIn(Backend b, String authToken) {
		return b.sessions.get(authToken);
	}

	private static JsonObject codes(Backend b) {
		if (!b.db.has("sms_codes")) {
			b.db.add("sms_codes", new JsonObject());
		}
		return b.db.getAsJsonObject("sms_codes");
	}

	private static JsonObject sendCode(Backend b, String mobile) {
		if (nz(mobile).isEmpty()) {
			return status(1010);
		}
		String code = String.format("%06d", RANDOM.nextInt(1000000));
		synchronized (b) {
			codes(b).addProperty(mobile, code);
		}
		System.out.println("[sms] to " + mobile + ": 验证码 " + code);
		return status(OK);
	}

	private static boolean useCode(Backend b, String mobile, String code) {
		synchronized (b) {
			if (code == null || !code.equals(smsCode(b, mobile))) {
				return false;
			}
			codes(b).remove(mobile);
			return true;
		}
	}

	/** A new user with a chat account of its own, as the seed users have. */
	private static JsonObject newUser(Backend b, String nickname, String avatar) {
		String id = b.newId();
		JsonObject user = new JsonObject();
		user.addProperty("user_id", id);
		user.addProperty("nick_name", nickname);
		user.addProperty("avatar", avatar);
		user.addProperty("sign", "");
		user.addProperty("is_vip", 0);
		JsonObject im = new JsonObject();
		im.addProperty("im_user", "u" + id);
		im.addProperty("im_p", "p" + id);
		im.addProperty("im_kefu", "kefu");
		user.add("im", im);
		b.list("users").add(user);
		return user;
	}
}
