/*
 * Keeps the photo indicator dots in step with the selected gallery page.
 */
package com.briletra.app.Shop.activity;

import android.view.View;
import android.widget.AdapterView;

import com.briletra.a.jewelryfans.R;

class GoodDetailPageSelectedListener implements AdapterView.OnItemSelectedListener {

    final ShopGoodDetailActivity activity;

    GoodDetailPageSelectedListener(ShopGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Skipping a null or empty photo list avoids a modulo by zero, and positions past the
        // photo count wrap around: with 3 photos, position 7 highlights dot 1.
        if (activity.photoUrls != null && activity.photoUrls.size() > 0) {
            activity.focusCircleView.setCurrentFocuse(position % activity.photoUrls.size(), R.drawable.dot_gray, R.drawable.dot_sel);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing;
    }
}
