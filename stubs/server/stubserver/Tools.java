package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Backend.*;

/**
 * Tools jobs: the counters page (36), virtual try-on (34: the goods that can be tried on, and saved try-on pictures kept
 * in "tries" as the "Me" area lists them) and certificate checks (37: organisations from cert_orgs, certificates from
 * certs). The ring size (35) is saved through /users/update_info, which the "Me" area answers.
 */
final class Tools {

	/** The certificate services' statuses (the app's CreditCheckResult). */
	static final int CCR_NEED_EXTRA_INFO = 101, CCR_NO_INFO = 102, CCR_NEED_SEL_ORG = 106;

	static void register(Backend b) {
		b.html("/m/counters", COUNTERS_PAGE);
		b.route("/goods/try", r -> {
			// The goods with a try-on picture; the one the user came from first.
			String first = r.get("good_id");
			List<JsonObject> goods = new ArrayList<>();
			for (JsonElement e : b.list("goods")) {
				JsonObject good = e.getAsJsonObject();
				if (!str(good, "tryimage").isEmpty()) {
					goods.add(str(good, "good_id").equals(first) ? 0 : goods.size(), good);
				}
			}
			int n = Math.max(1, parseInt(r.get("page"), 1));
			int from = Math.min(goods.size(), (n - 1) * PAGE_SIZE);
			JsonObject answer = status(OK);
			answer.add("goods", array(goods.subList(from, Math.min(goods.size(), from + PAGE_SIZE))));
			return answer;
		});
		b.route("/goods/try_save", r -> {
			String me = b.me(r);
			if (me == null) {
				return status(LOGIN_REQUIRED);
			}
			JsonObject good = b.find("goods", "good_id", r.get("good_id"));
			if (good == null || str(good, "tryimage").isEmpty() || r.get("image") == null || r.get("image").isEmpty()) {
				return status(GONE);
			}
			JsonObject record = new JsonObject();
			record.addProperty("user_try_good_id", b.newId());
			record.addProperty("user_id", me);
			record.addProperty("good_id", str(good, "good_id"));
			record.addProperty("tryimage", r.get("image"));
			record.addProperty("createdat", System.currentTimeMillis() / 1000);
			b.list("tries").add(record);
			JsonObject brand = b.find("brands", "brand_id", str(good, "brand_id"));
			JsonObject answer = status(OK);
			answer.addProperty("brand_cname", brand == null ? "" : str(brand, "cname"));
			answer.addProperty("good_title", str(good, "title"));
			answer.addProperty("share_url", str(Shop.good(b, good, me), "share_url"));
			return answer;
		});

		b.route("/cert/get_cert_list", r -> {
			JsonArray list = new JsonArray();
			for (JsonElement e : b.list("cert_orgs")) {
				list.add(org(e.getAsJsonObject()));
			}
			JsonObject answer = status(OK);
			answer.add("cert_list", list);
			return answer;
		});
		b.route("/cert/get_cert_info", r -> {
			JsonObject org = b.find("cert_orgs", "type", r.get("cert_type"));
			if (org == null) {
				return refused(CCR_NO_INFO, "没有这个机构");
			}
			JsonObject answer = status(OK);
			answer.add("info", org.get("fields"));
			return answer;
		});
		b.route("/cert/", r -> r.get("qr_info") != null && r.get("cert_type") == null ? scanned(b, r) : typedIn(b, r));
	}

	/** A check from the input form: the organisation's fields must all match one of its certificates. */
	private static JsonObject typedIn(Backend b, StubServer.Request r) {
		JsonObject org = b.find("cert_orgs", "type", r.get("cert_type"));
		if (org == null) {
			return refused(CCR_NO_INFO, "没有这个机构");
		}
		for (JsonElement e : b.list("certs")) {
			JsonObject cert = e.getAsJsonObject();
			if (!str(cert, "cert_type").equals(str(org, "type"))) {
				continue;
			}
			boolean all = true;
			for (JsonElement f : org.getAsJsonArray("fields")) {
				String name = str(f.getAsJsonObject(), "param_name");
				all &= str(cert.getAsJsonObject("params"), name).equals(nz(r.get(name)).trim());
			}
			if (all) {
				return found(cert);
			}
		}
		return refused(CCR_NO_INFO, "未查到该证书，请核对输入");
	}

