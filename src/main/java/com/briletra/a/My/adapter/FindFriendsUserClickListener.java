/*
 * Opens the profile screen for the captured user by putting the User object into a bundle under
 * USER_KEY and adding that bundle to an explicit intent. FindFriendsAdapter sets it on each user
 * row, so it replaces whatever listener a recycled row held before.
 */
package com.briletra.a.My.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.util.IntentUtils;
import com.briletra.a.Home.common.Constants;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.personal.PersonalActivity_;

class FindFriendsUserClickListener implements View.OnClickListener {
  final FindFriendsAdapter adapter;
  final User        user;
  
  FindFriendsUserClickListener(final FindFriendsAdapter adapter,final User user) {
    this.adapter = adapter;
    this.user = user;
  }
  
  @Override
  public void onClick(View v) {
    Intent intent = new Intent(adapter.activity, PersonalActivity_.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable(Constants.USER_KEY, user);
    intent.putExtras(bundle);
    IntentUtils.startActivity(adapter.activity, intent);
  }
}
