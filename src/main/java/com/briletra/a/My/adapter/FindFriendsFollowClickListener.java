/*
 * Asks the owning activity to follow the captured user, passing the user id and the tapped view.
 * The view is cast to TextView, so this listener may only be set on a TextView such as the follow
 * button.
 */
package com.briletra.a.My.adapter;

import android.view.View;
import android.widget.TextView;

import com.briletra.a.Topic.entity.User;

class FindFriendsFollowClickListener implements View.OnClickListener {
  final FindFriendsAdapter adapter;
  final User               user;
  
  FindFriendsFollowClickListener(final FindFriendsAdapter adapter, final User user) {
    this.adapter = adapter;
    this.user = user;
  }
  
  @Override
  public void onClick(View v) {
    adapter.activity.followUser(user.getUser_id(), (TextView) v);
  }
}
