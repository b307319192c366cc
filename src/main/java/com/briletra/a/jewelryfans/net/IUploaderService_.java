/*
 * REST client behind IUploaderService: it sends a GET to the token endpoint under the configured
 * API root, lets Gson turn the JSON body into a QiniuToken, and records the session cookie value
 * found in the response headers before returning the body.
 */
package com.briletra.a.jewelryfans.net;

import android.content.Context;

import com.briletra.a.jewelryfans.domain.QiniuToken;
import com.briletra.a.jewelryfans.utils.Configs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

/**
 * Implementation of IUploaderService.
 * 
 */
public final class IUploaderService_ implements IUploaderService {

	private RestTemplate restTemplate;
	private String rootUrl;
	/**
	 * Maps cookie name to value; only the session key from Configs is stored, and each new
	 * response overwrites it.
	 */
	private HashMap<String, String> availableCookies;

	public IUploaderService_(Context context) {
		rootUrl = Configs.API_BASE_URL;
		restTemplate = new RestTemplate();
		restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
		// Installs an empty interceptor list, so requests go out unmodified.
		restTemplate.setInterceptors(new ArrayList());
		availableCookies = new HashMap<String, String>();
	}

	@Override
	public QiniuToken getQiniuToken() {
		ResponseEntity<QiniuToken> response = restTemplate.exchange(rootUrl + "qiniu/uptoken.php", HttpMethod.GET, null, QiniuToken.class);

		String[] keys = { Configs.SESSION_KEY };
		List<String> cookies = response.getHeaders().get("Set-Cookie");
		if (cookies != null) {
			for (String cookie : cookies) {
				for (String key : keys) {
					// Matches by prefix; for "PHPSESSID=abc; path=/" the value between the first
					// '=' and the first ';' gives "abc".
					if (cookie.startsWith(key)) {
						int index = cookie.indexOf(';');
						// Without a ';' the value runs to the end of the cookie string.
						if (index == -1) {
							index = cookie.length();
						}
						availableCookies.put(key, cookie.substring(cookie.indexOf("=") + 1, index));
						break;
					}
				}
			}
		}

		return response.getBody();
	}

}
