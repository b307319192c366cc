/*
 * Wraps Picasso in a static facade that shows images from network URLs, files, assets, resource
 * ids or Uris in an ImageView. init(Context) builds the singleton Picasso: it uses an OkHttp
 * downloader with a sized disk cache when the OkHttp class can be found, and a URL-connection
 * downloader otherwise. The display and load overloads turn a source into a RequestCreator through
 * creatorRequest. load then applies an optional ImageLoaderConfig and binds the request to the
 * view with a callback. The static mContext and cacheDir are set by init(Context) and read by the
 * display paths and by the cache size and clear methods.
 */
package com.android.imageloader;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.android.cache.Buy5CacheConfig;
import com.android.util.TimeUtils;
import com.briletra.a.jewelryfans.R;
import com.makeramen.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Picasso.Priority;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.UrlConnectionDownloader;

import java.io.File;
import java.io.IOException;

/**
 * Picasso 求质量简单用法    <br>
 * Picasso.with(context).load(url).into(imageView);
 * 
 */
@SuppressLint("NewApi")
public class Buy5ImageLoader{
	/**
	 * Folder name that createCacheDir uses only when cacheDir is still null.
	 */
	private static final String PICASSO_CACHE = "picasso-bitmaps";
	/**
	 * clearCache skips the file with this name, so it survives a clear.
	 */
	private static final String JOURNAL_FILE = "journal";
	/**
	 * Bounds used by calculateDiskCacheSize: its result is clamped into the range 5 MB to 50 MB.
	 */
	private static int MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024;// 5M
	private static int MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024;// 50M
	/**
	 * Source kinds that creatorRequest switches on to pick a Picasso load overload.
	 */
	static final int NETWORK = 0;
	static final int FILE = 1;
	static final int ASSETS = 2;
	static final int RESROUCEID = 3;
	static final int URI = 4;
	/**
	 * Set by init(Context); the displayImage overloads and the success callback read it, and with
	 * it null most display paths throw.
	 */
	static Context mContext;
	/**
	 * Holds the OkHttp disk cache and is what getCacheSize and clearCache scan; init(Context) sets
	 * it to a subfolder named by the current date.
	 */
	public static File  cacheDir;

	/**
	 * 初始化图片加载器
	 * 
	 * @param context
	 */
	public static void init(Context context) {
		mContext=context;
		// Set before createDownloader runs, so the downloader caches into this dated folder and
		// the createCacheDir fallback is skipped.
		cacheDir = new File(Buy5CacheConfig.getInstance()
				.getCacheBitmapExternalDir(),TimeUtils.getCurrentDate());
		Picasso.Builder builder = new Picasso.Builder(context);
		builder.downloader(createDownloader(context));
		// Later Picasso.with calls return this instance; Picasso throws if a singleton was already
		// set, so init may run only once.
		Picasso.setSingletonInstance(builder.build());
	}

	/**
	 * Takes a caller-built Picasso; it sets neither mContext nor cacheDir, so the displayImage
	 * overloads and the cache methods still depend on init(Context).
	 */
	public static void init(Picasso.Builder builder) {
		if (builder != null)
			Picasso.setSingletonInstance(builder.build());
	}

	/**
	 * 创建默认的Downloader
	 * 
	 * @param context
	 * @return
	 */
	private static Downloader createDownloader(Context context) {
		// The OkHttp downloader is tried only on API 9 and up; a missing OkHttp class is caught
		// and falls through to UrlConnectionDownloader.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			try {
				Class.forName("com.squareup.okhttp.OkHttpClient");
				if (cacheDir == null) {
					cacheDir = createCacheDir(context);
				}
				return new OkHttpDownloader(cacheDir,
						calculateDiskCacheSize(cacheDir));
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		return new UrlConnectionDownloader(context);

	}


	/**
	 * 创建磁盘缓存目录
	 * 
	 * @param context
	 * @return
	 */
	@SuppressLint("NewApi")
	private static File createCacheDir(Context context) {
		// Returns null only when building the path or mkdirs throws.
		File cacheDir = null;
		try {
			String filepath = getBitmapCachePath(context, PICASSO_CACHE);
			cacheDir = new File(filepath);
			if (cacheDir != null && !cacheDir.exists()) {
				cacheDir.mkdirs();
			}
		} catch (Exception e) {
			e.printStackTrace();
			cacheDir = null;
		}
		return cacheDir;
	}

