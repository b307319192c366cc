/*
 * Shows the photos picked for a post in a swipeable full-screen pager and lets one be deleted. The
 * list of local paths and the starting index come from the intent. One PhotoView page is built per
 * path and loaded from the file without caching. Deleting removes the current photo, broadcasts
 * its index to the editor so it can drop the same item, and closes the screen. Bitmaps are
 * recycled when back is pressed.
 */
package com.briletra.app.Topic.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletra.a.Home.common.Constants;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.LoadingProgressAnim;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;
import uk.co.senab.photoview.PhotoView;

import java.util.ArrayList;

public class ImageScanActivity extends BaseActivity{

	ViewPager pager;
	TextView indexText;
	ImageScanPagerAdapter adapter;
	public Context context;
	/**
	 * Local file paths, one pager page per entry.
	 */
	ArrayList<String>imageList = null;
	LoadingProgressAnim progressDialog;
	private static String TAG = ImageScanActivity.class.getName();
	
	 /**
	  * Index of the page being viewed. It starts from the intent's IMAGE_INDEX.
	  */
	 int currentIndex = 0;
	
	
	private void loadExtras(){
		Bundle extras = getIntent().getExtras();
		this.imageList = extras.getStringArrayList(Constants.IMAGE_LIST);
	
		
		if ( imageList == null ) finish();
		
		this.currentIndex = extras.getInt(Constants.IMAGE_INDEX);
		Log.d(TAG,"current view position:"+currentIndex);

		
	}
	/**
	 * Runs once the views are bound, so pager and indexText can be used.
	 */
	void initViews(){
		
		this.context = this;
		progressDialog  = LoadingProgressAnim.createDialog(this);
		loadExtras();	
	
		setupPager();
		
	}
	
	//当多张图片时，设置滑动效果
	public void setupPager(){
		adapter = new ImageScanPagerAdapter();
		pager.setAdapter(adapter);
		
		if ( imageList.size() > 1 ){
			// With more than one photo, up to two pages on each side of the current one stay
			// built, the pager jumps to the starting index, and the counter reads like "2/5". A
			// single photo leaves the counter at its layout text.
			pager.setOffscreenPageLimit(2);
			pager.setOnPageChangeListener(new ImageScanPageListener(this));
			pager.setCurrentItem(currentIndex);
			indexText.setText((currentIndex+1)+"/"+imageList.size());
		}
	}
	
	void back(){
		finish();

	}
	private class ImageScanPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return ImageScanActivity.this.imageList == null ? 0 : ImageScanActivity.this.imageList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = createItemView(container,position);
			return view;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			Log.d(TAG, " destory item in container position = "+position);
			container.removeView((View) object);
		}
		
		public View createItemView(ViewGroup  container, int position) {
			PhotoView imageView = new PhotoView(container.getContext());
			Log.d(TAG,"currentViewPosition=======>"+currentIndex);
			Log.d(TAG,"picture path=======>"+imageList.get(currentIndex));
			String url = imageList.get(position).trim();
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					    .imageScaleType(ImageScaleType.EXACTLY)
					    .cacheInMemory(false).cacheOnDisk(false).bitmapConfig(Bitmap.Config.RGB_565)
				        .considerExifParams(true)
					    .build();
			ImageLoader.getInstance().displayImage("file://"+url, imageView, options);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

			// The view itself is the page key, so isViewFromObject compares identity.
			container.addView(imageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			return imageView;
		}


		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
	
	}
	//回收已加载的图片内存
	public void recycleBitmaps(){
		int childCount = pager.getChildCount();
		for ( int i = 0; i < childCount; i ++){
			PhotoView imageView = (PhotoView) pager.getChildAt(i);
			if ( imageView.getDrawable() != null ){
				BitmapDrawable btimapDrawable = ((BitmapDrawable) imageView.getDrawable());
				Bitmap b = btimapDrawable.getBitmap();
				b.recycle();
				imageView.setImageDrawable(null);
			}
		}
	}
	//删除图片
	void delete(){
		Log.i(TAG, currentIndex+"");
		// The broadcast carries the index the photo had, so the editor removes that very item;
		// deleting the first of 3 images shows "1/2" and broadcasts position 0.
		if (currentIndex == imageList.size()&&imageList.size()>0) {
			currentIndex--;
		}
		int position = currentIndex;
		imageList.remove(position);
		if(currentIndex == imageList.size()){currentIndex--;}
		adapter.notifyDataSetChanged();
		if(currentIndex< imageList.size())
		indexText.setText((currentIndex+1)+"/"+imageList.size());	
		else {
			currentIndex = imageList.size();
			indexText.setText((currentIndex+1)+"/"+imageList.size());	
		}
		Intent intent = new Intent();
		intent.setAction(Constants.DYNAMICACTION);
		intent.putExtra("position", position);
		// The broadcast goes out before finish, so the editor receives the removal while it is
		// stopped underneath.
		sendBroadcast(intent);
		finish();
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		
		int keyCode = event.getKeyCode() ;
		
		
		if ( keyCode == KeyEvent.KEYCODE_BACK ){
			if ( event.getAction() == KeyEvent.ACTION_DOWN){
				Log.d(TAG, " destory item in back pressed");
				recycleBitmaps();
				
			}
		}
		
		return super.dispatchKeyEvent(event);
		
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("发帖时图片浏览页");
		MobclickAgent.onPause(this);
	}

	

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("发帖时图片浏览页");
		MobclickAgent.onResume(this);
	}

	

}
