/*
 * Passes the goods list's pull gestures to goodsDataOperate: load-more asks for the next page with
 * loadData(true), and refresh starts again from page 1 with loadData(false).
 */
package com.briletra.app.Shop.activity;

import com.briletra.widget.Topic.view.XListView;

class BrandGoodsRefreshListener
  implements XListView.OnRefreshListener
{
  final ShopBrandActivity activity;

  BrandGoodsRefreshListener(ShopBrandActivity paramShopBrandActivity)
  {
    this.activity = paramShopBrandActivity;
  }

  @Override
  public void onLoadMore()
  {
    this.activity.goodsDataOperate.loadData(true);
  }

  @Override
  public void onRefresh()
  {
    this.activity.goodsDataOperate.loadData(false);
  }
}
