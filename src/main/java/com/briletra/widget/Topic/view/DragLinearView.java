package com.briletra.widget.Topic.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.LinkedList;

/**
 * The grid of photos attached to a comment, an after-sale request, a good or a company
 * certificate (see ImageGridLayout): the screen adds the picked photos, reads their paths back
 * from the item views' tags, and may rearrange or remove them.
 */
public class DragLinearView extends ImageGridLayout {

	/**
	 * A photo to add: its bitmap and its file path, kept as the item view's tag.
	 */
	public static class DragItem extends GridItem {
		public DragItem(Bitmap bitmap, String path) {
			super(bitmap, path);
		}
	}

	/**
	 * A photo picked from the gallery; added like any DragItem.
	 */
	public static class DragImageItem extends DragItem {
		public DragImageItem(Bitmap bitmap, String path) {
			super(bitmap, path);
		}
	}

	/**
	 * A tap on the add cell, which is passed in as the tapped view.
	 */
	public interface IAddClickListener {
		void onClick(View v);
	}

	/**
	 * A tap on the add cell, for pickers that need no view. Implementations name it either way.
	 */
	public interface AddItemCallback {
		default void onAddItem() {
			onAddPhoto();
		}

		default void onAddPhoto() {
		}
	}

	/**
	 * Shows and hides an item's delete mark, instead of the grid doing it itself.
	 */
	public interface IDragItemViewListener {
		/** A long press lifted the item; its delete mark should show. */
		void onDelete(View delete);

		/** The item was tapped while its mark showed; the mark should go. */
		void onCancel(View delete);
	}

	/**
	 * Opens a tapped photo and may load each photo from its path. Implementations use either pair
	 * of names.
	 */
	public interface DragLinearViewClickListener {
		default void onItemClick(View view, Object data) {
			onImageClick(view, data);
		}

		default void onImageClick(View view, Object data) {
		}

		default void onDisplayImage(ImageView imageView, Object data) {
			loadImage(imageView, data);
		}

		default void loadImage(ImageView imageView, Object data) {
		}
	}

	private IDragItemViewListener itemViewListener;
	private DragLinearViewClickListener itemClickListener;

	public DragLinearView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnAddClickListener(final IAddClickListener listener) {
		clickListener = new AddAction() {
			@Override
			public void onClick() {
				listener.onClick(footerView);
			}
		};
	}

	public void setOnAddClickListener(final AddItemCallback callback) {
		clickListener = new AddAction() {
			@Override
			public void onClick() {
				callback.onAddItem();
			}
		};
	}

	public void setOnItemViewListener(IDragItemViewListener listener) {
		itemViewListener = listener;
	}

	public void setOnItemViewListener(DragLinearViewClickListener listener) {
		itemClickListener = listener;
	}

	/**
	 * Adds the photos one after another, each with a short animation; those beyond the grid's
	 * room are dropped.
	 */
	public void addItems(LinkedList<? extends DragItem> items) {
		addItemsAnimated(items);
	}

	/**
	 * Adds the photos at once; those beyond the grid's room are dropped.
	 */
	public void addImageItems(LinkedList<DragImageItem> items) {
		addItemsAtOnce(items);
	}

	/**
	 * Removes the item at this position, with the shrinking animation.
	 */
	public void removeItem(int position) {
		removeItem(getItemViewList().get(position));
	}

	/**
	 * Removes the item at once, as after the photo viewer deleted it.
	 */
	public void removeItemView(View item) {
		removeItemAtOnce(item);
	}

	/**
	 * Marks this item as the chosen one (View.setSelected) and clears the mark on the others, as
	 * when the photo viewer reports the photo it shows.
	 */
	public void selectItemView(View item) {
		for (View view : getItemViewList()) {
			view.setSelected(view == item);
		}
	}

	@Override
	void displayImage(ImageView image, Bitmap bitmap, Object data) {
		if (bitmap != null) {
			image.setImageBitmap(bitmap);
		}
		if (itemClickListener != null) {
			itemClickListener.onDisplayImage(image, data);
		}
	}

	@Override
	void openItem(RelativeLayout layout, Object data) {
		if (itemClickListener != null) {
			itemClickListener.onItemClick(layout, data);
		}
	}

	@Override
	void showDeleteMark(View delete) {
		if (itemViewListener != null) {
			itemViewListener.onDelete(delete);
		} else {
			super.showDeleteMark(delete);
		}
	}

	@Override
	void hideDeleteMark(View delete) {
		if (itemViewListener != null) {
			itemViewListener.onCancel(delete);
		} else {
			super.hideDeleteMark(delete);
		}
	}

	@Override
	Animation.AnimationListener newAddAnimListener(Bitmap bitmap, Object data) {
		return new DragAddAnimListener(this, bitmap, data);
	}

	@Override
	Runnable newAddRunnable(Bitmap bitmap, Object data) {
		return new DragAddRunnable(this, bitmap, data);
	}

	@Override
	Animation.AnimationListener newAnimFlagListener() {
		return new DragAnimFlagListener(this);
	}

	@Override
	Animation.AnimationListener newReinsertListener(int index) {
		return new DragReinsertListener(this, index);
	}

	@Override
	Animation.AnimationListener newRemoveListener(View child) {
		return new DragRemoveListener(this, child);
	}

	@Override
	View.OnClickListener newRemoveClickListener(RelativeLayout layout) {
		return new DragRemoveClickListener(this, layout);
	}

	@Override
	View.OnClickListener newRecoverClickListener(RelativeLayout layout, Object data) {
		return new DragRecoverClickListener(this, layout, data);
	}

	@Override
	View.OnLongClickListener newLongClickListener() {
		return new DragLongClickListener(this);
	}

	@Override
	View.OnClickListener newAddClickListener() {
		return new DragClickListener(this);
	}
}
