/*
 * Shows a try-on screen where a product image, chosen from a paged horizontal list fetched from
 * the server, lies over the user's photo, and the photo is also rendered into two filtered
 * variants. onCreate reads the photo path and optional good_id, then runs getViews, setListeners
 * and initViews in that order, since each later step uses fields the earlier one fills; loadData
 * then requests the first page. The server callback inflates a thumbnail for each product that has
 * a try image and wires clicks that swap the overlay and record sel_good_id. Pressing next
 * snapshots the composed view to screen.png under url and opens the save screen with the selected
 * good id.
 */
package com.briletra.a.tryin.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.http.AsyncHttpRequest;
import com.android.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.bean.Good;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.GoodsListResult;
import com.briletra.a.tryin.camera.ActivityCapture;
import jp.co.cyberagent.android.gpuimage.GPUImageBilateralFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import com.briletra.a.tryin.gpuimage.GPUImageFilterTools;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import com.briletra.a.tryin.gpuimage.GPUImageView;
import com.briletra.a.tryin.util.BitmapUtil;
import com.briletra.a.tryin.util.FileUtil;
import com.briletra.a.tryin.view.HorizontalScrollViewCustom;
import com.briletra.a.tryin.view.TouchImageView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 进入后默认选中第一个产品
 */
public class ActivityTryIn extends Activity implements View.OnClickListener {

	// 提供几个参数
	private static final String KImagePath = "image_path";
	/**
	 * Path of the photo from the "image_path" extra; initViews decodes it into bitmap.
	 */
	private String imagePath = "";
	/**
	 * -1 when the launching intent has no good_id; otherwise it is sent as a request parameter and
	 * passed back to the capture screen.
	 */
	private int good_id;
	
	/**
	 * Decoded user photo: source for the GPU filters and size of the saved filtered images;
	 * recycled in onDestroy.
	 */
	public Bitmap bitmap;
	/**
	 * Reassigned for every filter built, so it ends up holding the last filter added.
	 */
	GPUImageFilter mFilter;
	private GPUImageFilterTools.FilterAdjuster mFilterAdjuster;
	/**
	 * Directory FileUtil.getRootPath() + "/images/", where original.jpg, screen.png and the
	 * filtered files are read or written.
	 */
	String url;
	ImageView image;

	private TextView tv_head_left;
	private TextView tv_head_title;
	private TextView tv_next;
	private ImageView iv_head_right;

	/**
	 * Overlay view for the product image; loadImage sets its bitmap and initViews gives its
	 * starting matrix.
	 */
	TouchImageView myIv;
	private ImageView iv;
	/**
	 * iv shows the unfiltered photo, iv1 and iv2 the two filtered versions; each acts as a tab for
	 * the large image.
	 */
	ImageView iv1;
	ImageView iv2;

	/**
	 * Each child is a FrameLayout from item_try_in_good whose child 0 is the cover and child 1 the
	 * selection mark; the click handler depends on that order.
	 */
	LinearLayout ll_good_list;
	private RelativeLayout ll_content;
	HorizontalScrollViewCustom scrollViewCustom;

	GPUImageView mGPUImage;

	/**
	 * Underlines for the three tabs; the handlers keep exactly one visible, matching the picture
	 * shown in image.
	 */
	View v_line;
	View v_line1;
	View v_line2;
	
	private TextView tv_show;

	/**
	 * Stays -1 until a product is chosen; onSuccess auto-selects only while it is still -1, so
	 * later pages never replace the user's choice.
	 */
	int sel_good_id = -1;// 默认选中项

