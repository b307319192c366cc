/*
 * Click handler for a contact row's follow button. It is built with the row's type and its
 * ContentValues.
 */
package com.briletra.app.My.activity;

import android.content.ContentValues;
import android.view.View;
import android.widget.TextView;

class FindContactsFollowClickListener implements View.OnClickListener {

	final FindContactsActivity.ContactsAdapter adapter;
	final String type;
	final ContentValues values;

	FindContactsFollowClickListener(FindContactsActivity.ContactsAdapter contactsadapter,
			String s, ContentValues contentvalues) {
		this.adapter = contactsadapter;
		type = s;
		values = contentvalues;
	}

	@Override
	public void onClick(View view) {
		// Only type "0" acts, following the user_id from the values. The clicked view is cast to
		// TextView, so it must be one.
		if ("0".equals(type)) {
			adapter.activity.followUser(values.getAsString("user_id"),
					(TextView) view);
		}
	}
}
