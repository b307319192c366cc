/*
 * Runnable that calls loadBrands on the fragment captured at construction, on whatever thread runs
 * it.
 */
package com.briletra.app.Shop.activity;

class BrandsListUpdateRunnable implements Runnable {
    final BrandsListFragment_ fragment;

    BrandsListUpdateRunnable(BrandsListFragment_ brandsListFragment) {
        this.fragment=brandsListFragment;
    }

    @Override
    public void run() {
        fragment.loadBrands();
    }
}
