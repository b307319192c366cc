/*
 * Footer row for a pull-to-load list. It inflates the footer layout and holds its content,
 * progress bar and hint text. The owner can collapse or restore the content, change its bottom
 * margin and switch between the hint and progress states. Each method that reads layout params
 * casts them to LinearLayout.LayoutParams, so footerContent must sit inside a LinearLayout.
 */
package com.briletra.widget.Topic.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

/**
 * ListView 的底部
 */
public class XListViewFooter extends LinearLayout{
	//update view
	private View footerContent;
	private View progressBar;
	private TextView hintText;
	
	private Context context;

	public XListViewFooter(Context paramContext) {
		super(paramContext);
		this.initView(paramContext);
	}


	/**
	 * 初始化底部视图
	 * @param paramContext
	 */
	private void initView(Context paramContext) {
		this.context=paramContext;
		//初始化布局
		LinearLayout moreView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
		addView(moreView);
		// Full width, with height wrapping the footer content; set after addView because the view
		// was inflated with no parent.
		moreView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));

		footerContent=moreView.findViewById(R.id.xlistview_footer_content);
		progressBar=moreView.findViewById(R.id.xlistview_footer_progressbar);
		hintText=((TextView)moreView.findViewById(R.id.xlistview_footer_hint_textview));
	}
	/**
	 * 隐藏布局
	 */
	public void hideFooter() {
		LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.footerContent.getLayoutParams();
		// Zero height plus GONE takes the footer content out of the list's layout entirely.
		localLayoutParams.height = 0;
		this.footerContent.setLayoutParams(localLayoutParams);
		this.footerContent.setVisibility(View.GONE);
	}


	public void showFooter() {
		LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.footerContent.getLayoutParams();
		localLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		this.footerContent.setLayoutParams(localLayoutParams);
	}


	/**
	 *
	 * @return 底部边距
	 */
	public int getBottomMargin() {

		return ((LinearLayout.LayoutParams)this.footerContent.getLayoutParams()).bottomMargin;
	}


	/**
	 * 设置底部边距
	 * @param paramInt
	 */
	public void setBottomMargin(int paramInt) {
		// Negative margins are ignored and the current value is kept, whereas the header clamps
		// them to 0.
		if (paramInt < 0)
			return;
		LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.footerContent.getLayoutParams();
		localLayoutParams.bottomMargin = paramInt;
		this.footerContent.setLayoutParams(localLayoutParams);
	}


	/**
	 * 设置状态
	 * @param state
	 */
	public void setState(int state) {
		// Both children are hidden first, so only one is visible after the branch: 1 shows the
		// ready hint, 2 the progress bar, and any other value the normal hint.
		this.hintText.setVisibility(View.GONE);
		this.progressBar.setVisibility(View.INVISIBLE);
		this.hintText.setVisibility(View.INVISIBLE);
		if (state == 1){
			this.hintText.setVisibility(View.VISIBLE);
			this.hintText.setText(R.string.xlistview_footer_hint_ready);
		}
		else if(state == 2){
			this.progressBar.setVisibility(View.VISIBLE);
		}
		else{
			this.hintText.setVisibility(View.VISIBLE);
			this.hintText.setText(R.string.xlistview_footer_hint_normal);
		}


	}
}