	/**
	 * A check of a scanned code: a certificate's own QR text (with its extra code, when it has one), or a bare number that
	 * some organisations hold, of which the user must pick one.
	 */
	private static JsonObject scanned(Backend b, StubServer.Request r) {
		String qr = r.get("qr_info").trim();
		String extra = nz(r.get("extra_info")).trim();
		JsonArray orgs = new JsonArray();
		for (JsonElement e : b.list("certs")) {
			JsonObject cert = e.getAsJsonObject();
			if (qr.equals(str(cert, "qr"))) {
				if (str(cert, "extra_info").isEmpty() || str(cert, "extra_info").equals(extra)) {
					return found(cert);
				}
				if (extra.isEmpty()) {
					JsonObject answer = refused(CCR_NEED_EXTRA_INFO, str(cert, "extra_hint"));
					answer.addProperty("is_need_extra_info", true);
					answer.addProperty("img_url", "http://images.example/cert_hint.png");
					return answer;
				}
				return refused(CCR_NO_INFO, "验证信息不符，未查到该证书");
			}
			if (qr.equals(str(cert.getAsJsonObject("params"), "qr_info"))) {
				orgs.add(org(b.find("cert_orgs", "type", str(cert, "cert_type"))));
			}
		}
		if (orgs.size() == 0) {
			return refused(CCR_NO_INFO, "未查到该证书");
		}
		JsonObject answer = refused(CCR_NEED_SEL_ORG, "请选择证书机构");
		answer.add("cert_list", orgs);
		return answer;
	}

	private static JsonObject org(JsonObject stored) {
		JsonObject org = new JsonObject();
		org.addProperty("type", str(stored, "type"));
		org.addProperty("name", str(stored, "name"));
		return org;
	}

	private static JsonObject found(JsonObject cert) {
		JsonObject answer = cert.deepCopy();
		for (String hidden : new String[] {"params", "qr", "extra_info", "extra_hint", "cert_id", "cert_type"}) {
			answer.remove(hidden);
		}
		answer.addProperty("status", OK);
		cert.addProperty("query_count", cert.has("query_count") ? cert.get("query_count").getAsInt() + 1 : 1);
		answer.addProperty("query_count", cert.get("query_count").getAsInt());
		return answer;
	}

	private static JsonObject refused(int status, String msg) {
		JsonObject answer = status(status);
		answer.addProperty("msg", msg);
		return answer;
	}

	/** The price calculator: a gold or silver piece's price from its weight, the metal's price per gram and the making fee. */
	static final String COUNTERS_PAGE = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
			+ "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>价格计算器</title></head>\n"
			+ "<body>\n<h3>价格计算器</h3>\n"
			+ "<p>克重(g) <input id=\"weight\" type=\"number\" step=\"0.01\"></p>\n"
			+ "<p>金价(元/克) <input id=\"unit\" type=\"number\" step=\"0.01\" value=\"380\"></p>\n"
			+ "<p>工费(元/克) <input id=\"fee\" type=\"number\" step=\"0.01\" value=\"15\"></p>\n"
			+ "<button id=\"count\" onclick=\"count()\">计算</button>\n"
			+ "<p>总价：<span id=\"total\">-</span> 元</p>\n"
			+ "<script>\nfunction count() {\n"
			+ "  var w = parseFloat(document.getElementById('weight').value);\n"
			+ "  var u = parseFloat(document.getElementById('unit').value);\n"
			+ "  var f = parseFloat(document.getElementById('fee').value) || 0;\n"
			+ "  document.getElementById('total').textContent = isNaN(w) || isNaN(u) ? '请输入克重和金价' : (w * (u + f)).toFixed(2);\n"
			+ "}\n</script>\n</body></html>\n";
}
