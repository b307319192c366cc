package com.briletra.widget.Topic.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

import java.util.LinkedList;

/**
 * The grid of pictures of a new topic or a new good (see ImageGridLayout), whose first picture
 * is the cover: it carries the cover label, which moves on when pictures are moved or removed.
 */
public class CoverLinearView extends ImageGridLayout {

	/**
	 * A picture to add: its bitmap and its file path, kept as the item view's tag.
	 */
	public static class CoverItem extends GridItem {
		public CoverItem(Bitmap bitmap, String path) {
			super(bitmap, path);
		}
	}

	/**
	 * A picture loaded for a good being edited; added like any CoverItem.
	 */
	public static class CoverImageItem extends CoverItem {
		public CoverImageItem(Bitmap bitmap, String path) {
			super(bitmap, path);
		}
	}

	/**
	 * A tap on the add cell.
	 */
	public interface CoverActionListener {
		void onAction();
	}

	/**
	 * Loads each picture from its path and opens a tapped one.
	 */
	public interface ItemCallback {
		void loadImage(ImageView view, Object data);

		void openImageScan(View view, Object data);
	}

	private ItemCallback itemCallback;

	public CoverLinearView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnAddClickListener(final CoverActionListener listener) {
		clickListener = new AddAction() {
			@Override
			public void onClick() {
				listener.onAction();
			}
		};
	}

	public void setOnItemViewListener(ItemCallback callback) {
		itemCallback = callback;
	}

	/**
	 * Adds the pictures one after another, each with a short animation; those beyond the grid's
	 * room are dropped.
	 */
	public void addItems(LinkedList<? extends CoverItem> items) {
		addItemsAnimated(items);
	}

	/**
	 * Takes the picture out at once, as after the picture viewer deleted it, and passes the cover
	 * label on.
	 */
	public void refreshItemView(View item) {
		removeItemAtOnce(item);
	}

	/**
	 * Only the first picture shows the cover label.
	 */
	@Override
	void onItemsChanged() {
		boolean first = true;
		for (View item : getItemViewList()) {
			ViewGroup layout = (ViewGroup) item;
			View label = layout.findViewById(R.id.cover_linear_label);
			if (label == null) {
				label = newCoverLabel();
				layout.addView(label);
			}
			label.setVisibility(first ? View.VISIBLE : View.GONE);
			first = false;
		}
	}

	private TextView newCoverLabel() {
		TextView label = new TextView(getContext());
		label.setId(R.id.cover_linear_label);
		label.setText(R.string.cover_linear_label);
		label.setTextColor(Color.WHITE);
		label.setBackgroundColor(0x80000000);
		label.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		label.setLayoutParams(params);
		return label;
	}

	@Override
	void displayImage(ImageView image, Bitmap bitmap, Object data) {
		if (bitmap != null) {
			image.setImageBitmap(bitmap);
		}
		if (itemCallback != null) {
			itemCallback.loadImage(image, data);
		}
	}

	@Override
	void openItem(RelativeLayout layout, Object data) {
		if (itemCallback != null) {
			itemCallback.openImageScan(layout, data);
		}
	}

	@Override
	Animation.AnimationListener newAddAnimListener(Bitmap bitmap, Object data) {
		return new CoverAddAnimListener(this, bitmap, data);
	}

	@Override
	Runnable newAddRunnable(Bitmap bitmap, Object data) {
		return new CoverAddRunnable(this, bitmap, data);
	}

	@Override
	Animation.AnimationListener newAnimFlagListener() {
		return new CoverAnimFlagListener(this);
	}

	@Override
	Animation.AnimationListener newReinsertListener(int index) {
		return new CoverReinsertListener(this, index);
	}

	@Override
	Animation.AnimationListener newRemoveListener(View child) {
		return new CoverRemoveListener(this, child);
	}

	@Override
	View.OnClickListener newRemoveClickListener(RelativeLayout layout) {
		return new CoverRemoveClickListener(this, layout);
	}

	@Override
	View.OnClickListener newRecoverClickListener(RelativeLayout layout, Object data) {
		return new CoverRecoverClickListener(this, layout, data);
	}

	@Override
	View.OnLongClickListener newLongClickListener() {
		return new CoverLongClickListener(this);
	}

	@Override
	View.OnClickListener newAddClickListener() {
		return new CoverClickListener(this);
	}
}
