package com.briletra.a.jewelryfans.net;

import android.content.Context;

import com.briletra.a.jewelryfans.domain.QiniuToken;
import com.briletra.a.jewelryfans.utils.Configs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.b.c.b.b.a_2;
import org.b.c.g;
import org.b.c.n;
import org.b.e.a.k;

/**
 * Implementation of IUploaderService.
 * 
 */
public final class IUploaderService_ implements IUploaderService {

	private k restTemplate;
	private String rootUrl;
	private HashMap<String, String> availableCookies;

	public IUploaderService_(Context context) {
		rootUrl = Configs.API_BASE_URL;
		restTemplate = new k();
		restTemplate.c().add(new a_2());
		restTemplate.a(new ArrayList());
		availableCookies = new HashMap<String, String>();
	}

	@Override
	public QiniuToken getQiniuToken() {
		n<QiniuToken> response = restTemplate.a(rootUrl + "qiniu/uptoken.php", g.GET, null, QiniuToken.class);

		String[] keys = { Configs.SESSION_KEY };
		List<String> cookies = response.a().a((Object) "Set-Cookie");
		if (cookies != null) {
			for (String cookie : cookies) {
				for (String key : keys) {
					if (cookie.startsWith(key)) {
						int index = cookie.indexOf(';');
						if (index == -1) {
							index = cookie.length();
						}
						availableCookies.put(key, cookie.substring(cookie.indexOf("=") + 1, index));
						break;
					}
				}
			}
		}

		return response.b();
	}

}
