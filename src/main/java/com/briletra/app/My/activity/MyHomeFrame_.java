/*
 * Fragment subclass that binds MyHomeFrame's views once its content view exists. onCreateView
 * keeps the parent's view or inflates the home layout, and findViewById searches only that stored
 * view. onViewCreated tells the notifier, which calls onViewChanged to assign homeText and run
 * initViews.
 */
package com.briletra.app.My.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyHomeFrame_ extends MyHomeFrame implements HasViews,
		OnViewChangedListener {

	private final OnViewChangedNotifier	onViewChangedNotifier_	= new OnViewChangedNotifier();
	private View						contentView_;

	@Override
	public View findViewById(int id) {
		// Returns null before onCreateView and after onDestroyView, because lookups go only
		// through the stored content view.
		return (contentView_ == null) ? null : contentView_.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView_ = super.onCreateView(inflater, container,
				savedInstanceState);
		// Inflates only when the parent supplied no view; attachToRoot is false because the
		// fragment system attaches the returned view itself.
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.fragement_my_home,
					container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		// Cleared so lookups stop reaching the discarded view hierarchy.
		contentView_ = null;
		super.onDestroyView();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		homeText = (TextView) hasViews.findViewById(R.id.tv_home);
		initViews();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier_.notifyViewChanged(this);
	}
}
