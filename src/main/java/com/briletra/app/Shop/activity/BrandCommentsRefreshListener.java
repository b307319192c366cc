/*
 * Passes the comment list's pull gestures to commentDataOperate: load-more asks for the next page
 * with loadData(true), and refresh starts again from page 1 with loadData(false).
 */
package com.briletra.app.Shop.activity;

import com.briletra.widget.Topic.view.XListView;

class BrandCommentsRefreshListener
  implements XListView.OnRefreshListener
{
  final ShopBrandActivity activity;

  BrandCommentsRefreshListener(ShopBrandActivity paramShopBrandActivity)
  {
    this.activity = paramShopBrandActivity;
  }

  @Override
  public void onLoadMore()
  {
    this.activity.commentDataOperate.loadData(true);
  }

  @Override
  public void onRefresh()
  {
    this.activity.commentDataOperate.loadData(false);
  }
}
