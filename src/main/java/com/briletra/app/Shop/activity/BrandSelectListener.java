/*
 * Receives a Brand through a comment adapter callback, but onResult has an empty body, so any
 * Brand passed in is dropped without effect.
 */
package com.briletra.app.Shop.activity;

import com.briletra.a.Topic.adapter.CommentAdapter;
import com.briletra.a.bean.Brand;

class BrandSelectListener
  implements CommentAdapter.Callback<Brand>
{
  final ShopBrandActivity activity;

  BrandSelectListener(ShopBrandActivity paramShopBrandActivity)
  {
    this.activity = paramShopBrandActivity;
  }

  @Override
  public void onResult(Brand paramBrand)
  {
  }
}