	/**
	 * path to the folder name. If storage card has been
	 * available, path of the cache information are set in the SD card.
	 * Otherwise, are set in the system cache directory.
	 * 
	 * @param context
	 * @return
	 */
	private static String getBitmapCachePath(Context context, String folderName) {
		// Starts from the internal cache dir; a mounted external storage replaces it, with the
		// storage root on API 9 or lower and the app's external cache dir on newer versions when
		// that is non-null.
		String filepath = context.getCacheDir().getAbsolutePath()
				+ File.separatorChar + folderName;
		if (isSDCardAvaliable()) {
			if (Build.VERSION.SDK_INT <= 9)
				filepath = Environment.getExternalStorageDirectory()
						.getAbsolutePath()
						+ File.separatorChar
						+ folderName;
			else if (context.getExternalCacheDir() != null)
				filepath = context.getExternalCacheDir().getAbsolutePath()
						+ File.separatorChar + folderName;
		}
		Log.v("buy5imageloader", "filepath:" + filepath);
		return filepath;
	}

	private static boolean isSDCardAvaliable() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	private static long calculateDiskCacheSize(File dir) {
		// Starts at the minimum, so a StatFs failure still yields 5 MB.
		long size = MIN_DISK_CACHE_SIZE;
		try {
			StatFs statFs = new StatFs(dir.getAbsolutePath());
			// Takes 2% of the volume's total bytes; the long cast keeps the block product from
			// overflowing int. For example, 1,000,000 blocks of 4096 bytes gives 81,920,000, which
			// is capped to 52,428,800.
			size = (long) statFs.getBlockCount() * statFs.getBlockSize() / 50;
			size = Math.min(size, MAX_DISK_CACHE_SIZE);
		} catch (IllegalArgumentException ignored) {
		}
		// Bound inside min/max size for disk cache.
		return Math.max(size, MIN_DISK_CACHE_SIZE);
	}

	/**
	 * Returns an optimal byte size for the memory cache.
	 * 
	 * @param context
	 * @return
	 */
	private static int calculateMemoryCacheSize(Context context) {
		ActivityManager am = getService(context, Context.ACTIVITY_SERVICE);
		boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
		// With memoryClass 64 the result is 64*1024*1024/8 = 8,388,608 bytes; the large class
		// replaces it only for largeHeap apps on API 11 and up.
		int memoryClass = am.getMemoryClass();
		if (largeHeap && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			memoryClass = ActivityManagerHoneycomb.getLargeMemoryClass(am);
		}
		// Target 1/8 of the available heap.
		return 1024 * 1024 * memoryClass / 8;
	}

	/**
	 * The unchecked cast lets the caller assign the service to any type; a wrong type fails at the
	 * assignment with ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T getService(Context context, String service) {
		return (T) context.getSystemService(service);
	}

	/**
	 * Keeps the API 11 getLargeMemoryClass call in its own class, which is reached only behind the
	 * SDK check.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private static class ActivityManagerHoneycomb {
		static int getLargeMemoryClass(ActivityManager activityManager) {
			return activityManager.getLargeMemoryClass();
		}
	}

	/**
	 * -1 selects the default branch: default background color, animated loading placeholder,
	 * default failure image.
	 */
	public static void displayImage(String url, ImageView imageView) {
		displayImage(url, imageView, -1);

	}

	/**
	 * Uses the avatar drawable as both the loading image and the failure image.
	 */
	public static void displayAvatar(String url, ImageView imageView) {
		displayImage(url, imageView, R.drawable.touxiang);
	}

	/**
	 * A positive loadingId is used for both the placeholder and the error image, and the
	 * onloading2 animation switches the view to CENTER_INSIDE; otherwise the defaults apply, and
	 * the default color is skipped for RoundedImageView.
	 */
	public static void displayImage(String url, ImageView imageView, int loadingId) {
		ImageLoaderConfig.Builder builder = new ImageLoaderConfig.Builder();
		if (loadingId > 0) {
			if (loadingId == R.anim.app_anim_image_onloading2) {
				imageView.setScaleType(ScaleType.CENTER_INSIDE);
			}
			builder.setImageOnLoading(loadingId);
			builder.setImageOnFail(loadingId);
		} else {
			// 使用默认的背景颜色, RoundedImageView 除外
			if (!(imageView instanceof RoundedImageView))
				imageView.setBackgroundColor(mContext.getResources().getColor(
						R.color.default_color));
			builder.setImageOnLoading(R.anim.app_anim_image_onloading);
			builder.setImageOnFail(R.drawable.default_loading_background);
		}
		displayImage(url, imageView, builder);
	}

	public static void displayImage(String url, ImageView imageView,
			ImageLoaderConfig.Builder builder) {
		displayImage(url, imageView, builder.build());
	}

