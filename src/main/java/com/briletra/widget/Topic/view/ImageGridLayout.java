package com.briletra.widget.Topic.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.briletra.a.jewelryfans.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The grid behind DragLinearView and CoverLinearView: picked images in square cells,
 * maxRowsItemCount to a row and at most maxRows rows, followed by an add cell while there is room.
 * Each image view carries its data (a file path) as its tag, which the screens read back in grid
 * order. A long press lifts an image, shows its delete mark and lets it be dragged to another
 * cell; a tap on the mark removes the image, a tap on the image puts the mark away or, without a
 * mark, opens the image. The two views differ in the listeners the screens give them.
 */
abstract class ImageGridLayout extends ViewGroup {

	/**
	 * What a tap on the add cell does; the views wrap the screen's listener in one.
	 */
	interface AddAction {
		void onClick();
	}

	/**
	 * What a tap on an image does.
	 */
	interface ItemRecoverer {
		void recover(RelativeLayout layout, Object data);
	}

	/**
	 * An image to add and the data kept as its tag.
	 */
	static class GridItem {
		final Bitmap bitmap;
		final Object data;

		GridItem(Bitmap bitmap, Object data) {
			this.bitmap = bitmap;
			this.data = data;
		}
	}

	private static final int SPACING_DP = 8;
	private static final int ANIMATION_MILLIS = 200;
	private static final float LIFT_SCALE = 1.1f;

	/** True while an item animates; the add cell ignores taps meanwhile. */
	boolean animating;
	/** True from the long press until the lifted image is dropped. */
	boolean dragging;
	View draggedView;
	AddAction clickListener;
	/** A tapped image with its mark showing gets the mark put away; otherwise it is opened. */
	final ItemRecoverer recoverer = new ItemRecoverer() {
		@Override
		public void recover(RelativeLayout layout, Object data) {
			View delete = layout.findViewById(R.id.image_grid_item_delete);
			if (delete.getVisibility() == View.VISIBLE) {
				hideDeleteMark(delete);
			} else {
				openItem(layout, data);
			}
		}
	};

	private int maxRows = 1;
	private int maxRowsItemCount = 3;
	private final int spacing;
	/** The add cell, last in the grid while there is room. */
	View footerView;
	/** Items of addItems still to come, each added after the previous one's animation. */
	private final LinkedList<GridItem> pendingItems = new LinkedList<GridItem>();
	private float downX;
	private float downY;

	ImageGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SPACING_DP,
				context.getResources().getDisplayMetrics());
		appendFooterView();
	}

	/* The view's own listener classes (Drag* or Cover*) for each event. */

	abstract Animation.AnimationListener newAddAnimListener(Bitmap bitmap, Object data);

	abstract Runnable newAddRunnable(Bitmap bitmap, Object data);

	abstract Animation.AnimationListener newAnimFlagListener();

	abstract Animation.AnimationListener newReinsertListener(int index);

	abstract Animation.AnimationListener newRemoveListener(View child);

	abstract View.OnClickListener newRemoveClickListener(RelativeLayout layout);

	abstract View.OnClickListener newRecoverClickListener(RelativeLayout layout, Object data);

	abstract View.OnLongClickListener newLongClickListener();

	abstract View.OnClickListener newAddClickListener();

	/** Shows the item's picture; the screen's listener may load it from the data instead. */
	abstract void displayImage(ImageView image, Bitmap bitmap, Object data);

	/** A tap on an image without its delete mark. */
	abstract void openItem(RelativeLayout layout, Object data);

	void showDeleteMark(View delete) {
		delete.setVisibility(View.VISIBLE);
	}

	void hideDeleteMark(View delete) {
		delete.setVisibility(View.GONE);
	}

	/** Called whenever an item comes or goes, moves included. */
	void onItemsChanged() {
	}

	public void setMaxRows(int maxRows) {
		this.maxRows = maxRows;
		updateFooter();
	}

	public void setMaxRowsItemCount(int maxRowsItemCount) {
		this.maxRowsItemCount = maxRowsItemCount;
		updateFooter();
	}

	public int getItemCount() {
		return getItemViewList().size();
	}

	/**
	 * The image views in grid order, without the add cell; each one's tag is its data.
	 */
	public List<View> getItemViewList() {
		List<View> items = new ArrayList<View>();
		for (int i = 0; i < getChildCount(); i++) {
			if (!isFooterView(getChildAt(i))) {
				items.add(getChildAt(i));
			}
		}
		return items;
	}

	/**
	 * Shrinks the image away, then removes it.
	 */
	public void removeItem(View item) {
		if (item == null || isFooterView(item) || item.getParent() != this) {
			return;
		}
		animating = true;
		Animation animation = new ScaleAnimation(1f, 0f, 1f, 0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(ANIMATION_MILLIS);
		animation.setAnimationListener(newRemoveListener(item));
		item.startAnimation(animation);
	}

	/**
	 * Removes the image at once, for screens that already showed the removal elsewhere.
	 */
	void removeItemAtOnce(View item) {
		if (item == null || isFooterView(item)) {
			return;
		}
		removeView(item);
		appendFooterView();
	}

	@Override
	public void onViewAdded(View child) {
		super.onViewAdded(child);
		if (!isFooterView(child)) {
			onItemsChanged();
		}
	}

	@Override
	public void onViewRemoved(View child) {
		super.onViewRemoved(child);
		if (!isFooterView(child)) {
			onItemsChanged();
		}
	}

	/**
	 * Adds the items one after another, each after the add cell's short animation.
	 */
	void addItemsAnimated(List<? extends GridItem> items) {
		boolean idle = pendingItems.isEmpty();
		pendingItems.addAll(items);
		if (idle && !pendingItems.isEmpty()) {
			GridItem first = pendingItems.removeFirst();
			post(newAddRunnable(first.bitmap, first.data));
		}
	}

	void addItemsAtOnce(List<? extends GridItem> items) {
		for (GridItem item : items) {
			addItem(item.bitmap, item.data);
		}
	}

	/**
	 * Fades the add cell out, then adds the item in its place. Without room, or while the grid is
	 * not on screen to animate, the item is added straight away (and dropped when full).
	 */
	void startAddItem(Bitmap bitmap, Object data) {
		if (footerView == null || footerView.getParent() != this || !isShown()
				|| getWindowToken() == null) {
			addItem(bitmap, data);
			return;
		}
		Animation animation = new AlphaAnimation(1f, 0f);
		animation.setDuration(ANIMATION_MILLIS);
		animation.setAnimationListener(newAddAnimListener(bitmap, data));
		footerView.startAnimation(animation);
	}

	/**
	 * Puts the item before the add cell, which goes once the grid is full; items beyond
	 * maxRows x maxRowsItemCount are dropped. Then the next pending item of addItems follows.
	 */
	void addItem(Bitmap bitmap, Object data) {
		if (getItemCount() < capacity()) {
			addView(newItemView(bitmap, data), getItemCount());
			updateFooter();
		} else {
			pendingItems.clear();
		}
		if (!pendingItems.isEmpty()) {
			GridItem next = pendingItems.removeFirst();
			post(newAddRunnable(next.bitmap, next.data));
		}
	}

	/**
	 * Puts the add cell back at the end while there is room for another item.
	 */
	void appendFooterView() {
		if (getItemCount() >= capacity()) {
			return;
		}
		if (footerView == null) {
			ImageView add = new ImageView(getContext());
			add.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			add.setImageResource(R.drawable.image_grid_add);
			add.setOnClickListener(newAddClickListener());
			footerView = add;
		}
		if (footerView.getParent() == null) {
			addView(footerView);
		}
	}

	boolean isFooterView(View view) {
		return view != null && view == footerView;
	}

	/**
	 * Shows the lifted image's delete mark and scales it up; taps wait until that is done.
	 */
	void prepareDrag() {
		showDeleteMark(draggedView.findViewById(R.id.image_grid_item_delete));
		Animation lift = new ScaleAnimation(1f, LIFT_SCALE, 1f, LIFT_SCALE,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		lift.setDuration(ANIMATION_MILLIS);
		lift.setFillAfter(true);
		lift.setAnimationListener(newAnimFlagListener());
		draggedView.startAnimation(lift);
	}

	/**
	 * From here the lifted image follows the finger, drawn above the others, until it is dropped.
	 */
	void startDrag() {
		draggedView.setTranslationZ(spacing);
	}

	private int capacity() {
		return Math.max(0, maxRows) * Math.max(1, maxRowsItemCount);
	}

	private void updateFooter() {
		if (getItemCount() >= capacity()) {
			if (footerView != null) {
				removeView(footerView);
			}
		} else {
			appendFooterView();
		}
		requestLayout();
	}

	private RelativeLayout newItemView(Bitmap bitmap, Object data) {
		Context context = getContext();
		RelativeLayout layout = new RelativeLayout(context);
		layout.setTag(data);

		ImageView image = new ImageView(context);
		image.setId(R.id.image_grid_item_image);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		layout.addView(image, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));

		ImageView delete = new ImageView(context);
		delete.setId(R.id.image_grid_item_delete);
		delete.setImageResource(R.drawable.image_grid_delete);
		delete.setVisibility(View.GONE);
		RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		deleteParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		deleteParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layout.addView(delete, deleteParams);

		delete.setOnClickListener(newRemoveClickListener(layout));
		layout.setOnClickListener(newRecoverClickListener(layout, data));
		layout.setOnLongClickListener(newLongClickListener());
		displayImage(image, bitmap, data);
		return layout;
	}

	/** The side of a square cell for the current width. */
	private int cellSize(int width) {
		int columns = Math.max(1, maxRowsItemCount);
		return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - spacing * (columns - 1))
				/ columns);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int cell = cellSize(width);
		int columns = Math.max(1, maxRowsItemCount);
		int rows = (getChildCount() + columns - 1) / columns;
		int childSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(childSpec, childSpec);
		}
		int height = getPaddingTop() + getPaddingBottom() + rows * cell + Math.max(0, rows - 1) * spacing;
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int cell = cellSize(r - l);
		for (int i = 0; i < getChildCount(); i++) {
			int left = cellLeft(i, cell);
			int top = cellTop(i, cell);
			getChildAt(i).layout(left, top, left + cell, top + cell);
		}
	}

	private int cellLeft(int index, int cell) {
		return getPaddingLeft() + (index % Math.max(1, maxRowsItemCount)) * (cell + spacing);
	}

	private int cellTop(int index, int cell) {
		return getPaddingTop() + (index / Math.max(1, maxRowsItemCount)) * (cell + spacing);
	}

	/**
	 * Takes the gesture over once a long press has lifted an image.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!dragging || draggedView == null) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
				draggedView.setTranslationX(ev.getX() - downX);
				draggedView.setTranslationY(ev.getY() - downY);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				drop(ev.getX(), ev.getY());
				break;
			default:
				break;
		}
		return true;
	}

	/**
	 * Slides the image into the cell under the finger, then moves it there among the items.
	 */
	private void drop(float x, float y) {
		dragging = false;
		getParent().requestDisallowInterceptTouchEvent(false);
		View view = draggedView;
		int cell = cellSize(getWidth());
		int columns = Math.max(1, maxRowsItemCount);
		int column = Math.min(columns - 1, Math.max(0, (int) (x - getPaddingLeft()) / (cell + spacing)));
		int row = Math.max(0, (int) (y - getPaddingTop()) / (cell + spacing));
		int target = Math.min(getItemCount() - 1, row * columns + column);

		float fromX = view.getTranslationX();
		float fromY = view.getTranslationY();
		view.setTranslationX(0);
		view.setTranslationY(0);
		view.setTranslationZ(0);
		view.clearAnimation();
		Animation slide = new TranslateAnimation(fromX, cellLeft(target, cell) - view.getLeft(),
				fromY, cellTop(target, cell) - view.getTop());
		slide.setDuration(ANIMATION_MILLIS);
		slide.setAnimationListener(newReinsertListener(target));
		view.startAnimation(slide);
	}
}
