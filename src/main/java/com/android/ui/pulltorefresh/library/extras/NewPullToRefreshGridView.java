package com.android.ui.pulltorefresh.library.extras;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.android.ui.pulltorefresh.library.PullToRefreshAdapterViewBase;

/** Pull to refresh around a grid whose header rows (a profile, a shop banner) scroll with it. */
public class NewPullToRefreshGridView extends PullToRefreshAdapterViewBase<GridViewWithHeaderAndFooter> {

	public NewPullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected GridViewWithHeaderAndFooter createRefreshableView(Context context, AttributeSet attrs) {
		return new GridViewWithHeaderAndFooter(context, attrs);
	}

	public void addHeaderView(View view) {
		getRefreshableView().addHeaderView(view);
	}
}
