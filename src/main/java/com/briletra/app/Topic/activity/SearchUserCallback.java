/*
 * Turns a user lookup reply into the grouped lists of SearchUserActivity and then calls initList
 * to build the list from them.
 */
package com.briletra.app.Topic.activity;

import com.briletra.a.Topic.entity.AtUsersResult;
import com.briletra.a.Topic.entity.TypeUser;
import com.briletra.a.common.PostResponseListener;

class SearchUserCallback implements PostResponseListener {
    final SearchUserActivity activity;

    SearchUserCallback(SearchUserActivity activity) {
        this.activity = activity;
    }

    public void showUsers(AtUsersResult result) {

        // A non-zero status keeps whatever typeUsers already held.
        if (result.getStatus() == 0) {
            activity.typeUsers = result.getContent();
        }

        // Groups with no users are skipped, which keeps groupNames and childUsers index-aligned;
        // both lists are appended to, not cleared.
        for (TypeUser typeUser : activity.typeUsers) {
            if (typeUser.getUsers() != null && typeUser.getUsers().size() > 0) {
                activity.groupNames.add(typeUser.getTitle());
                activity.childUsers.add(typeUser.getUsers());
            }
        }

        activity.initList();
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onSuccess(Object obj) {
        showUsers((AtUsersResult) obj);
    }
}