	public static void displayImage(String url, ImageView imageView,
			ImageLoaderConfig imageLoaderConfig) {
		// A null or empty URL shows the config's error resource, or the default failure image,
		// without starting a request.
		if (TextUtils.isEmpty(url)) {
			imageView.setImageResource(imageLoaderConfig != null ? imageLoaderConfig
					.getErrorResId() : R.drawable.default_loading_background);
		} else if (url.startsWith("http")) {
			// Any URL starting with "http", so https too, goes through creatorRequest as NETWORK.
			load(mContext, creatorRequest(mContext, Buy5ImageLoader.NETWORK,
					url), imageView, imageLoaderConfig, null);
		} else if (url.startsWith("drawable://")) {
			// A drawable of the app, by its resource id
			load(mContext, Picasso.with(mContext).load(Integer.parseInt(url.substring("drawable://".length()))),
					imageView, imageLoaderConfig, null);
		} else {
			load(mContext, Picasso.with(mContext).load(url), imageView,
					imageLoaderConfig, null);
		}
	}



	/**
	 * Non-empty URLs are always treated as NETWORK here, and the default color background is set
	 * even on a RoundedImageView.
	 */
	public static void displayImage(String url, ImageView imageView,
			ImageLoadingListener onLoadListener) {
		if (TextUtils.isEmpty(url)) {
			imageView.setImageResource(R.drawable.default_loading_background);
		} else {
			ImageLoaderConfig.Builder builder = new ImageLoaderConfig.Builder();
			imageView.setBackgroundColor(mContext.getResources().getColor(
					R.color.default_color));
			builder.setImageOnLoading(R.anim.app_anim_image_onloading);
			builder.setImageOnFail(R.drawable.default_loading_background);
			load(mContext, creatorRequest(mContext, Buy5ImageLoader.NETWORK,
					url), imageView, builder.build(), onLoadListener);
		}
	}

	/**
	 * A null context or url makes creatorRequest return null, and load then throws
	 * IllegalArgumentException.
	 */
	public static void loadImage(Context context, String url, ImageView imageView) {
		load(context, creatorRequest(context, Buy5ImageLoader.NETWORK, url),
				imageView, (ImageLoaderConfig) null, (ImageLoadingListener) null);
	}

	public static void loadImage(Context context, String url,
			ImageView imageView, ImageLoaderConfig imageLoaderConfig) {
		load(context, creatorRequest(context, Buy5ImageLoader.NETWORK, url),
				imageView, imageLoaderConfig, (ImageLoadingListener) null);
	}

	public static void loadImage(Context context, String url,
			ImageView imageView, ImageLoaderConfig imageLoaderConfig,
			ImageLoadingListener onLoadListener) {
		load(context, creatorRequest(context, Buy5ImageLoader.NETWORK, url),
				imageView, imageLoaderConfig, onLoadListener);
	}

	/**
	 * Passes the File through to Picasso's File overload.
	 */
	public static void loadImageFromFile(Context context, File file,
			ImageView imageView, ImageLoaderConfig imageLoaderConfig) {
		load(context, creatorRequest(context, Buy5ImageLoader.FILE, file),
				imageView, imageLoaderConfig, (ImageLoadingListener) null);
	}

	public static void loadImageFromFile(Context context, File file,
			ImageView imageView, ImageLoaderConfig imageLoaderConfig,
			ImageLoadingListener onLoadListener) {
		load(context, creatorRequest(context, Buy5ImageLoader.FILE, file),
				imageView, imageLoaderConfig, onLoadListener);
	}

	public static void loadImageFromAssets(Context context, String fileName,
			ImageView imageView, ImageLoaderConfig imageLoaderConfig,
			ImageLoadingListener onLoadListener) {
		load(context, creatorRequest(context, Buy5ImageLoader.ASSETS, fileName),
				imageView, imageLoaderConfig, onLoadListener);

	}

	/**
	 * resId is boxed to Integer, and creatorRequest casts it back for Picasso's resource overload.
	 */
	public static void loadImageFromRes(Context context, int resId,
			ImageView imageView, ImageLoaderConfig imageLoaderConfig,
			ImageLoadingListener onLoadListener) {
		load(context,
				creatorRequest(context, Buy5ImageLoader.RESROUCEID, resId),
				imageView, imageLoaderConfig, onLoadListener);

	}

	/**
	 * creatorRequest turns the Uri into a string and parses it again.
	 */
	public static void loadImageFromUri(Context context, Uri uri,
			ImageView imageView, ImageLoaderConfig imageLoaderConfig,
			ImageLoadingListener onLoadListener) {
		load(context, creatorRequest(context, Buy5ImageLoader.URI, uri),
				imageView, imageLoaderConfig, onLoadListener);

	}

