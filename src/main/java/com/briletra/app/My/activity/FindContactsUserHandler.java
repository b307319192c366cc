/*
 * Callback for a follow request made from the contacts screen. When the API returns a non-null
 * User, the TextView captured at construction gets the activity's focused style.
 */
package com.briletra.app.My.activity;

import android.widget.TextView;

import com.briletra.a.Topic.entity.User;
import com.briletra.a.common.Buy5Api;

class FindContactsUserHandler implements Buy5Api.Buy5ApiHandler {
    final FindContactsActivity activity;
    final TextView view;

    FindContactsUserHandler(FindContactsActivity findcontactsactivity,
            TextView textview) {
        this.activity = findcontactsactivity;
        view = textview;
    }

    public void handleUser(User user) {
        // A null user is skipped, so the view keeps its current style.
        if (user != null) {
            activity.setFocusedStyle(view);
        }
    }

    @Override
    public void onFailure(String s) {
    }

    @Override
    public void onSuccess(Object obj) {
        handleUser((User) obj);
    }
}
