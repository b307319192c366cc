package com.briletra.a.Topic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that keeps the title of the group at the top pinned above the list
 * while its children scroll by, the next group's title pushing it up (the user search list).
 * The screen gives the header view; a PinnedHeaderAdapter says per row whether it shows.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

	/**
	 * Decides the pinned header for the row at the top and fills the header in.
	 */
	public interface PinnedHeaderAdapter {
		/** The header is hidden. */
		int PINNED_HEADER_GONE = 0;
		/** The header shows at the top. */
		int PINNED_HEADER_VISIBLE = 1;
		/** The header shows but is pushed up by the next group's row. */
		int PINNED_HEADER_PUSHED_UP = 2;

		/** The state last stored for a group by setPinnedHeaderPosition. */
		int getPinnedHeaderState(int groupPosition);

		/** The state for the top row: a child, or the group's own row when childPosition is -1. */
		int getPinnedHeaderStateForChild(int groupPosition, int childPosition);

		/**
		 * Fills the header in for the group at the top: position is that group's index, alpha
		 * fades the header as it is pushed out (255 opaque), groupPosition is the same group.
		 */
		void configurePinnedHeader(View header, int position, int alpha, int groupPosition);

		/** Stores the state the list found for a group. */
		void setPinnedHeaderPosition(int groupPosition, int state);
	}

	private static final int OPAQUE = 255;

	private View headerView;
	private boolean headerVisible;
	private PinnedHeaderAdapter pinnedAdapter;

	public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	/**
	 * The view drawn pinned at the top; the adapter fills it in.
	 */
	public void setHeaderView(View view) {
		headerView = view;
		// The list measures and draws it without making it a child.
		if (view.getLayoutParams() == null) {
			view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
		requestLayout();
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		pinnedAdapter = adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (headerView != null) {
			measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (headerView != null) {
			headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
			configureHeaderView(getFirstVisiblePosition());
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		configureHeaderView(firstVisibleItem);
	}

	/**
	 * Asks the adapter about the top row and places the header: at the top, pushed up by as much
	 * as the top row's bottom leaves no room for it, or hidden.
	 */
	private void configureHeaderView(int firstVisiblePosition) {
		if (headerView == null || pinnedAdapter == null || getChildCount() == 0) {
			headerVisible = false;
			return;
		}
		long packed = getExpandableListPosition(firstVisiblePosition);
		int group = getPackedPositionGroup(packed);
		int child = getPackedPositionChild(packed);
		if (group < 0) {
			headerVisible = false;
			return;
		}
		int state = pinnedAdapter.getPinnedHeaderStateForChild(group, child);
		pinnedAdapter.setPinnedHeaderPosition(group, state);

		int headerHeight = headerView.getMeasuredHeight();
		int top = 0;
		int alpha = OPAQUE;
		if (state == PinnedHeaderAdapter.PINNED_HEADER_GONE) {
			headerVisible = false;
			return;
		}
		if (state == PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP) {
			int bottom = getChildAt(0).getBottom();
			if (bottom < headerHeight && headerHeight > 0) {
				top = bottom - headerHeight;
				alpha = OPAQUE * bottom / headerHeight;
			}
		}
		pinnedAdapter.configurePinnedHeader(headerView, group, alpha, group);
		if (headerView.getTop() != top) {
			headerView.layout(0, top, headerView.getMeasuredWidth(), top + headerHeight);
		}
		headerVisible = true;
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (headerVisible) {
			drawChild(canvas, headerView, getDrawingTime());
		}
	}
}
