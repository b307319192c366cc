package com.tencent.mm.sdk.openapi;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the WeChat stand-in only, not of the SDK: what the WeChat client would hold of the apps
 * registered with it. {@link IWXAPI#registerApp} of the stand-in adds the app id here, so a run
 * (a test, the start) can see which ids the app registered, in order, repeats included.
 */
public final class WXAppRegistry {
	private static final List<String> REGISTERED = new ArrayList<String>();

	private WXAppRegistry() {
	}

	static synchronized void register(String appId) {
		REGISTERED.add(appId);
	}

	/** The app ids registered so far, oldest first, in a new list. */
	public static synchronized List<String> registeredAppIds() {
		return new ArrayList<String>(REGISTERED);
	}
}
