/*
 * Shows the result of a certificate check stored in AppGlobal's CreditCheckResult. On status 0 it
 * fills in the score, message, name, qualification image and a two-column field table; on any
 * other status it shows only the failure section. The scan image is loaded by ImageLoader, or by
 * getResultImg when a referer is given, and that fetch delivers its bitmap to onGetResultImg.
 * Tapping the scan zooms a second PhotoView out of it. scanImage or the back key animate the zoom
 * back to the same saved Info, and the translate button switches the table between the original
 * and translated lists.
 */
package com.briletra.a.Certificate.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.util.IntentUtils;
import com.briletra.a.common.AppGlobal;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.CreditCheckResult;
import com.briletra.a.tryin.view.Info;
import com.briletra.a.tryin.view.PhotoView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.umeng.analytics.MobclickAgent;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("deprecation")
public class CertificateQueryResultActivity extends BaseActivity {

	static String TAG = CertificateQueryResultActivity.class.getName();

	LinearLayout origCertContent;

	TextView cert_result_text;

	// 证书扫描件
	PhotoView certResultImg;

	ImageView qualificationImg;

	View segLine1;

	PhotoView mImg2;
	
	LinearLayout firstSection;
	
	LinearLayout failure_section;

	TextView certNameText;

	/**
	 * Bounds of the scan image saved by click; scanImage and onBackPressed animate the zoom view
	 * back to them, so click must run first.
	 */
	Info mRectF;
	RelativeLayout thirdSection;
	RelativeLayout secondSection;
	
	ImageButton translateBtn;

	TextView certScore;
	TextView mTvRight;
	
	ScrollView scrollView;

