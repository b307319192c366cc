/*
 * Pull-to-refresh header for a list, holding an arrow, a progress bar and hint text inside a
 * container whose height the owner drives through setVisiableHeight. It tracks a state of 0 for
 * normal, 1 for ready and 2 for loading. setState swaps the arrow and the progress bar, and uses
 * the previous state to pick the arrow animation.
 */
package com.briletra.widget.Topic.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

/**
 * ListView 的头部
 */
public class XListViewHeader extends LinearLayout {

	private LinearLayout headerContainer;
	private ImageView arrowImage;
	private ProgressBar progressBar;
	private TextView hintText;
	//状态,默认为正常状态,准备状态,加载状态   0,1,2
	private int state = 0;
	private Animation rotateUp;
	private Animation rotateDown;
	private final int rotateDuration = 180;
	
	public XListViewHeader(Context paramContext) {
		super(paramContext);
		initView(paramContext);
	}
	

	/**
	 * 初始化头部布局
	 * @param paramContext
	 */
	private void initView(Context paramContext) {
		// 初始情况，设置下拉刷新view高度为0
		LayoutParams localLayoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, 0);


		headerContainer=(LinearLayout) LayoutInflater.from(paramContext).inflate(R.layout.xlistview_header,null);

		// The container starts at height 0, so the header stays hidden until pulled; bottom
		// gravity keeps its content at the visible edge as the height grows.
		addView(headerContainer, localLayoutParams);
		setGravity(Gravity.BOTTOM);

		arrowImage = ((ImageView)findViewById(R.id.xlistview_header_arrow));
		hintText = ((TextView)findViewById(R.id.xlistview_header_hint_textview));
		progressBar = ((ProgressBar)findViewById(R.id.xlistview_header_progressbar));


		// Both rotations pivot on the arrow's centre and keep their end angle, so the arrow stays
		// flipped between calls: up goes from 0 to -180 degrees, and down goes back to 0.
		rotateUp = new RotateAnimation(0.0F, -180.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		this.rotateUp.setDuration(rotateDuration);
		this.rotateUp.setFillAfter(true);
		rotateDown = new RotateAnimation(-180.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		this.rotateDown.setDuration(rotateDuration);
		this.rotateDown.setFillAfter(true);


	}

	/**
	 * 获取可见的高度
	 * @return  高度
	 */
	public int getVisiableHeight() {


		return headerContainer.getLayoutParams().height;
	}
	

	/**
	 * 设置状态 默认　1  2
	 * @param state
	 */
	public void setState(int state) {
		// Repeated calls with the current state do nothing, so animations are not restarted.
		if (state == this.state)
			return;


		if (state == 2) { //加载状态
			this.arrowImage.clearAnimation();
			this.arrowImage.setVisibility(View.INVISIBLE);
			this.progressBar.setVisibility(View.VISIBLE);
		}
		else {
			this.arrowImage.setVisibility(View.VISIBLE);
			this.progressBar.setVisibility(View.INVISIBLE);
		}


		switch (state) {
			case 0:
				// Going back to normal from ready flips the arrow down; from loading, the
				// animation is only cleared.
				if (this.state == 1)
					this.arrowImage.startAnimation(this.rotateDown);
				if (this.state == 2)
					this.arrowImage.clearAnimation();

				this.hintText.setText(R.string.xlistview_header_hint_normal);
				break;
			case 1:
				if (this.state != 1) {
					this.arrowImage.clearAnimation();
					this.arrowImage.startAnimation(this.rotateUp);
					this.hintText.setText(R.string.xlistview_header_hint_ready);
				}
				break;
			case 2:
				this.hintText.setText(R.string.xlistview_header_hint_loading);
		}

		// Stored last because the branches above compare against the old state; values outside 0
		// to 2 show the arrow, hide the progress bar and keep the text.
		this.state = state;
	}

	/**
	 * 设置当前的高度
	 * @param paramInt
	 */
	public void setVisiableHeight(int paramInt) {
		// Negative heights clamp to 0, so -15 becomes 0.
		if (paramInt < 0)
			paramInt = 0;
		LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.headerContainer.getLayoutParams();
		localLayoutParams.height = paramInt;
		this.headerContainer.setLayoutParams(localLayoutParams);
	}
}
