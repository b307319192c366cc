/*
 * Runs when the unfollow confirmation is submitted. It calls the fans activity's FollowListener
 * with false and the row's two buttons.
 */
package com.briletra.a.My.adapter;

import com.briletra.a.common.Buy5Dialog;

class UnfollowDialogHandler implements Buy5Dialog.Buy5DialogHandler {
	final MyFansAdapter.FollowButtonListener listener;

	UnfollowDialogHandler(MyFansAdapter.FollowButtonListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSubmit() {
		listener.handler.onFollow(listener.user, false, listener.holder.followView,
				listener.holder.followedView);
	}
}
