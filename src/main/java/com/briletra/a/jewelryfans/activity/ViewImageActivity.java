/*
 * Full-screen gallery that pages through a list of image paths passed in the launching intent,
 * starting at a given index. onCreate reads the extras in loadData, then findViews wires a
 * ViewPager to an inner adapter that builds one zoomable PhotoView per page and loads its image
 * asynchronously through the shared ImageLoader while a loading dialog shows. The "n/total" label
 * and page tracking are set up only when there is more than one image. Leaving by the back key or
 * by tapping an image first recycles the bitmaps of the pages currently attached to the pager.
 */
package com.briletra.a.jewelryfans.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletra.a.common.LoadingProgressAnim;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.jewelryfans.utils.Constants;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener;

import java.util.ArrayList;

public class ViewImageActivity extends Activity {
	/**
	 * Log tag used by the debug messages of both the activity and its adapter.
	 */
	static String TAG = ViewImageActivity.class.getName();
	/**
	 * Set to this activity in onCreate; the tap listener casts it back to Activity to finish it.
	 */
	public Context mContext;
	private ViewPager mViewPager;
	TextView mTextViewCurrentViewPosition;
	ArrayList<String> imagePathList = null;
	/**
	 * Zero-based index of the page being shown, seeded from the intent and updated on each page
	 * selection.
	 */
	int currentViewPosition = 0;
	 /**
	  * Created in onCreate before findViews, so it exists by the time the adapter's loading
	  * listener calls show or dismiss.
	  */
	 LoadingProgressAnim loadingProgressAnim;

	/**
	 * Reads the image list and start index from the intent extras; a missing list finishes the
	 * activity.
	 */
	private void loadData() {
		Bundle bundle = this.getIntent().getExtras();
		imagePathList = bundle
				.getStringArrayList(Constants.TAG_VIEW_IMAGE_LIST);
		if (imagePathList == null) {
			finish();
		}
		// Bundle.getInt yields 0 when the index extra is absent, so the gallery then opens on the
		// first image.
		currentViewPosition = bundle.getInt(Constants.TAG_VIEW_IMAGE_INDEX);
		Log.d(TAG, "current view position:" + currentViewPosition);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the ACTION_DOWN half of a back press recycles, so it runs once per press rather
		// than again on key up; the event is still passed on so normal back handling closes the
		// activity.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			Log.d(TAG, " destory item in back pressed");
			recycleBitmap();
		}
		return super.dispatchKeyEvent(event);
	}

	public void findViews() {
		mViewPager = (ViewPager) findViewById(R.id.image_view_vp);
		mTextViewCurrentViewPosition = (TextView) findViewById(R.id.image_which);
		mViewPager.setAdapter(new SamplePagerAdapter());
		// With a single image the label is left untouched and no page listener is registered.
		if (imagePathList != null && imagePathList.size() > 1){
			// Keeps two pages on each side alive, so up to five PhotoViews can be attached and
			// later recycled together.
			mViewPager.setOffscreenPageLimit(2);
			mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				
				@Override
				public void onPageSelected(int position) {
					currentViewPosition = position;
					// Shows a one-based position, e.g. position 2 of 5 images displays "3/5".
					mTextViewCurrentViewPosition.setText((currentViewPosition+1) + "/"
							+ imagePathList.size());
				}
				
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				}
				
				@Override
				public void onPageScrollStateChanged(int state) {
				}
			});
			// Jumps to the start index; the label is also set directly below, so it is right even
			// when the start page is already current and no selection event fires.
			mViewPager.setCurrentItem(currentViewPosition);
			mTextViewCurrentViewPosition.setText((currentViewPosition+1) + "/"
					+ imagePathList.size());
		}
	}

	/**
	 * Supplies one PhotoView per image path; the ViewPager creates and removes pages as the user
	 * swipes.
	 */
	class SamplePagerAdapter extends PagerAdapter {

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			Log.d(TAG, " destory item in container position = " + position);
			// The object is the PhotoView returned by instantiateItem, so it can be removed from
			// the container directly.
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return imagePathList == null ? 0 : imagePathList.size();
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			PhotoView photoView = new PhotoView(container.getContext());

			Log.d(TAG, "currentViewPosition=======>" + currentViewPosition);

			Log.d(TAG, "picture path=======>"
					+ imagePathList.get(currentViewPosition));
			// Paths are trimmed before loading so surrounding whitespace does not end up in the
			// URI.
			String picture_path = imagePathList.get(position).trim();

			ImageLoader.getInstance().displayImage(picture_path, photoView,
					new ImageLoadingListener() {

						@Override
						public void onLoadingStarted(String imageUri, View view) {
							// All pages share one loading dialog, so neighbouring pages loaded
							// offscreen also show and dismiss it.
							loadingProgressAnim.show();
						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {
							dismissLoadingDialog();
						}

						@Override
						public void onLoadingComplete(String imageUri, View view,
								Bitmap loadedImage) {
							dismissLoadingDialog();
						}

						@Override
						public void onLoadingCancelled(String imageUri, View view) {
							dismissLoadingDialog();
						}

						// Any exception thrown while dismissing is caught and logged rather than
						// propagated into the image loader callback.
						public void dismissLoadingDialog() {
							try {
								loadingProgressAnim.dismiss();
							} catch (Exception e) {
								Log.w("View Image",
										"dismiss dialog exception = "
												+ e.toString());
							}
						}

					});

			photoView.setOnViewTapListener(new OnViewTapListener() {

				@Override
				public void onViewTap(View view, float x, float y) {
					Log.d(TAG, " destory item in view tap");
					recycleBitmap();
					((Activity) mContext).finish();
				}

			});
			photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

			// Now just add PhotoView to ViewPager and return it
			container.addView(photoView, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			return photoView;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Pages are keyed by the view itself, matching the PhotoView returned from
			// instantiateItem.
			return view == object;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be requested before setContentView to take effect.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.image_view);
		mContext = ViewImageActivity.this;
		loadingProgressAnim = LoadingProgressAnim.createDialog(this);
		// loadData has to run before findViews, which sizes the adapter and the label from
		// imagePathList.
		loadData();
		findViews();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Page name reported to the analytics agent, paired with the onPageStart call in onResume.
		MobclickAgent.onPageEnd("图片List滑动页");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("图片List滑动页");
		MobclickAgent.onResume(this);
	}

	/**
	 * Recycles the bitmap of each page view currently attached to the pager and clears its
	 * drawable so the view no longer draws the recycled bitmap; every child is cast to PhotoView
	 * and its drawable to BitmapDrawable.
	 */
	public void recycleBitmap(){
		int childCount = mViewPager.getChildCount();
		for (int i = 0; i < childCount; i++) {
			PhotoView imageView = (PhotoView) mViewPager.getChildAt(i);
			if (imageView.getDrawable() != null){
				((BitmapDrawable) imageView.getDrawable()).getBitmap()
					.recycle();
				imageView.setImageDrawable(null);
			}
		}
	}
}
