package com.briletra.a.Topic.parser;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Shows the picked photos (file:// uris) in the photo grids of the compose screens through the
 * shared Universal-Image-Loader. The screen is passed in so that the loader can be set up with a
 * default configuration when nothing has set it up yet: the loader refuses to work before that.
 */
public class ImageLoaderHelper {

	public static void displayImage(Context context, String uri, ImageView imageView,
			DisplayImageOptions options) {
		ensureInited(context);
		ImageLoader.getInstance().displayImage(uri, imageView, options);
	}

	/**
	 * Also used by RichTextRenderer, which loads the pictures of a text through the same loader.
	 */
	static void ensureInited(Context context) {
		ImageLoader loader = ImageLoader.getInstance();
		if (!loader.isInited()) {
			loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
	}
}
