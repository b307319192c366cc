/*
 * Shows or hides the fragment's back-to-top button when the list's scroll state changes; onScroll
 * does nothing, so visibility updates only at those state changes.
 */
package com.briletra.app.Shop.activity;

import android.view.View;
import android.widget.AbsListView;

class GoodsListScrollListener implements AbsListView.OnScrollListener{
    final GoodsListFragment fragment;

    GoodsListScrollListener(GoodsListFragment goodsListFragment) {
        this.fragment=goodsListFragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // Fling, idle and touch scroll all run the same check.
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                // The button shows once position 3 or later is on screen: with rows 0–2 showing it
                // is hidden, and with rows 1–4 it is visible.
                if (view.getLastVisiblePosition() >= 3) {
                    fragment.topButton.setVisibility(View.VISIBLE);
                } else if (view.getFirstVisiblePosition() < 3) {
                    fragment.topButton.setVisibility(View.INVISIBLE);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
