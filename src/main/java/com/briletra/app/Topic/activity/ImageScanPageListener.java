/*
 * Keeps the image browser's current index and its position label in step with the pager; scroll
 * callbacks are ignored.
 */
package com.briletra.app.Topic.activity;

import android.support.v4.view.ViewPager;

class ImageScanPageListener implements ViewPager.OnPageChangeListener {

    final ImageScanActivity activity;

    ImageScanPageListener(ImageScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int pageIndex) {
        activity.currentIndex = pageIndex;
        // The index is zero-based but the label is not: page 0 of four images shows 1/4.
        activity.indexText.setText((activity.currentIndex + 1) + "/" + activity.imageList.size());
    }
}
