package com.briletra.a.My.adapter;

import com.briletra.a.common.Buy5Dialog;

/**
 * Runs when the unfollow dialog is submitted. It calls onFollow with false and the row's two
 * buttons.
 */
class UnfollowDialogHandler implements Buy5Dialog.Buy5DialogHandler {
	final MyFansAdapter.FollowButtonListener l;

	UnfollowDialogHandler(MyFansAdapter.FollowButtonListener l) {
		this.l = l;
	}

	@Override
	public void onSubmit() {
		l.handler.onFollow(l.user, false, l.holder.followView,
				l.holder.followedView);
	}
}
