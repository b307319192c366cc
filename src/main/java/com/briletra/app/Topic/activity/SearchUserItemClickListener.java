/*
 * Returns the tapped user to the caller: the user goes into the activity's name-to-id map, the map
 * is wrapped in userMap and sent back as the result, and the activity closes.
 */
package com.briletra.app.Topic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.briletra.a.Topic.entity.User;

class SearchUserItemClickListener implements ExpandableListView.OnChildClickListener {
    final SearchUserActivity activity;

    SearchUserItemClickListener(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The user the list shows: the filtered lists while a keyword is typed.
        User currentUser = (User) parent.getExpandableListAdapter().getChild(groupPosition, childPosition);
        // The map is keyed by nick name, so a second user with the same nick replaces the earlier
        // id, and earlier picks stay in the map.
        activity.extraParams.put(currentUser.getNick_name(), currentUser.getUser_id());
        activity.userMap.setMap(activity.extraParams);
        if (activity.userMap != null) {
            Intent it = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("searchUser", activity.userMap);
            it.putExtras(bundle);
            // -1 is the value of Activity.RESULT_OK.
            activity.setResult(-1, it);
            activity.finish();
        }
        // Returning true marks the click as handled.
        return true;
    }
}