	/**
	 * 设置商品图片的点击监听
	 */
	final void imageViewSetListeners(final ImageView imageView, final ImageView mark, final Good g){
		// Clicking hides every item's mark and then shows this one, so at most one mark is
		// visible. Inside the loop, mark is each child's index-1 view; after the loop it is again
		// this item's own mark parameter.
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//把所有的遮罩全隐藏掉,然后显示自己的
				for(int i=0; i<ll_good_list.getChildCount(); i++){
					FrameLayout fl = (FrameLayout)ll_good_list.getChildAt(i);
					View mark = fl.getChildAt(1);
					mark.setVisibility(View.GONE);
				}
				mark.setVisibility(View.VISIBLE);
				
				loadImage(g.getTryimage(), false);
				sel_good_id = g.getGood_id();
			}
		});
	}
	/**
	 * Sets isLoadingData and shows the dialog; both are cleared in either listener callback, and
	 * the scroll-edge handler checks the flag so only one page request runs at a time.
	 */
	final void loadData() {
		isLoadingData = true;
		LoadingDialog.getInstance(ActivityTryIn.this).show();
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", page + "");
		if (good_id != -1) {
			params.put("good_id", good_id + "");
		}
		AsyncHttpRequest.onPostRequestWithoutCache(ActivityTryIn.this, Buy5Interface.GOODS_TRY_URL, params, responseListener, GoodsListResult.class);
	}
	/**
	 * Starts at 1 and grows only after a response with at least one good, so an empty or failed
	 * page is asked for again on the next scroll to the edge.
	 */
	int page = 1;
	boolean isLoadingData;
	protected PostResponseListener<GoodsListResult> responseListener = new PostResponseListener<GoodsListResult>() {
		@Override
		public void onFailure(String msg) {
			LoadingDialog.getInstance(ActivityTryIn.this).dismiss();
			Util.firstLogin(ActivityTryIn.this, msg);
			isLoadingData = false;
		}
		@Override
		public void onSuccess(GoodsListResult result) {
			//取得数据后，把它显示到scrollview中
			if(result.getStatus() == 0){
				List<Good> goods = result.getGoods();
				if(goods != null && goods.size() > 0){

					for(int i=0; i<goods.size(); i++){
						Good g = goods.get(i);
						// Goods without a try image get no thumbnail. If index 0 is skipped this
						// way, nothing on that page is preselected.
						if(TextUtils.isEmpty(g.getTryimage())){
							continue;
						}
						
						// These locals shadow the iv1 and iv2 fields.
						FrameLayout f = (FrameLayout)View.inflate(ActivityTryIn.this, R.layout.item_try_in_good, null);
						ImageView iv1 = (ImageView)f.getChildAt(0);
						ImageView iv2 = (ImageView)f.getChildAt(1);
						ImageLoader.getInstance().displayImage(g.getCover(), iv1);
						if(sel_good_id == -1 && i == 0){
							sel_good_id = g.getGood_id();
							iv2.setVisibility(View.VISIBLE);	//把第一个显示好，加载图片
							loadImage(g.getTryimage(), false);
						}
						imageViewSetListeners(iv1, iv2, g);

						
						ll_good_list.addView(f);
					}
					page++;
				}
			}
			isLoadingData = false;
			LoadingDialog.getInstance(ActivityTryIn.this).dismiss();

		}
	};
	
	/**
	 * 试戴的时候加载图片
	 */
	final void loadImage(String url, boolean isSmall) {
		ImageSize size = null;
		
		if (!isSmall) {
			size = new ImageSize(Util.dip2px(this, 150), Util.dip2px(this, 150));
		}else{
			size = new ImageSize(Util.dip2px(this, 60), Util.dip2px(this, 60));
		}
		
		ImageLoader.getInstance().loadImage(url, size, new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				LoadingDialog.getInstance(ActivityTryIn.this).showWithMessage(
						"正在加载...");
			}

			@Override
			public void onLoadingFailed(String imageUri, View view,
					FailReason failReason) {
				LoadingDialog.getInstance(ActivityTryIn.this).dismiss();
				ToastUtils.show(ActivityTryIn.this, "网络有误，加载图片失败...");
				// Clears the overlay so the previous product is not left showing after a failed
				// load.
				myIv.setImageBitmap(null);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view,
					Bitmap loadedImage) {
				myIv.setImageBitmap(loadedImage);

				LoadingDialog.getInstance(ActivityTryIn.this).dismiss();
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {

			}
		});
	}

	/**
	 * 设置效果
	 */
	private void setFilter() {
		// Renders twice in sequence. First gamma plus bilateral is saved as filter1.jpg; then,
		// inside that save's callback, tone curve plus bilateral is saved as filter2.jpg. The
		// second filter is set only after the first save reports back, and the GPU view is hidden
		// when both are done.
		List<GPUImageFilter> filters = new LinkedList<GPUImageFilter>();
		mFilter = new GPUImageGammaFilter(0.7f);
		filters.add(mFilter); // 提亮
		mFilter = new GPUImageBilateralFilter(14);
		filters.add(mFilter); // 磨皮

		GPUImageFilterGroup group = new GPUImageFilterGroup(filters);
		mGPUImage.setFilter(group);
		mGPUImage.saveToPictures("images", "filter1.jpg",
				bitmap.getWidth(), bitmap.getHeight(),
				new GPUImageView.OnPictureSavedListener() {

					@Override
					public void onPictureSaved(Uri uri) {
						// Reads the result back from url plus the file name rather than from the
						// returned Uri.
						Bitmap bmp = BitmapFactory.decodeFile(url
								+ "filter1.jpg");
						iv1.setImageBitmap(bmp);
						mGPUImage.requestRender();
						List<GPUImageFilter> filters = new LinkedList<GPUImageFilter>();
						mFilter = new GPUImageToneCurveFilter();
						((GPUImageToneCurveFilter) mFilter)
								.setFromCurveFileInputStream(getResources()
										.openRawResource(R.raw.tone_cuver_sample));
						filters.add(mFilter); // tonecurve

						mFilter = new GPUImageBilateralFilter(14);
						filters.add(mFilter);
						GPUImageFilterGroup group = new GPUImageFilterGroup(
								filters);

						mGPUImage.setFilter(group);
						mGPUImage.saveToPictures("images", "filter2.jpg",
								bitmap.getWidth(), bitmap.getHeight(),
								new GPUImageView.OnPictureSavedListener() {

									@Override
									public void onPictureSaved(Uri uri) {
										Bitmap bmp = BitmapFactory
												.decodeFile(url + "filter2.jpg");
										iv2.setImageBitmap(bmp);
										mGPUImage.setVisibility(View.INVISIBLE);
									}
								});
					}
				});

		iv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				image.setImageBitmap(bitmap);
				v_line.setVisibility(View.VISIBLE);
				v_line1.setVisibility(View.INVISIBLE);
				v_line2.setVisibility(View.INVISIBLE);
			}
		});
		iv1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The filtered file is decoded again on every click instead of being kept in
				// memory.
				Bitmap bmp1 = BitmapFactory.decodeFile(url + "filter1.jpg");
				image.setImageBitmap(bmp1);
				v_line1.setVisibility(View.VISIBLE);
				v_line.setVisibility(View.INVISIBLE);
				v_line2.setVisibility(View.INVISIBLE);
			}
		});
		iv2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bitmap bmp2 = BitmapFactory.decodeFile(url + "filter2.jpg");
				image.setImageBitmap(bmp2);
				v_line2.setVisibility(View.VISIBLE);
				v_line1.setVisibility(View.INVISIBLE);
				v_line.setVisibility(View.INVISIBLE);
			}
		});
	}

	protected void getViews() {
		image = (ImageView) findViewById(R.id.iv_image);
		myIv = (TouchImageView) findViewById(R.id.img);

		tv_head_left = (TextView) findViewById(R.id.tv_head_left);
		tv_head_title = (TextView) findViewById(R.id.tv_head_title);
		tv_next = (TextView) findViewById(R.id.tv_next);
		iv_head_right = (ImageView) findViewById(R.id.iv_head_right);

		iv = (ImageView) findViewById(R.id.iv);
		iv1 = (ImageView) findViewById(R.id.iv1);
		iv2 = (ImageView) findViewById(R.id.iv2);
		ll_good_list = (LinearLayout) findViewById(R.id.ll_good_list);
		ll_content = (RelativeLayout) findViewById(R.id.ll_content);
		scrollViewCustom = (HorizontalScrollViewCustom) findViewById(R.id.scroll_view);

		mGPUImage = (GPUImageView) findViewById(R.id.image);
		v_line = findViewById(R.id.v_line);
		v_line1 = findViewById(R.id.v_line1);
		v_line2 = findViewById(R.id.v_line2);
		
		tv_show = (TextView) findViewById(R.id.tv_show);

	}

	/**
	 * Needs imagePath and url set and getViews already run, because it uses the decoded bitmap and
	 * the looked-up views.
	 */
	protected void initViews() {
		tv_head_left.setVisibility(View.VISIBLE);
		tv_head_title.setText("试戴产品");

		bitmap = BitmapUtil.loadBitmap(imagePath);
		mGPUImage.setImage(bitmap);

		image.setImageBitmap(bitmap); // 设置叠加图片
		iv.setImageBitmap(bitmap);
		v_line.setVisibility(View.VISIBLE);
		v_line1.setVisibility(View.INVISIBLE);
		v_line2.setVisibility(View.INVISIBLE);

		// Writes the photo as a JPEG at quality 100, creating the parent directories and file if
		// they are missing; an IOException is only logged.
		File file = new File(url + "original.jpg"); // 生成原图片
		if (file.exists()) {
			BitmapUtil.saveBitmap2file(bitmap, file,
					Bitmap.CompressFormat.JPEG, 100);
		} else {
			try {
				if (!file.getParentFile().exists()) {
					file.getParentFile().mkdirs();
					file.createNewFile();
				} else {
					file.createNewFile();
				}
				BitmapUtil.saveBitmap2file(bitmap, file,
						Bitmap.CompressFormat.JPEG, 100);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// 前面三张图片效果
		setFilter();


		// The scale is applied first and the translation after it, so the offset is not halved.
		// For example, image point (100,100) lands at (50 + x, 50 + y), with x and y being 85dp
		// and 180dp in pixels. The same matrix goes to the view's image matrix and to setMatrix.
		Matrix matrix = new Matrix();
		float x = Util.dip2px(this, 85);
		float y = Util.dip2px(this, 180);
		matrix.setScale(0.5f, 0.5f);
		matrix.postTranslate(x, y);
		myIv.setImageMatrix(matrix);
		myIv.setMatrix(matrix);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 2014 matches the request code used when opening the save screen from onClick; if that
		// screen returns isClose=true, this screen closes too.
		if (requestCode == 2014	&& resultCode == RESULT_OK) {
			if (data != null) {
				boolean isClose = data.getBooleanExtra("isClose", false);
				if (isClose) {
					finish();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_next: // 下一步
			// Snapshots cut_view through its drawing cache and crops it with cropPhotoImage. The
			// result is written as a PNG at quality 100 to screen.png. A null snapshot only shows
			// a toast and does not navigate.
			View cut_view = findViewById(R.id.cut_view);
			cut_view.setDrawingCacheEnabled(true);
			cut_view.buildDrawingCache();
			
			Bitmap bm = cut_view.getDrawingCache();
			if (bm != null) {

				try {
					File cacheFile = new File(url);
					String cacheFilePath = url + "/screen.png";
					File localFile = new File(cacheFilePath);
					if (!cacheFile.exists()) {
						cacheFile.mkdirs();
					}
					if (!localFile.exists()) {
						localFile.createNewFile();
					}
					FileOutputStream fos = new FileOutputStream(localFile);
					
					//把图片滚动框裁剪掉
					BitmapUtil.cropPhotoImage(bm, this)
							.compress(Bitmap.CompressFormat.PNG, 100, fos);
					fos.flush();
					fos.close();
					cut_view.destroyDrawingCache(); //释放缓存
					
					Intent intent = new Intent(this, TryInSaveActivity_.class);
					intent.putExtra("good_id", sel_good_id);
					startActivityForResult(intent, 2014);
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtils.show(this, "图片保存不成功，请重试！");
				}
			}else{
				ToastUtils.show(this, "图片保存不成功");
			}
			break;
		case R.id.tv_head_left: // 返回拍照页面
			Intent eint = new Intent(ActivityTryIn.this, ActivityCapture.class);
			eint.putExtra("isClose", true);
			// good_id is forwarded only when it is neither -1 nor 0.
			if (good_id != -1 && good_id != 0) {
				eint.putExtra("good_id", good_id);
			}
			startActivity(eint);
			finish();
			break;
		case R.id.iv_head_right:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_try_in);
		if (getIntent() != null) {
			Intent intent = getIntent();
			imagePath = intent.getStringExtra(KImagePath);
			good_id = intent.getIntExtra("good_id", -1);
		}
		url = FileUtil.getRootPath() + "/images/";

		getViews();
		setListeners();
		initViews();
		
		loadData();
		// loadData has only sent its request at this point; the thumbnails are added later, in
		// onSuccess.
		if(ll_good_list != null && ll_good_list.getChildCount() > 0){
			ll_good_list.removeAllViews();
		}
	}

	@Override
	protected void onDestroy() {
		// Frees the photo's pixels; the recycled check keeps recycle from running twice.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Page start and end are paired across onResume and onPause for the analytics page "试戴页".
		MobclickAgent.onPageEnd("试戴页");
		MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("试戴页");
		MobclickAgent.onResume(this);
	}

	protected void setListeners() {
		tv_head_left.setOnClickListener(this);
		iv_head_right.setOnClickListener(this);

		tv_next.setOnClickListener(this);

		// Lifting the finger starts the custom scroller task. Returning false lets the scroll view
		// still handle the touch itself.
		scrollViewCustom.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					scrollViewCustom.startScrollerTask();
					break;
				}
				return false;
			}
		});
		scrollViewCustom.setOnScrollStopListner(new HorizontalScrollViewCustom.OnScrollStopListner() {
			@Override
			public void onScrollToRightEdge() {
				// The flag blocks a second page request while one is in flight; loadData sets it
				// again itself.
				if(!isLoadingData){
					isLoadingData = true;
					loadData();
				}
			}
			@Override
			public void onScrollToMiddle() {}
			@Override
			public void onScrollToLeftEdge() {}
			@Override
			public void onScrollStoped() {}
		});
	}
}
