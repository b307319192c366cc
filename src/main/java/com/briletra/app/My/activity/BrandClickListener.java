/*
 * Click listener that closes the brand activity when its view is tapped, by calling close on the
 * activity.
 */
package com.briletra.app.My.activity;

import android.view.View;

// 关注品牌列表页
class BrandClickListener implements View.OnClickListener {


    final MyBrandActivity_ activity;

    BrandClickListener(MyBrandActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        activity.close();
    }
}
