package com.android.ui.widget.viewbadger;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A small mark (the app gives it a drawable and no text) drawn over a corner of a target view,
 * shown and hidden as unread messages come and go. It starts hidden.
 */
public class BadgeView extends TextView {
	public static final int POSITION_TOP_LEFT = 1;
	public static final int POSITION_TOP_RIGHT = 2;

	private final View target;
	private int badgePosition = POSITION_TOP_RIGHT;

	public BadgeView(Context context, View target) {
		super(context);
		this.target = target;
		setVisibility(View.GONE);
		placeOverTarget();
	}

	public void setBadgePosition(int position) {
		badgePosition = position;
		if (getParent() != null) {
			setLayoutParams(cornerParams((ViewGroup) getParent()));
		}
	}

	public void show() {
		placeOverTarget();
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	/**
	 * Puts the badge in the tree above the target, once the target has a parent. In a
	 * RelativeLayout the badge becomes a sibling aligned to the target, so rules that name the
	 * target's id still hold; elsewhere the target is wrapped in a FrameLayout that takes its
	 * place and layout params.
	 */
	private void placeOverTarget() {
		if (getParent() != null || !(target.getParent() instanceof ViewGroup)) {
			return;
		}
		ViewGroup parent = (ViewGroup) target.getParent();
		int index = parent.indexOfChild(target);
		if (parent instanceof RelativeLayout && target.getId() != View.NO_ID) {
			parent.addView(this, index + 1, cornerParams(parent));
			return;
		}
		ViewGroup.LayoutParams targetParams = target.getLayoutParams();
		parent.removeViewAt(index);
		FrameLayout frame = new FrameLayout(getContext());
		parent.addView(frame, index, targetParams);
		frame.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		frame.addView(this, cornerParams(frame));
	}

	private ViewGroup.LayoutParams cornerParams(ViewGroup parent) {
		boolean left = badgePosition == POSITION_TOP_LEFT;
		if (parent instanceof RelativeLayout) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_TOP, target.getId());
			params.addRule(left ? RelativeLayout.ALIGN_LEFT : RelativeLayout.ALIGN_RIGHT, target.getId());
			return params;
		}
		return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | (left ? Gravity.LEFT : Gravity.RIGHT));
	}
}
