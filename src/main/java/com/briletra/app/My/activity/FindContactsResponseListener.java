/*
 * Receives the friend-finding reply for FindContactsActivity. On status 0 it builds a contact list
 * from the result, stores it on the activity and passes it to updateContacts.
 */
package com.briletra.app.My.activity;

import com.briletra.a.Topic.entity.FindFriendsResult;
import com.briletra.widget.Topic.view.LoadingDialog;

class FindContactsResponseListener implements
		com.briletra.a.common.PostResponseListener {

	final FindContactsActivity activity;

	FindContactsResponseListener(FindContactsActivity findcontactsactivity) {
		this.activity = findcontactsactivity;
	}

	public void handleResult(FindFriendsResult findfriendsresult) {
		if (findfriendsresult.getStatus() == 0) {
			// The list is stored in contactsList before updateContacts runs, so the field and the
			// display hold the same list.
			activity.contactsList = activity.buildContactsList(findfriendsresult);
			activity.updateContacts(activity.contactsList);
		}
	}

	@Override
	public void onFailure(String s) {
		// The loading dialog is dismissed only here, on failure. Neither success nor a non-zero
		// status touches it.
		LoadingDialog.getInstance(activity).dismiss();
	}

	@Override
	public void onSuccess(Object obj) {
		handleResult((FindFriendsResult) obj);
	}
}
