package com.briletra.widget.Topic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

/**
 * A ListView for paged lists (topic replies, comments, a brand's goods): pulling the top down past
 * the header's full height and letting go refreshes; pulling the end up past the footer's hint, or
 * tapping the footer, loads the next page. The screen ends each load with stopRefresh or
 * stopLoadMore, so one load runs at a time per direction.
 */
public class XListView extends ListView {

	/**
	 * Gets told when the user asks for fresh data or for the next page.
	 */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * The name the shop and comment screens implement; the same two callbacks.
	 */
	public interface OnRefreshListener extends IXListViewListener {
	}

	/** States shared by XListViewHeader and XListViewFooter. */
	private static final int STATE_NORMAL = 0;
	private static final int STATE_READY = 1;
	private static final int STATE_LOADING = 2;

	/** Finger travel is divided by this, so header and footer follow the pull with resistance. */
	private static final float PULL_RESISTANCE = 1.8f;
	/** How far, in dp, the footer must be pulled up before a release loads more. */
	private static final int LOAD_MORE_PULL_DP = 50;
	private static final int SCROLL_BACK_MILLIS = 400;

	/** The header's fixed-height part; its laid-out height is the pull a refresh needs. */
	View content;
	/** Set by XListHeightListener on the first layout. */
	int contentHeight;

	private final XListViewHeader header;
	private final TextView timeText;
	private final XListViewFooter footer;
	private final View footerContent;
	private final int loadMorePull;
	private final Scroller scroller;
	/** What the scroller is moving back: the header's height or the footer's margin. */
	private boolean scrollingHeader;

	private IXListViewListener listener;
	private boolean footerAdded;
	private boolean pullRefreshEnabled = true;
	private boolean pullLoadEnabled;
	private boolean refreshing;
	private boolean loadingMore;
	private float lastY = -1;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context, new DecelerateInterpolator());
		loadMorePull = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, LOAD_MORE_PULL_DP,
				context.getResources().getDisplayMetrics());

		// The header is added here, before any header of the screen's, so it stays on top.
		header = new XListViewHeader(context);
		content = header.findViewById(R.id.xlistview_header_content);
		timeText = (TextView) header.findViewById(R.id.xlistview_header_time);
		addHeaderView(header);
		getViewTreeObserver().addOnGlobalLayoutListener(new XListHeightListener(this));

		// Hidden until the screen turns pull-load on.
		footer = new XListViewFooter(context);
		footerContent = footer.findViewById(R.id.xlistview_footer_content);
		footer.hideFooter();
	}

	/**
	 * The footer goes in with the first adapter, so it sits below the items; the brand screen swaps
	 * adapters on the same list and keeps the one footer.
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footer);
		}
		super.setAdapter(adapter);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	/**
	 * With refresh off the header's content is hidden and pulls at the top do nothing.
	 */
	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnabled = enable;
		content.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * With load-more on the footer shows its hint and loads on a tap or a pull; off, it is folded
	 * away and ignores both.
	 */
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		if (enable) {
			loadingMore = false;
			footer.showFooter();
			// hideFooter also made the content GONE, which showFooter leaves as it is.
			footerContent.setVisibility(View.VISIBLE);
			footer.setState(STATE_NORMAL);
			footer.setOnClickListener(new XListRefreshClickListener(this));
		} else {
			footer.hideFooter();
			footer.setOnClickListener(null);
		}
	}

	/**
	 * Ends a refresh: the header goes back to its hint and folds away.
	 */
	public void stopRefresh() {
		if (refreshing) {
			refreshing = false;
			header.setState(STATE_NORMAL);
			resetHeaderHeight();
		}
	}

	/**
	 * Ends a load of the next page, so the footer can start the following one.
	 */
	public void stopLoadMore() {
		if (loadingMore) {
			loadingMore = false;
			footer.setState(STATE_NORMAL);
		}
	}

	/**
	 * Shows when the list was last refreshed, under the header's hint.
	 */
	public void setRefreshTime(String time) {
		timeText.setText(getContext().getString(R.string.xlistview_header_last_time) + time);
	}

	/**
	 * The footer's tap: loads the next page unless load-more is off or a load is running.
	 */
	void refresh() {
		startLoadMore();
	}

	private void startLoadMore() {
		if (!pullLoadEnabled || loadingMore) {
			return;
		}
		loadingMore = true;
		footer.setState(STATE_LOADING);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	private void startRefresh() {
		refreshing = true;
		header.setState(STATE_LOADING);
		if (listener != null) {
			listener.onRefresh();
		}
	}

	private void pullHeader(float delta) {
		header.setVisiableHeight((int) delta + header.getVisiableHeight());
		if (pullRefreshEnabled && !refreshing) {
			header.setState(header.getVisiableHeight() > contentHeight ? STATE_READY : STATE_NORMAL);
		}
		// Keeps the growing header in view instead of scrolling the items.
		setSelection(0);
	}

	private void pullFooter(float delta) {
		int margin = footer.getBottomMargin() + (int) delta;
		if (!loadingMore) {
			footer.setState(margin > loadMorePull ? STATE_READY : STATE_NORMAL);
		}
		footer.setBottomMargin(margin);
	}

	/**
	 * Folds the header away, or back to its full height while a refresh runs.
	 */
	private void resetHeaderHeight() {
		int height = header.getVisiableHeight();
		if (height == 0 || (refreshing && height <= contentHeight)) {
			return;
		}
		int target = refreshing ? contentHeight : 0;
		scrollingHeader = true;
		scroller.startScroll(0, height, 0, target - height, SCROLL_BACK_MILLIS);
		invalidate();
	}

	private void resetFooterHeight() {
		int margin = footer.getBottomMargin();
		if (margin > 0) {
			scrollingHeader = false;
			scroller.startScroll(0, margin, 0, -margin, SCROLL_BACK_MILLIS);
			invalidate();
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			if (scrollingHeader) {
				header.setVisiableHeight(scroller.getCurrY());
			} else {
				footer.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
		}
		super.computeScroll();
	}

	/**
	 * Moves drag the header down at the top and the footer up at the end; the release decides
	 * whether that was far enough to refresh or to load more.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastY = ev.getRawY();
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
			case MotionEvent.ACTION_POINTER_UP:
				lastY = -1;
				break;
			case MotionEvent.ACTION_MOVE:
				float deltaY = ev.getRawY() - lastY;
				lastY = ev.getRawY();
				if (pullRefreshEnabled && getFirstVisiblePosition() == 0
						&& (header.getVisiableHeight() > 0 || deltaY > 0)) {
					pullHeader(deltaY / PULL_RESISTANCE);
				} else if (pullLoadEnabled && getLastVisiblePosition() == getCount() - 1
						&& (footer.getBottomMargin() > 0 || deltaY < 0)) {
					pullFooter(-deltaY / PULL_RESISTANCE);
				}
				break;
			default:
				lastY = -1;
				if (getFirstVisiblePosition() == 0) {
					if (pullRefreshEnabled && !refreshing && header.getVisiableHeight() > contentHeight) {
						startRefresh();
					}
					resetHeaderHeight();
				}
				if (getLastVisiblePosition() == getCount() - 1) {
					if (footer.getBottomMargin() > loadMorePull) {
						startLoadMore();
					}
					resetFooterHeight();
				}
				break;
		}
		return super.onTouchEvent(ev);
	}
}
