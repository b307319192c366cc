package com.briletra.a.common;

/**
 * A fragment in a ViewPager that loads its data only once the user can see it, not when the
 * pager builds it as a neighbour of the shown page. The pager reports the visibility;
 * subclasses keep their own "view is ready" flag and check both in lazyLoad, which runs on every
 * change to visible and which they also call once their view is made.
 */
public abstract class BaseLazyFragment extends BaseFragment {

	/** Whether the pager shows this page. */
	protected boolean isVisible;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		isVisible = isVisibleToUser;
		if (isVisibleToUser) {
			lazyLoad();
		}
	}

	/**
	 * Loads the page's data when it is visible and its view is ready.
	 */
	protected abstract void lazyLoad();
}
