/*
 * Opens the profile screen for the captured user by placing the whole User object in a bundle
 * under USER_KEY. Because putSerializable is used, User must stay Serializable.
 */
package com.briletra.a.My.adapter;

import android.os.Bundle;
import android.view.View;

import com.android.util.IntentUtils;
import com.briletra.a.Home.common.Constants;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.personal.PersonalActivity_;

class AtMeUserClickListener implements View.OnClickListener {
  final AtMeAdapter adapter;
  final User user;
  
  AtMeUserClickListener(final AtMeAdapter adapter, final User user) {
    this.adapter = adapter;
    this.user = user;
  }
  
  @Override
  public void onClick(View v) {
    Bundle bundle = new Bundle();
    bundle.putSerializable(Constants.USER_KEY, user);
    IntentUtils.startActivity(adapter.mActivity, PersonalActivity_.class, bundle);
  }
}
