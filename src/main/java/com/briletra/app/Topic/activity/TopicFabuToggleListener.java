/*
 * Click listener that resets the cover area. It hides the first child of the activity's cover
 * layout, shows every other child, clears hasCover and sets the xuxian drawable as the layout
 * background.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

import com.briletra.a.jewelryfans.R;

class TopicFabuToggleListener implements View.OnClickListener {
    final TopicFabuActivity activity;

    TopicFabuToggleListener(TopicFabuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        for (int index = 0; index < activity.coverLayout.getChildCount(); ++index) {
            // Only child 0 is hidden: with children A, B and C, A becomes GONE while B and C
            // become VISIBLE.
            if (index == 0) {
                activity.coverLayout.getChildAt(index).setVisibility(View.GONE);
                // hasCover is cleared only when the layout has at least one child; with no
                // children it keeps its value.
                activity.hasCover = false;
            } else {
                activity.coverLayout.getChildAt(index).setVisibility(View.VISIBLE);
            }
        }
        activity.coverLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.xuxian));
    }
}
