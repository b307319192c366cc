package com.android.ui.pulltorefresh.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

/**
 * A vertical layout of a header, the refreshable view and a footer. Pulling the view down at its
 * start (or up at its end) brings out the header (or footer); released far enough, it stays out,
 * the listener is told and the screen loads. The screen calls onRefreshComplete when its load ends.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** The finger moves this many times farther than the header grows, so the pull feels heavy. */
	private static final float FRICTION = 2f;

	/** Which ends of the refreshable view may be pulled. */
	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean permitsPullFromStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean permitsPullFromEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	/** Told of a refresh from either end; isShownHeader/isShownFooter tell which end it was. */
	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	/** Told of a pull down at the start (reload) apart from a pull up at the end (load more). */
	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	/** The texts of the header and footer together. */
	public interface ILoadingLayout {
		void setLastUpdatedLabel(CharSequence label);
	}

	private final T mRefreshableView;
	private final LoadingLayout mHeader;
	private final LoadingLayout mFooter;
	private final int mTouchSlop;
	/** How far the header or footer must come out for a release to start a refresh. */
	private final int mRefreshHeight;
	private Mode mMode = Mode.PULL_FROM_START;
	private boolean mRefreshing;
	/** The header or footer being pulled out by the current gesture, or null. */
	private LoadingLayout mPulled;
	private float mDownY;
	private OnRefreshListener<T> mOnRefreshListener;
	private OnRefreshListener2<T> mOnRefreshListener2;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mRefreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
		mHeader = new LoadingLayout(context, R.string.ptr_pull_down_label);
		mFooter = new LoadingLayout(context, R.string.ptr_pull_up_label);
		// The XML attributes (divider, numColumns, padding...) are meant for the inner view; it
		// must not take the id or visibility of this wrapper, and the padding is not doubled.
		mRefreshableView = createRefreshableView(context, attrs);
		mRefreshableView.setId(NO_ID);
		mRefreshableView.setVisibility(VISIBLE);
		setPadding(0, 0, 0, 0);
		super.addView(mHeader, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		super.addView(mFooter, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
	}

	/** Builds the view that scrolls inside; attrs are those of this widget's XML tag. */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** True when the view shows its very first content, so a pull down means a refresh. */
	protected abstract boolean isReadyForPullStart();

	/** True when the view shows its very last content, so a pull up means loading more. */
	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	public final void setMode(Mode mode) {
		mMode = mode;
	}

	public final Mode getMode() {
		return mMode;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
		mOnRefreshListener2 = null;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mOnRefreshListener2 = listener;
		mOnRefreshListener = null;
	}

	public final boolean isRefreshing() {
		return mRefreshing;
	}

	/** True while the header is out, so a listener told of a refresh knows it was a pull down. */
	public final boolean isShownHeader() {
		return mHeader.getVisibility() == VISIBLE;
	}

	/** True while the footer is out, so a listener told of a refresh knows it was a pull up. */
	public final boolean isShownFooter() {
		return mFooter.getVisibility() == VISIBLE;
	}

	/** Ends the refresh: the header or footer goes back in and the view can be pulled again. */
	public final void onRefreshComplete() {
		mRefreshing = false;
		hide(mHeader);
		hide(mFooter);
	}

	public final ILoadingLayout getLoadingLayoutProxy() {
		return new ILoadingLayout() {
			@Override
			public void setLastUpdatedLabel(CharSequence label) {
				mHeader.setLastUpdatedLabel(label);
				mFooter.setLastUpdatedLabel(label);
			}
		};
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			mPulled = null;
			return false;
		case MotionEvent.ACTION_MOVE:
			// Taken from the inner view once the finger has clearly moved past one of its ends
			return startPullIfReady(ev.getY());
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Reached when nothing inside took the touch (an empty view): keep the gesture if it may pull
			mDownY = ev.getY();
			mPulled = null;
			return !mRefreshing && hasListener() && mMode != Mode.DISABLED;
		case MotionEvent.ACTION_MOVE:
			if (!startPullIfReady(ev.getY())) {
				return false;
			}
			float distance = (mPulled == mHeader ? ev.getY() - mDownY : mDownY - ev.getY()) / FRICTION;
			setHeight(mPulled, (int) Math.max(0, distance));
			mPulled.showReleaseHint(distance >= mRefreshHeight);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mPulled == null) {
				return false;
			}
			if (ev.getActionMasked() == MotionEvent.ACTION_UP && mPulled.getLayoutParams().height >= mRefreshHeight) {
				startRefreshing(mPulled);
			} else {
				hide(mPulled);
			}
			mPulled = null;
			return true;
		default:
			return false;
		}
	}

	/** Decides once per gesture which end is pulled; true while one is. */
	private boolean startPullIfReady(float y) {
		if (mPulled != null || mRefreshing || !hasListener()) {
			return mPulled != null;
		}
		float dy = y - mDownY;
		if (dy > mTouchSlop && mMode.permitsPullFromStart() && isReadyForPullStart()) {
			mPulled = mHeader;
		} else if (-dy > mTouchSlop && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
			mPulled = mFooter;
		}
		return mPulled != null;
	}

	/** Without a listener nobody would end a refresh, so the view is not pulled at all. */
	private boolean hasListener() {
		return mOnRefreshListener != null || mOnRefreshListener2 != null;
	}

	private void startRefreshing(LoadingLayout end) {
		mRefreshing = true;
		setHeight(end, mRefreshHeight);
		end.showRefreshing();
		if (mOnRefreshListener != null) {
			mOnRefreshListener.onRefresh(this);
		} else if (end == mHeader) {
			mOnRefreshListener2.onPullDownToRefresh(this);
		} else {
			mOnRefreshListener2.onPullUpToRefresh(this);
		}
	}

	private void hide(LoadingLayout end) {
		setHeight(end, 0);
		end.showReleaseHint(false);
	}

	private static void setHeight(LoadingLayout end, int height) {
		ViewGroup.LayoutParams lp = end.getLayoutParams();
		lp.height = height;
		end.setLayoutParams(lp);
		end.setVisibility(height > 0 ? VISIBLE : GONE);
	}

	/** The header or footer: a spinner while refreshing, a hint and the last-updated label. */
	private static class LoadingLayout extends LinearLayout {
		private final ProgressBar mProgress;
		private final TextView mHint;
		private final TextView mLastUpdated;
		private final int mPullLabel;

		LoadingLayout(Context context, int pullLabel) {
			super(context);
			mPullLabel = pullLabel;
			setGravity(Gravity.CENTER);
			setVisibility(GONE);
			mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
			addView(mProgress);
			LinearLayout texts = new LinearLayout(context);
			texts.setOrientation(VERTICAL);
			texts.setGravity(Gravity.CENTER_HORIZONTAL);
			texts.setPadding((int) (10 * getResources().getDisplayMetrics().density), 0, 0, 0);
			mHint = new TextView(context);
			mLastUpdated = new TextView(context);
			mLastUpdated.setVisibility(GONE);
			texts.addView(mHint);
			texts.addView(mLastUpdated);
			addView(texts);
			showReleaseHint(false);
		}

		/** While pulled: tells whether letting go now starts a refresh. */
		void showReleaseHint(boolean ready) {
			mProgress.setVisibility(GONE);
			mHint.setText(ready ? R.string.ptr_release_label : mPullLabel);
		}

		void showRefreshing() {
			mProgress.setVisibility(VISIBLE);
			mHint.setText(R.string.ptr_refreshing_label);
		}

		void setLastUpdatedLabel(CharSequence label) {
			mLastUpdated.setText(label);
			mLastUpdated.setVisibility(TextUtils.isEmpty(label) ? GONE : VISIBLE);
		}
	}
}
