/*
 * Opens the brand shop screen for the tapped brand, passing its id, Chinese name, tab index 0 and
 * an isTurn flag in a bundle.
 */
package com.briletra.a.My.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.briletra.a.Home.common.Constants;
import com.briletra.app.Shop.activity.ShopBrandActivity_;
import com.briletra.a.bean.Brand;

class BrandClickListener implements View.OnClickListener {
  final MyBrandsAdapter adapter;
  final Brand           brand;
  
  BrandClickListener(final MyBrandsAdapter adapter, final Brand brand) {
    this.adapter = adapter;
    this.brand = brand;
  }
  
  @Override
  public void onClick(View v) {
    Bundle bundle = new Bundle();
    // The id is turned into a string by concatenation; for example, 12 becomes "12".
    bundle.putString(Constants.BRAND_ID_KEY, brand.getBrand_id() + "");
    bundle.putString("brand_cname", brand.getCname());
    bundle.putInt("brand_tab_type", 0);
    bundle.putBoolean("isTurn", true);
    Intent intent = new Intent(adapter.activity, ShopBrandActivity_.class);
    intent.putExtras(bundle);
    // Request code 4005 is a literal rather than a member of Constants, and the result returns to
    // the adapter's activity.
    adapter.activity.startActivityForResult(intent, 4005);
  }
}
