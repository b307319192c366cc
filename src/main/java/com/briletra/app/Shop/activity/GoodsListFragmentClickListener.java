/*
 * Scrolls the goods list fragment back to the top on any click; the clicked view is not checked.
 */
package com.briletra.app.Shop.activity;

import android.view.View;

class GoodsListFragmentClickListener implements View.OnClickListener{
    final GoodsListFragment_ fragment;

    GoodsListFragmentClickListener(GoodsListFragment_ goodsListFragment) {
        this.fragment=goodsListFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.scrollToTop();
    }
}
