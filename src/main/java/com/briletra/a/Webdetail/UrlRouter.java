package com.briletra.a.Webdetail;

import android.app.Activity;
import com.briletra.web.Webdetail.LinkHandler;

/**
 * Routes the links of the app's own web pages (the partner invitation): shop and topic links open their screens through the
article pages' LinkHandler; any other link stays in the page.
 */
public class UrlRouter {

	/** True when the link opened a screen, so the page must not load it. */
	public static boolean open(Activity activity, String url) {
		return LinkHandler.handleLink(activity, url);
	}
}
