/*
 * Lists plain text lines through a BaseAdapter. setMessages swaps in the list, and each row
 * inflates item_store_message once and afterwards only has its text replaced.
 */
package com.briletra.a.Store.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

import java.util.List;

/**
 * The order's messages, one line each.
 */
public class MessageAdapter extends BaseAdapter {

	private final Activity activity;
	private List<String> messages;

	public MessageAdapter(Activity activity) {
		this.activity = activity;
	}

	public void setMessages(List<String> messages) {
		this.messages = messages;
	}

	@Override
	public int getCount() {
		// Before setMessages is called the list is null, which counts as zero rows, so the view
		// shows nothing.
		return messages == null ? 0 : messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused when one is given, so inflation happens only for new rows.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.item_store_message, null);
		}
		((TextView) convertView.findViewById(R.id.tv_message)).setText(messages.get(position));
		return convertView;
	}
}
