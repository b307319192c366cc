package com.sina.weibo.sdk.utils;

import java.util.UUID;

/**
 * Plain stand-in for the Sina Weibo SDK 3.x utility class (the 3.x SDK is not served by any Maven
 * registry). Only {@link #generateGUID} is provided.
 */
public final class Utility {
	private Utility() {
	}

	/** A new random (version 4) UUID as a string. */
	public static String generateGUID() {
		return UUID.randomUUID().toString();
	}
}
