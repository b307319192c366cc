package com.android.ui.pulltorefresh.library.extras;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView with header and footer rows as wide as the grid. Each header or footer takes a whole
 * row: its first cell is drawn across the grid width and the rest of the row holds invisible
 * cells of the same height. Adapter positions in the grid therefore count the header cells.
 */
public class GridViewWithHeaderAndFooter extends GridView {

	private final List<View> mHeaders = new ArrayList<View>();
	private final List<View> mFooters = new ArrayList<View>();
	private RowsAdapter mRowsAdapter;

	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addHeaderView(View view) {
		mHeaders.add(new FullWidthCell(view));
		if (mRowsAdapter != null) {
			mRowsAdapter.notifyDataSetChanged();
		}
	}

	public void addFooterView(View view) {
		mFooters.add(new FullWidthCell(view));
		if (mRowsAdapter != null) {
			mRowsAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (mRowsAdapter != null) {
			mRowsAdapter.mItems.unregisterDataSetObserver(mRowsAdapter.mObserver);
		}
		mRowsAdapter = adapter == null ? null : new RowsAdapter(adapter);
		super.setAdapter(mRowsAdapter);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// With numColumns="auto_fit" the column count is known only now; the rows follow it
		int columns = Math.max(1, getNumColumns());
		if (mRowsAdapter != null && mRowsAdapter.mColumns != columns) {
			mRowsAdapter.mColumns = columns;
			mRowsAdapter.notifyDataSetChanged();
		}
	}

	/** Holds a header or footer and measures it across the whole grid instead of one column. */
	private class FullWidthCell extends FrameLayout {
		FullWidthCell(View view) {
			super(view.getContext());
			ViewGroup.LayoutParams lp = view.getLayoutParams();
			int height = lp == null ? LayoutParams.WRAP_CONTENT : lp.height;
			addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, height));
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			GridViewWithHeaderAndFooter grid = GridViewWithHeaderAndFooter.this;
			int width = grid.getMeasuredWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
			if (width <= 0) {
				width = MeasureSpec.getSize(widthMeasureSpec);
			}
			super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
		}
	}

	/**
	 * An invisible cell filling out a row. The grid takes a row's height from its last cell, so
	 * a filler is as tall as the cell before it in the row (a header, a footer or an item).
	 */
	private static class FillerCell extends View {
		FillerCell(Context context) {
			super(context);
			setVisibility(INVISIBLE);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			ViewGroup grid = (ViewGroup) getParent();
			int index = grid == null ? -1 : grid.indexOfChild(this);
			int height = index > 0 ? grid.getChildAt(index - 1).getMeasuredHeight() : 0;
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
		}
	}

	/** Lays the header rows, the app's items (the last row filled out) and the footer rows one after the other. */
	private class RowsAdapter extends BaseAdapter {
		private final ListAdapter mItems;
		private final DataSetObserver mObserver;
		int mColumns = 1;

		RowsAdapter(ListAdapter items) {
			mItems = items;
			mObserver = new DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}

				@Override
				public void onInvalidated() {
					notifyDataSetInvalidated();
				}
			};
			items.registerDataSetObserver(mObserver);
		}

		private int headerCells() {
			return mHeaders.size() * mColumns;
		}

		/** The items, rounded up to whole rows when footers follow them. */
		private int itemCells() {
			int count = mItems.getCount();
			return mFooters.isEmpty() ? count : (count + mColumns - 1) / mColumns * mColumns;
		}

		/** The position in the app's adapter, or -1 for a header, footer or filler cell. */
		private int itemPosition(int position) {
			int item = position - headerCells();
			return item >= 0 && item < mItems.getCount() ? item : -1;
		}

		@Override
		public int getCount() {
			return headerCells() + itemCells() + mFooters.size() * mColumns;
		}

		@Override
		public Object getItem(int position) {
			int item = itemPosition(position);
			return item < 0 ? null : mItems.getItem(item);
		}

		@Override
		public long getItemId(int position) {
			int item = itemPosition(position);
			return item < 0 ? -1 : mItems.getItemId(item);
		}

		@Override
		public boolean hasStableIds() {
			return mItems.hasStableIds();
		}

		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			int item = itemPosition(position);
			return item >= 0 && mItems.isEnabled(item);
		}

		@Override
		public int getViewTypeCount() {
			return mItems.getViewTypeCount() + 1;
		}

		@Override
		public int getItemViewType(int position) {
			int item = itemPosition(position);
			if (item >= 0) {
				return mItems.getItemViewType(item);
			}
			// Full-width cells are single views and never recycled; fillers share the last type
			return rowCell(position) == null ? mItems.getViewTypeCount() : ITEM_VIEW_TYPE_IGNORE;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int item = itemPosition(position);
			if (item >= 0) {
				return mItems.getView(item, convertView, parent);
			}
			View cell = rowCell(position);
			if (cell != null) {
				return cell;
			}
			if (convertView instanceof FillerCell) {
				// Measured again, as the row it now fills may be of another height
				convertView.forceLayout();
				return convertView;
			}
			return new FillerCell(parent.getContext());
		}

		/** The header or footer at this position if it is the first cell of its row, else null. */
		private View rowCell(int position) {
			if (position % mColumns != 0) {
				return null;
			}
			int row = position / mColumns;
			if (row < mHeaders.size()) {
				return mHeaders.get(row);
			}
			int footerCell = position - headerCells() - itemCells();
			return footerCell >= 0 ? mFooters.get(footerCell / mColumns) : null;
		}
	}
}
