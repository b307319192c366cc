/*
 * When run, calls the static superInitTabs on ShopHomeFragment_, passing the fragment captured at
 * construction.
 */
package com.briletra.app.Shop.activity;

class ShopHomeLoadRunnable implements Runnable {
    final ShopHomeFragment_ fragment;

    ShopHomeLoadRunnable(ShopHomeFragment_ shopHomeFragment) {
        this.fragment=shopHomeFragment;
    }

    @Override
    public void run() {
        ShopHomeFragment_.superInitTabs(fragment);
    }
}
