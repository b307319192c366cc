/*
 * Closes the FindFriendsActivity_ it holds when the view is clicked, whichever view it is.
 */
package com.briletra.app.My.activity;

import android.view.View;

class FindFriendsClickListener2 implements View.OnClickListener {

	final FindFriendsActivity_ activity;

	FindFriendsClickListener2(FindFriendsActivity_ findfriendsactivity_) {
		this.activity = findfriendsactivity_;
	}

	@Override
	public void onClick(View view) {
		activity.close();
	}
}
