/*
 * Forwards each click to the activity's handleClick, which reacts only to the back icon.
 */
package com.briletra.a.Push.activity;

import android.view.View;

class PushShowClickListener
    implements View.OnClickListener
{

    final Buy5PushShowActivity_ activity;

    PushShowClickListener(Buy5PushShowActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }

}
