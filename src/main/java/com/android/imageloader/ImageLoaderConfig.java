package com.android.imageloader;

import android.graphics.Bitmap;

/**
 * How one image is loaded by Buy5ImageLoader: the picture shown while loading and on failure, and
 * the request options Buy5ImageLoader hands to Picasso. Made with the Builder; options the
 * Builder leaves unset (null, 0, false) keep Picasso's own behaviour.
 */
public class ImageLoaderConfig {

	/**
	 * Download order of a request among the others waiting.
	 */
	public enum Priority {
		LOW, NORMAL, HIGH
	}

	/**
	 * Target size an image is resized to after decoding.
	 */
	public static class ImageSize {
		private final int targetWidth;
		private final int targetHeight;
		/**
		 * 1 = centerInside, 2 = centerCrop, anything else = plain resize.
		 */
		private final int resizeScaleType;

		public ImageSize(int targetWidth, int targetHeight, int resizeScaleType) {
			this.targetWidth = targetWidth;
			this.targetHeight = targetHeight;
			this.resizeScaleType = resizeScaleType;
		}

		public int getTargetWidth() {
			return targetWidth;
		}

		public int getTargetHeight() {
			return targetHeight;
		}

		public int getResizeScaleType() {
			return resizeScaleType;
		}
	}

	private final int defResId;
	private final int errorResId;
	private final Object tag;
	private final Priority priority;
	private final Bitmap.Config decodingOptions;
	private final ImageSize imageSize;
	private final boolean noFade;

	private ImageLoaderConfig(Builder builder) {
		defResId = builder.defResId;
		errorResId = builder.errorResId;
		tag = builder.tag;
		priority = builder.priority;
		decodingOptions = builder.decodingOptions;
		imageSize = builder.imageSize;
		noFade = builder.noFade;
	}

	/**
	 * @return the placeholder shown while loading; 0 for none
	 */
	public int getDefResId() {
		return defResId;
	}

	/**
	 * @return the picture shown when loading fails; 0 for none
	 */
	public int getErrorResId() {
		return errorResId;
	}

	/**
	 * @return the tag requests can be cancelled by, or null
	 */
	public Object getTag() {
		return tag;
	}

	public Priority getPriority() {
		return priority;
	}

	/**
	 * @return the pixel format to decode into, or null for Picasso's default
	 */
	public Bitmap.Config getDecodingOptions() {
		return decodingOptions;
	}

	public ImageSize getImageSize() {
		return imageSize;
	}

	public boolean isNoFade() {
		return noFade;
	}

	public static class Builder {
		private int defResId;
		private int errorResId;
		private Object tag;
		private Priority priority;
		private Bitmap.Config decodingOptions;
		private ImageSize imageSize;
		private boolean noFade;

		/**
		 * @param resId a drawable, or an animation-list under res/anim, shown while loading
		 */
		public Builder setImageOnLoading(int resId) {
			defResId = resId;
			return this;
		}

		public Builder setImageOnFail(int resId) {
			errorResId = resId;
			return this;
		}

		public ImageLoaderConfig build() {
			return new ImageLoaderConfig(this);
		}
	}
}
