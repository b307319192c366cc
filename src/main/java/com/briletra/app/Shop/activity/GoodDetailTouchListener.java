/*
 * Returning false leaves each touch event unconsumed, so the view's own touch, click and scroll
 * handling still receives it.
 */
package com.briletra.app.Shop.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 商品详情页面触摸监听，不拦截触摸事件
 */
class GoodDetailTouchListener implements View.OnTouchListener {

    final ShopGoodDetailActivity activity;

    GoodDetailTouchListener(ShopGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