	/**
	 * Blocking call: Picasso's get() throws when called on the main thread; an IOException yields
	 * null.
	 */
	public static Bitmap getBitmap(Context context, String uri) {
		if (context == null || uri == null) {
			throw new IllegalArgumentException("context and uri can't be null");
		}
		Bitmap bitmap = null;
		try {
			bitmap = Picasso.with(context).load(uri).get();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	/**
	 * Returns null for a null context or source, or for an unknown loaderType, and load rejects
	 * that null.
	 */
	private static RequestCreator creatorRequest(Context context,
			int loaderType, Object loaderCondtion) {
		RequestCreator creator = null;
		if (context == null || loaderCondtion == null) {
			return creator;
		}
		switch (loaderType) {
		case NETWORK:
			creator = Picasso.with(context).load(
					String.valueOf(loaderCondtion));
			break;
		case FILE:
			creator = Picasso.with(context).load((File) loaderCondtion);
			break;
		case ASSETS:
			creator = Picasso.with(context).load(
					"file:///android_asset/" + loaderCondtion);
			break;
		case RESROUCEID:
			creator = Picasso.with(context).load((Integer) loaderCondtion);
			break;
		case URI:
			creator = Picasso.with(context).load(
					Uri.parse(String.valueOf(loaderCondtion)));
			break;
		}
		return creator;
	}

	private static void load(Context context, RequestCreator creator,
			final ImageView imageView, ImageLoaderConfig imageLoaderConfig,
			final ImageLoadingListener onLoadListener) {
		// Any null argument throws before a request is built.
		if (context == null || creator == null || imageView == null)
			throw new IllegalArgumentException(
					"context==null | requestCreator ==null | imageView==null");
		// Each config field is applied only when set; resource ids are used only when positive, so
		// 0 means none.
		if (imageLoaderConfig != null) {
			if (imageLoaderConfig.getTag() != null)
				creator.tag(imageLoaderConfig.getTag());
			if (imageLoaderConfig.getPriority() != null) {
				// Maps the config's own priority enum onto Picasso's Priority.
				switch (imageLoaderConfig.getPriority()) {
				case HIGH:
					creator.priority(Priority.HIGH);
					break;
				case NORMAL:
					creator.priority(Priority.NORMAL);
					break;
				case LOW:
					creator.priority(Priority.LOW);
					break;
				}
			}
			if (imageLoaderConfig.getDecodingOptions() != null)
				creator.config(imageLoaderConfig.getDecodingOptions());
			if (imageLoaderConfig.getErrorResId() > 0)
				creator.error(imageLoaderConfig.getErrorResId());
			if (imageLoaderConfig.getDefResId() > 0)
				creator.placeholder(imageLoaderConfig.getDefResId());
			if (imageLoaderConfig.isNoFade()) {
				creator.noFade();
			}
			if (imageLoaderConfig.getImageSize() != null) {
				creator.resize(imageLoaderConfig.getImageSize().getTargetWidth(),
						imageLoaderConfig.getImageSize().getTargetHeight());
				// Resize scale type 1 means centerInside and 2 means centerCrop; any other value
				// leaves Picasso's plain resize.
				if (imageLoaderConfig.getImageSize().getResizeScaleType() == 1) {
					creator.centerInside();
				} else if (imageLoaderConfig.getImageSize()
						.getResizeScaleType() == 2) {
					creator.centerCrop();
				}
			}
		}
		// On success a RoundedImageView gets a transparent background and CENTER_CROP, replacing
		// the placeholder color set earlier; both outcomes are passed to the optional listener.
		creator.into(imageView, new Callback() {
			@Override
			public void onSuccess() {
				if (imageView instanceof RoundedImageView) {
					imageView.setBackgroundColor(mContext.getResources().getColor(
							R.color.transparent));
					imageView.setScaleType(ScaleType.CENTER_CROP);
				}
				if (onLoadListener != null)
					onLoadListener.onSuccess();
			}

			@Override
			public void onError() {
				if (onLoadListener != null)
					onLoadListener.onError();

			}
		});
	}

	/**
	 * Cancels every pending Picasso request tagged with this tag, as set through the config's tag
	 * in load.
	 */
	public static void cancleByTag(Context context, Object tag) {
		if (context == null || tag == null)
			throw new IllegalArgumentException("context==null |  tag==null");
		Picasso.with(context).cancelTag(tag);
	}
	
	/**
	 * Sums the lengths of plain files directly in cacheDir; subfolders are not counted, and it
	 * returns 0 when the folder is missing.
	 */
	public synchronized static long getCacheSize(){
		long size=0;
		if(cacheDir!=null&&cacheDir.exists()){
			File[] files=cacheDir.listFiles();
			if(files!=null&&files.length>0){
				for(File file:files){
					if(file.isFile()){
						size+=file.length();
					}
				}
			}
		}
		return size;
	}
	
	/**
	 * Deletes every entry directly in cacheDir except the journal; failed deletes are ignored, and
	 * a non-empty subfolder stays because File.delete fails on it.
	 */
	public static void clearCache(){
		if(cacheDir!=null&&cacheDir.exists()){
			File[] files=cacheDir.listFiles();
			if(files!=null&&files.length>0){
				for(File file:files){
					if(!file.getName().equals(JOURNAL_FILE) ){
						file.delete();
					}
				}
			}
		}
	}

}
