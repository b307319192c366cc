package com.sina.weibo.sdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Plain stand-in for the Sina Weibo SDK 3.x MD5 helper (the 3.x SDK is not served by any Maven
 * registry). {@link #hexdigest} is a real MD5 through {@link MessageDigest}.
 */
public final class MD5 {
	private static final char[] HEX = "0123456789abcdef".toCharArray();

	private MD5() {
	}

	/** The MD5 of the string's UTF-8 bytes as 32 lower-case hex digits; null for null. */
	public static String hexdigest(String text) {
		if (text == null) {
			return null;
		}
		byte[] digest;
		try {
			digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException("MD5 is not available", e);
		}
		char[] out = new char[digest.length * 2];
		for (int i = 0; i < digest.length; i++) {
			out[2 * i] = HEX[(digest[i] >> 4) & 0x0f];
			out[2 * i + 1] = HEX[digest[i] & 0x0f];
		}
		return new String(out);
	}
}