	/**
	 * 当前是否显示原始证书信息
	 */
	private boolean isShowingTable = true;

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("检验结果页");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("检验结果页");
		MobclickAgent.onResume(this);
	}

	void gotoHelper() {
		Util.goToHelper(this);
	}

	void onInit() {
		MobclickAgent.onEvent(getApplicationContext(), "C_SUCC");
		scrollView.setVerticalScrollBarEnabled(false);
		CreditCheckResult result = AppGlobal.getInstance()
				.getCreditCheckResult();
		
		if(result!=null){
			// Status 0 is the success branch; any other value hides every result section and shows
			// only the failure section.
			if(result.getStatus() == 0){
				certScore.setText(String.valueOf(result.getScore()));
				cert_result_text.setText(Html.fromHtml(result.getMsg()));
				certNameText.setText(String.valueOf(result.getCert_name()));
				
				// A null or empty URL hides the scan view. Otherwise the view's current drawable
				// is cast to AnimationDrawable and started as a loading placeholder, so the layout
				// must supply one.
				if(result.getImg_url() == null || result.getImg_url().length() == 0){
					certResultImg.setVisibility(View.GONE);
				}else{
					((AnimationDrawable)certResultImg.getDrawable()).start();
					// A non-null referer routes the fetch through getResultImg, which sends it as
					// a header. Otherwise ImageLoader fills both the scan view and the zoom view
					// from the same URL.
					if(result.getImg_referer() !=null){
						getResultImg(result.getImg_url(), result.getImg_referer());
					}else {
						ImageLoader.getInstance().displayImage(result.getImg_url(),
								certResultImg, new SimpleImageLoadingListener() {
									@Override
									public void onLoadingComplete(
											String imageUri, View view,
											Bitmap loadedImage) {
										Log.d(TAG, " loading img complete ");								
										// FIT_CENTER is applied only after loading completes, so
										// the placeholder keeps the layout's scale type until
										// then.
										certResultImg
												.setScaleType(ImageView.ScaleType.FIT_CENTER);
									}
								});  
	
						ImageLoader.getInstance().displayImage(result.getImg_url(), mImg2);
					}

				} 
				ImageLoader.getInstance().displayImage(result.getQualification(),
						qualificationImg);  
				if(result.getShow_table()!=null){
					isShowingTable = true;
					showTable(result.getShow_table());
				}
				
				if(result.getShow_translate_table() != null){
					translateBtn.setVisibility(View.VISIBLE);
				}else{
					translateBtn.setVisibility(View.GONE);
				}
				
			}else{
				failure_section.setVisibility(View.VISIBLE);
				segLine1.setVisibility(View.GONE);
				firstSection.setVisibility(View.GONE);
				secondSection.setVisibility(View.GONE);	
				thirdSection.setVisibility(View.GONE);
				
				
			}
		}
	

	}

	/**
	 * Rebuilds origCertContent from a flat list read as name/value pairs. Even positions inflate a
	 * row holding the name, odd positions set its value and add it, and every second row is
	 * shaded. For [A, 1, B, 2, C], rows A:1 (plain) and B:2 (shaded) are added, and C's row is
	 * never added. A null or empty list leaves the container empty.
	 */
	private void showTable(List<String> list){
		origCertContent.removeAllViews();
		if (list == null) {
			return;
		}
		int index = 0, fieldCounter = 0;
		RelativeLayout showTableLayout = null;
		for (Iterator it = list.iterator(); it.hasNext();) {
			String item = (String) it.next();
			if (index % 2 == 0) {
				showTableLayout = (RelativeLayout) getLayoutInflater().inflate(
						R.layout.show_table_layout, null);
				((TextView) showTableLayout.findViewById(R.id.field_name))
						.setText(item);
				++fieldCounter;
				if(fieldCounter%2==0){
					showTableLayout.setBackgroundColor(getResources().getColor(R.color.cert_table_background));
				}
			} else {
				((TextView) showTableLayout.findViewById(R.id.value_name))
						.setText(item);
				origCertContent.addView(showTableLayout);
				showTableLayout = null;
			}
			++index;
		}
	}
	
	public void startOrgiScoreUrl() {
		Intent intent = new Intent(this, AuthOrgListPageActivity_.class);
		IntentUtils.startActivity(this, intent);
	}

	/**
	 * Hides the scroll view and grows the zoom view out of the scan image's current bounds,
	 * keeping those bounds for the reverse animation.
	 */
	void click() {
		scrollView.setVisibility(View.GONE);
		mImg2.setVisibility(View.VISIBLE);
		mRectF = certResultImg.getInfo();
		mImg2.animaFrom(mRectF);
		mImg2.enable();
	}

	/**
	 * Animates the zoom back to mRectF, and only when that ends hides the zoom view and restores
	 * the scroll view.
	 */
	void scanImage() {
		mImg2.animaTo(mRectF, new Runnable() {
			@Override
			public void run() {
				mImg2.setVisibility(View.GONE);
				scrollView.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Blocking GET with a 5-second connect timeout and the referer header. A 200 response is
	 * decoded into a bitmap; any other code or any exception passes null on. The connection is
	 * closed in finally either way, and because this does network I/O it must run off the main
	 * thread.
	 */
	void getResultImg(String imgUrl, final String imgReferer) {
		HttpURLConnection conn = null;
		URL url = null;

		try {
			url = new URL(imgUrl);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(5000);
			conn.setRequestProperty("referer", imgReferer);
			conn.getInputStream();

			if (conn.getResponseCode() == 200) {
				Bitmap bitmap = BitmapFactory.decodeStream(conn
						.getInputStream());
				onGetResultImg(bitmap);
			} else {
				onGetResultImg(null);
			}
		} catch (Exception e) {
			onGetResultImg(null);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * A null bitmap, including one BitmapFactory could not decode, leaves the placeholder in
	 * place.
	 */
	void onGetResultImg(Bitmap bitmap) {
		if (bitmap != null) {
			certResultImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
			certResultImg.setImageBitmap(bitmap);
		}
	}

	void onBackBtn() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() { // 回退事件
		// While the zoom view is showing, back closes it the same way scanImage does instead of
		// leaving the activity.
		if (mImg2.getVisibility() == View.VISIBLE) {
			mImg2.animaTo(mRectF, new Runnable() {
				@Override
				public void run() {
					mImg2.setVisibility(View.GONE);
					scrollView.setVisibility(View.VISIBLE);
				}
			});
		} else
			super.onBackPressed();
	}

	void onTranslateClicked() {
		CreditCheckResult result = AppGlobal.getInstance()
				.getCreditCheckResult();
		// Each tap switches between the translated and original lists, and isShowingTable records
		// which one is on screen.
		if (isShowingTable) {
			isShowingTable = false;
			showTable(result.getShow_translate_table());
		} else {
			isShowingTable = true;
			showTable(result.getShow_table());
		}
	}
}
