/*
 * Caches the views of one inflated list-item layout so adapters can reuse rows. get either
 * inflates a new row or recovers the holder stored as the row's tag. getView then finds child
 * views once and caches them by id. The chained setters fill in text, images, listeners and
 * visibility and return the same holder.
 */
package com.briletra.a.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.imageloader.Buy5ImageLoader;

public class ViewHolder {

	private final SparseArray<View> mViews;
	private int mPosition;
	private View mConvertView;

	private ViewHolder(Context context, ViewGroup parent, int layoutId,
			int position) {
		this.mPosition = position;
		this.mViews = new SparseArray<View>();
		mConvertView = LayoutInflater.from(context).inflate(layoutId, parent,
				false);
		// The tag is how get finds this holder again when the row comes back as convertView.
		mConvertView.setTag(this);
	}

	/**
	 * 
	 * @param context
	 *            上下文
	 * @param convertView
	 * @param parent
	 * @param layoutId
	 *            布局ID
	 * @param position
	 * @return
	 */
	public static ViewHolder get(Context context, View convertView,
			ViewGroup parent, int layoutId, int position) {
		if (convertView == null) {
			return new ViewHolder(context, parent, layoutId, position);
		}
		// The convertView must have been created by this class, because its tag is cast straight
		// back to ViewHolder. Only the position is refreshed, so the cached views stay bound to
		// the recycled row.
		ViewHolder holder = (ViewHolder) convertView.getTag();
		holder.mPosition = position;
		return holder;
	}

	public View getConvertView() {
		return mConvertView;
	}

	public int getPosition() {
		return mPosition;
	}

	/**
	 * 通过viewId获取控件
	 * 
	 * @param viewId
	 * @return
	 */
	public <T extends View> T getView(int viewId) {
		// Looks up the id in the cache first and falls back to findViewById. The cast is
		// unchecked, so the caller's expected type must match the real view. A null lookup is
		// cached as null and retried on the next call.
		View view = mViews.get(viewId);
		if (view == null) {
			view = mConvertView.findViewById(viewId);
			mViews.put(viewId, view);
		}
		return (T) view;
	}

	/** 异步下载网络图片并展示 */
	public ViewHolder setAvatarByUrl(int viewId,String url) {
		ImageView imageView = getView(viewId);
		if(!TextUtils.isEmpty(url)){
			Buy5ImageLoader.displayAvatar(url, imageView);
		}
		return this;
	}

	/** 为ImageView设置图片 */
	public ViewHolder setImageBitmap(int viewId, Bitmap bm) {
		ImageView view = getView(viewId);
		view.setImageBitmap(bm);
		return this;
	}

	/** 异步下载网络图片并展示 */
	public ViewHolder setImageByUrl(int viewId, String url) {
		ImageView imageView = getView(viewId);
		if(!TextUtils.isEmpty(url)){
			Buy5ImageLoader.displayImage(url, imageView);
		}
		return this;
	}

	/** 为ImageView设置图片 */
	public ViewHolder setImageResource(int viewId, int resId) {
		ImageView view = getView(viewId);
		view.setImageResource(resId);
		return this;
	}

	/** 为view设置点击监听 */
	public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
		View view = getView(viewId);
		view.setOnClickListener(listener);
		return this;
	}

	/** 为textView设置文字 */
	public ViewHolder setText(int viewId, String text) {
		TextView view = getView(viewId);
		view.setText(text);
		return this;
	}

	/** 为textView设置文字，"%"之前的部分用大号字，"%"用小号字 */
	public ViewHolder setText1(int viewId, String text) {
		SpannableString spStr = new SpannableString(text);
		// The text must contain "%", otherwise end is -1 and setSpan throws. Example "85%": end is
		// 2, so "85" is drawn at 20dp and "%" at 14dp. Only the first "%" is styled.
		int end = text.indexOf("%");
		spStr.setSpan(new AbsoluteSizeSpan(20, true), 0, end,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spStr.setSpan(new AbsoluteSizeSpan(14, true), end, end + 1,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		TextView view = getView(viewId);
		view.setText(spStr);
		return this;
	}

	/****
	 * 设置View的显示与隐藏
	 * 
	 * @param resId
	 * @param isShow
	 */
	public ViewHolder setViewVisibility(int resId, boolean isShow) {
		View view = getView(resId);
		if (isShow) {
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
		}
		return this;
	}

}
