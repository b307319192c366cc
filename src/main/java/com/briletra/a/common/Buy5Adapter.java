/*
 * Base list adapter: subclasses pick a row layout in setItemLayoutId and fill each row in convert,
 * while getView gets a reused or new ViewHolder for that layout. setData only swaps the list
 * reference, so callers refresh the list view themselves.
 */
package com.briletra.a.common;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 自定义adapter
 */
public abstract class Buy5Adapter<T> extends BaseAdapter {
	protected LayoutInflater mInflater;
	protected int mItemLayoutId;

	public Activity mActivity;
	protected int mPosition;
	public List<T> mDatas;

	public Buy5Adapter(Activity activity) {
		this.mActivity = activity;
		this.mInflater = LayoutInflater.from(mActivity);
		// Runs from the constructor, so a subclass's own fields are still unset while its
		// setItemLayoutId runs.
		setItemLayoutId();
	}

	public abstract void setItemLayoutId();

	public int getmPosition() {
		return mPosition;
	}

	private ViewHolder getViewHolder(int position, View convertView,
			ViewGroup parent) {
		return ViewHolder.get(mActivity, convertView, parent, mItemLayoutId,
				position);
	}

	public abstract void convert(ViewHolder helper, T item);

	@Override
	public int getCount() {
		return (mDatas == null) ? 0 : mDatas.size();
	}

	@Override
	public T getItem(int position) {
		// An empty or missing list gives null here, and getCount gives 0 for a missing one.
		return (mDatas != null && mDatas.size() > 0) ? mDatas.get(position)
				: null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder = getViewHolder(position, convertView,
				parent);
		// Recorded before convert so that convert can read the row position through getmPosition.
		mPosition = position;
		convert(viewHolder, getItem(position));

		return viewHolder.getConvertView();
	}

	public void setItemLayoutId(int itemLayoutId) {
		this.mItemLayoutId = itemLayoutId;
	}

	public int getItemLayoutId() {
		return mItemLayoutId;
	}

	public void setData(List<T> data) {
		this.mDatas = data;
	}
}
