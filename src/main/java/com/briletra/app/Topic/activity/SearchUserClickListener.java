/*
 * Click handler that sends taps to openSearchUser() on the BlueprintActivity_ it was built with.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

class SearchUserClickListener implements View.OnClickListener {

    final BlueprintActivity_ activity;

    SearchUserClickListener(BlueprintActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openSearchUser();
    }
}
