package com.briletra.a.tryin.gpuimage;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageBilateralFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;

/**
 * The try-on screen's filtered picture. On a device with OpenGL ES 2 it is GPUImage's own view, which renders the
 * filters' shaders. GPUImage refuses to start without GL ES 2, so there the filters the try-on uses (gamma, bilateral,
 * tone curve, and groups of them) are computed on the bitmap's pixels by the formulas of their shaders, with the
 * settings the filter objects hold; the picture is saved where GPUImage saves it and the listener told the same way.
 */
public class GPUImageView extends FrameLayout {

	/** Told on the main thread once a picture is saved. */
	public interface OnPictureSavedListener {
		void onPictureSaved(Uri uri);
	}

	private final jp.co.cyberagent.android.gpuimage.GPUImageView glView;
	private final ImageView cpuView;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Bitmap image;
	private GPUImageFilter filter = new GPUImageFilter();

	public GPUImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (am.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000) {
			glView = new jp.co.cyberagent.android.gpuimage.GPUImageView(context, attrs);
			cpuView = null;
			addView(glView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		} else {
			glView = null;
			cpuView = new ImageView(context);
			cpuView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			addView(cpuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
	}

	public void setImage(Bitmap bitmap) {
		image = bitmap;
		if (glView != null) {
			glView.setImage(bitmap);
		} else {
			requestRender();
		}
	}

	public void setFilter(GPUImageFilter filter) {
		this.filter = filter;
		if (glView != null) {
			glView.setFilter(filter);
		} else {
			requestRender();
		}
	}

	public void requestRender() {
		if (glView != null) {
			glView.requestRender();
		} else if (image != null) {
			cpuView.setImageBitmap(filtered(image.getWidth(), image.getHeight()));
		}
	}

	/** Saves the filtered picture, width by height, as Pictures/folderName/fileName. */
	public void saveToPictures(String folderName, String fileName, int width, int height,
			final OnPictureSavedListener listener) {
		if (glView != null) {
			glView.saveToPictures(folderName, fileName, width, height,
					new jp.co.cyberagent.android.gpuimage.GPUImageView.OnPictureSavedListener() {
						@Override
						public void onPictureSaved(Uri uri) {
							listener.onPictureSaved(uri);
						}
					});
			return;
		}
		File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
		final File file = new File(folder, fileName);
		folder.mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			filtered(width, height).compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			throw new IllegalStateException("cannot save " + file, e);
		}
		// GPUImage answers from its saving thread through the main thread; so does this, after the caller returns.
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onPictureSaved(Uri.fromFile(file));
			}
		});
	}

	private Bitmap filtered(int width, int height) {
		Bitmap scaled = Bitmap.createScaledBitmap(image, width, height, true);
		int[] pixels = new int[width * height];
		scaled.getPixels(pixels, 0, width, 0, 0, width, height);
		apply(filter, pixels, width, height);
		Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		out.setPixels(pixels, 0, width, 0, 0, width, height);
		return out;
	}

	private static void apply(GPUImageFilter filter, int[] pixels, int width, int height) {
		if (filter instanceof GPUImageFilterGroup) {
			for (GPUImageFilter each : ((GPUImageFilterGroup) filter).getFilters()) {
				apply(each, pixels, width, height);
			}
		} else if (filter instanceof GPUImageGammaFilter) {
			gamma(pixels, (Float) setting(filter, "mGamma"));
		} else if (filter instanceof GPUImageBilateralFilter) {
			bilateral(pixels, width, height, (Float) setting(filter, "mDistanceNormalizationFactor"));
		} else if (filter instanceof GPUImageToneCurveFilter) {
			toneCurve(pixels, filter);
		} else if (filter.getClass() != GPUImageFilter.class) {
			// The plain GPUImageFilter draws the picture as it is; any other has no formula here.
			throw new UnsupportedOperationException(filter.getClass().getSimpleName() + " needs OpenGL ES 2");
		}
	}

	/** GAMMA_FRAGMENT_SHADER: rgb = pow(rgb, gamma). */
	private static void gamma(int[] pixels, float gamma) {
		int[] table = new int[256];
		for (int i = 0; i < 256; i++) {
			table[i] = Math.round((float) Math.pow(i / 255f, gamma) * 255f);
		}
		for (int i = 0; i < pixels.length; i++) {
			int c = pixels[i];
			pixels[i] = Color.argb(Color.alpha(c), table[Color.red(c)], table[Color.green(c)], table[Color.blue(c)]);
		}
	}

	/**
	 * BILATERAL_VERTEX/FRAGMENT_SHADER: nine samples along the step (1/width, 1/height), i.e. one pixel diagonally,
	 * weighted 0.05, 0.09, 0.12, 0.15, 0.18 (centre), 0.15, 0.12, 0.09, 0.05, each side sample's weight scaled by
	 * 1 - min(distance(centre, sample) * factor, 1); the sum is divided by the total weight.
	 */
	private static void bilateral(int[] pixels, int width, int height, float factor) {
		float[] weights = {0.05f, 0.09f, 0.12f, 0.15f, 0.18f, 0.15f, 0.12f, 0.09f, 0.05f};
		int[] source = pixels.clone();
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int centre = source[y * width + x];
				float total = 0, a = 0, r = 0, g = 0, b = 0;
				for (int i = 0; i < 9; i++) {
					int step = i - 4;
					int sx = Math.min(width - 1, Math.max(0, x + step));
					int sy = Math.min(height - 1, Math.max(0, y + step));
					int sample = source[sy * width + sx];
					float weight = weights[i];
					if (i != 4) {
						weight *= 1f - Math.min(distance(centre, sample) * factor, 1f);
					}
					total += weight;
					a += Color.alpha(sample) * weight;
					r += Color.red(sample) * weight;
					g += Color.green(sample) * weight;
					b += Color.blue(sample) * weight;
				}
				pixels[y * width + x] = Color.argb(Math.round(a / total), Math.round(r / total), Math.round(g / total),
						Math.round(b / total));
			}
		}
	}

	/** The shader's distance of two colours as vec4s of 0..1. */
	private static float distance(int c1, int c2) {
		float da = (Color.alpha(c1) - Color.alpha(c2)) / 255f;
		float dr = (Color.red(c1) - Color.red(c2)) / 255f;
		float dg = (Color.green(c1) - Color.green(c2)) / 255f;
		float db = (Color.blue(c1) - Color.blue(c2)) / 255f;
		return (float) Math.sqrt(da * da + dr * dr + dg * dg + db * db);
	}

	/**
	 * TONE_CURVE_FRAGMENT_SHADER looks each channel up in the curve texture, which the filter fills with
	 * v + channelCurve[v] + compositeCurve[v] (clamped to 0..255) from the curves its own spline code made of the
	 * .acv file.
	 */
	@SuppressWarnings("unchecked")
	private static void toneCurve(int[] pixels, GPUImageFilter filter) {
		List<Float> composite = (List<Float>) setting(filter, "mRgbCompositeCurve");
		int[] red = curve(composite, (List<Float>) setting(filter, "mRedCurve"));
		int[] green = curve(composite, (List<Float>) setting(filter, "mGreenCurve"));
		int[] blue = curve(composite, (List<Float>) setting(filter, "mBlueCurve"));
		for (int i = 0; i < pixels.length; i++) {
			int c = pixels[i];
			pixels[i] = Color.argb(Color.alpha(c), red[Color.red(c)], green[Color.green(c)], blue[Color.blue(c)]);
		}
	}

	private static int[] curve(List<Float> composite, List<Float> channel) {
		int[] table = new int[256];
		for (int v = 0; v < 256; v++) {
			float value = v + (channel == null ? 0 : channel.get(v)) + (composite == null ? 0 : composite.get(v));
			table[v] = (int) Math.min(Math.max(value, 0), 255);
		}
		return table;
	}

	/** GPUImage keeps a filter's settings for its shader in private fields, with no getters. */
	private static Object setting(GPUImageFilter filter, String name) {
		try {
			Field field = filter.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(filter);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("GPUImage's " + filter.getClass().getSimpleName() + " has no " + name, e);
		}
	}
}
