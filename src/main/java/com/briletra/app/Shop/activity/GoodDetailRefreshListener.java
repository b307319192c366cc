/*
 * Passes the good detail list's pull gestures to dataOperate, true for load-more and false for
 * refresh. A refresh also stamps the list with Util.getRefreshTime.
 */
package com.briletra.app.Shop.activity;

import com.briletra.widget.Topic.view.XListView;
import com.briletra.a.common.Util;

class GoodDetailRefreshListener
  implements XListView.OnRefreshListener
{
  final ShopGoodDetailActivity activity;

  GoodDetailRefreshListener(ShopGoodDetailActivity paramShopGoodDetailActivity)
  {
    this.activity = paramShopGoodDetailActivity;
  }

  @Override
  public void onLoadMore()
  {
    this.activity.dataOperate.loadData(true);
  }

  @Override
  public void onRefresh()
  {
    this.activity.dataOperate.loadData(false);
    this.activity.listView.setRefreshTime(Util.getRefreshTime());
  }
}
