/*
 * Subclass of CertificateQueryResultActivity that binds its views, attaches click handlers and
 * moves image loading between threads. onCreate registers this activity with a notifier. The later
 * setContentView call fires onViewChanged, which looks up each view, wires clicks to the parent's
 * handlers and then calls onInit. getResultImg runs the parent's network fetch on
 * BackgroundExecutor, and onGetResultImg posts the result back to the main looper, so the parent
 * touches views only on the UI thread. IntentBuilder_ starts this activity from a Context or a
 * support Fragment.
 */
package com.briletra.a.Certificate.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;
import com.briletra.a.tryin.view.PhotoView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CertificateQueryResultActivity_ extends CertificateQueryResultActivity
		implements HasViews, OnViewChangedListener {
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Bound to the main looper so results posted from the background fetch run on the UI thread.
	 */
	private Handler handler_ = new Handler(Looper.getMainLooper());

	public static IntentBuilder_ intent(Context context) {
		return new IntentBuilder_(context);
	}

	public static IntentBuilder_ intent(Fragment supportFragment) {
		return new IntentBuilder_(supportFragment);
	}

	@Override
	public void onCreate(Bundle bundle) {
		// The static notifier is swapped so that init_ registers this activity on this instance's
		// notifier. The previous notifier is restored right after super.onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(bundle);
		super.onCreate(bundle);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Setting the layout here triggers onViewChanged, so every view field stays null until
		// this call.
		setContentView(R.layout.certi_query_result);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		// Android requires window features to be requested before any content is set, which holds
		// because setContentView comes after init_.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Each setContentView variant notifies the listener, so the view fields are looked up
		// again whenever the content is replaced.
		onViewChangedNotifier_.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged((HasViews) this);
	}

	/**
	 * Activity.findViewById became generic in Android 8; this plain form is the one HasViews
	 * (AndroidAnnotations 3.x) declares, so the views bind through it.
	 */
	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	/**
	 * Looks up each view by id and attaches listeners only to views the layout contains. onInit is
	 * called last because it reads the fields bound here.
	 */
	@Override
	public void onViewChanged(HasViews onViewFinder) {
		origCertContent = (LinearLayout) onViewFinder.findViewById(R.id.origCertContent);
		cert_result_text = (TextView) onViewFinder.findViewById(R.id.cert_result_text);
		segLine1 = (View) onViewFinder.findViewById(R.id.seg_line_1);
		mImg2 = (PhotoView) onViewFinder.findViewById(R.id.img2);
		firstSection = (LinearLayout) onViewFinder.findViewById(R.id.first_section);
		failure_section = (LinearLayout) onViewFinder.findViewById(R.id.failure_section);
		certNameText = (TextView) onViewFinder.findViewById(R.id.orgi_name_text);
		qualificationImg = (ImageView) onViewFinder.findViewById(R.id.qualification_img);
		thirdSection = (RelativeLayout) onViewFinder.findViewById(R.id.third_section);
		secondSection = (RelativeLayout) onViewFinder.findViewById(R.id.second_section);
		translateBtn = (ImageButton) onViewFinder.findViewById(R.id.translate);
		certScore = (TextView) onViewFinder.findViewById(R.id.certi_score);
		certResultImg = (PhotoView) onViewFinder.findViewById(R.id.cert_result_img);
		mTvRight = (TextView) onViewFinder.findViewById(R.id.tv_bar_right);
		scrollView = (ScrollView) onViewFinder.findViewById(R.id.scroll_view);
		if (mImg2 != null) {
			mImg2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					scanImage();
				}
			});
		}
		View view_cert_read = onViewFinder.findViewById(R.id.cert_read);
		if (view_cert_read != null) {
			view_cert_read.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					startOrgiScoreUrl();
				}
			});
		}
		if (mTvRight != null) {
			mTvRight.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					gotoHelper();
				}
			});
		}
		if (certResultImg != null) {
			certResultImg.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					click();
				}
			});
		}
		View view_back_btn = onViewFinder.findViewById(R.id.back_title);
		if (view_back_btn != null) {
			view_back_btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					onBackBtn();
				}
			});
		}
		if (translateBtn != null) {
			translateBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					onTranslateClicked();
				}
			});
		}
		onInit();
	}

	/**
	 * Runs the parent's blocking fetch on BackgroundExecutor; any Throwable is handed to the
	 * default uncaught exception handler instead of being dropped.
	 */
	@Override
	public void getResultImg(final String imgUrl, final String imgReferer) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			@Override
			public void execute() {
				try {
					CertificateQueryResultActivity_.super.getResultImg(imgUrl, imgReferer);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	/**
	 * Posts to handler_ so the parent updates the image view on the main thread, even though the
	 * bitmap arrives from the background task.
	 */
	@Override
	public void onGetResultImg(final Bitmap bitmap) {
		handler_.post(new Runnable() {
			@Override
			public void run() {
				CertificateQueryResultActivity_.super.onGetResultImg(bitmap);
			}
		});
	}

	/**
	 * Only on SDK levels below 5 does a non-repeated back key call onBackPressed here; the event
	 * then always goes on to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		if (SdkVersionHelper.getSdkInt() < 5) {
			switch (keyCode) {
				case KeyEvent.KEYCODE_BACK:
					if (keyEvent.getRepeatCount() == 0) {
						onBackPressed();
					}
				default:
					break;
			}
		}
		return super.onKeyDown(keyCode, keyEvent);
	}

	/**
	 * Intent builder aimed at this subclass; when it is built from a Fragment, startForResult goes
	 * through that fragment so the fragment receives the result.
	 */
	public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
		private Fragment fragmentSupport_;

		public IntentBuilder_(Context context) {
			super(context, CertificateQueryResultActivity_.class);
		}

		public IntentBuilder_(Fragment fragmentSupport) {
			// The fragment must be attached, because its activity is the Context for the intent.
			super(fragmentSupport.getActivity(), CertificateQueryResultActivity_.class);
			fragmentSupport_ = fragmentSupport;
		}

		@Override
		public void startForResult(int requestCode) {
			if (fragmentSupport_ != null) {
				fragmentSupport_.startActivityForResult(intent, requestCode);
			} else {
				super.startForResult(requestCode);
			}
		}
	}
}
