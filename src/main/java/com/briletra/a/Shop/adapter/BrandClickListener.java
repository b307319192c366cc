package com.briletra.a.Shop.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.util.IntentUtils;
import com.briletra.app.Shop.activity.EnterBrandActivity_;
import com.briletra.app.Shop.activity.ShopBrandActivity_;
import com.briletra.a.bean.Brand;
import com.umeng.analytics.MobclickAgent;

/**
 * Created on each bind, so a click acts on the brand that row shows now.
 */
class BrandClickListener implements View.OnClickListener {

    final BrandsListAdapter adapter;
    final Brand brand;
     BrandClickListener(BrandsListAdapter adapter, Brand brand) {
         this.adapter = adapter;
        this.brand = brand;
    }

     @Override
    public void onClick(View v) {
        // The last item opens EnterBrandActivity. Every other item opens its brand page, with the
        // id passed as a string plus the Chinese name. Each branch passes its own key to
        // MobclickAgent.onEvent first.
        boolean isLast = brand.isLast();
        if (isLast) {
            MobclickAgent.onEvent(adapter.mActivity, "sb_join");
            Intent intent = new Intent(adapter.mActivity, EnterBrandActivity_.class);
            IntentUtils.startActivity(adapter.mActivity, intent);
        } else {
            MobclickAgent.onEvent(adapter.mActivity, "sb_item");
            Bundle bundle = new Bundle();
            bundle.putString("brand_id", brand.getBrand_id() + "");
            bundle.putString("brand_cname", brand.getCname());
            IntentUtils.startActivity(adapter.mActivity, ShopBrandActivity_.class, bundle);
        }
    }
}
