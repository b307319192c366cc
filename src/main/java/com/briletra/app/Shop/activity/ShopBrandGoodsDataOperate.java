/*
 * Fetches and shows pages of a brand's goods for ShopBrandActivity. loadData stores the load-more
 * flag in loadingComments and posts a request answered by goodsResponseListener. That listener
 * sets page and calls displayData, and handleGoodsPage then updates brand and goods.
 */
package com.briletra.app.Shop.activity;

import com.android.http.LoadDataTask;
import com.android.http.service.Buy5HttpService;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.ShopBrandResult;

import java.util.HashMap;

class ShopBrandGoodsDataOperate
  implements LoadDataTask.DataOperate
{
  final ShopBrandActivity activity;

  ShopBrandGoodsDataOperate(ShopBrandActivity paramShopBrandActivity)
  {
    this.activity = paramShopBrandActivity;
  }

  @Override
  public void displayData(boolean paramBoolean, Buy5Result paramBuy5Result)
  {
    handleGoodsPage(paramBoolean, (ShopBrandResult)paramBuy5Result);
  }

  @Override
  public void loadData(boolean paramBoolean)
  {
    this.activity.loadingComments = paramBoolean;
    HashMap localHashMap = new HashMap();
    // Load-more asks for page + 1, and a refresh asks for page 1. No loading dialog is shown here,
    // unlike in the comments loader.
    localHashMap.put("page", String.valueOf(paramBoolean ? this.activity.page + 1 : 1));
    localHashMap.put("brand_id", "" + this.activity.brandId);
    Buy5HttpService.onPost(this.activity, Buy5Interface.BRANDS_GOODS_URL, this.activity.cacheParams, localHashMap, this.activity.goodsResponseListener, ShopBrandResult.class);
  }

  public void handleGoodsPage(boolean paramBoolean, ShopBrandResult paramShopBrandResult)
  {
    // A first-page result replaces brand, rebinds the header and replaces the goods shown: page 1 comes from the
    // cache, the goods tab's check and each refresh.
    if (!paramBoolean)
    {
      this.activity.brand = paramShopBrandResult.getBrand();
      this.activity.bindBrandInfo();
      this.activity.goods.clear();
    }
    if (paramShopBrandResult.getGoods().size() == 0)
    {
      // An empty page lowers page by one, which undoes the listener's increment on load-more.
      // After a first page set page to 1, this gives 0, so the next load-more asks for page 1
      // again. The toast text is empty for a refresh.
      this.activity.page--;
      this.activity.showToast(paramBoolean ? "没有更多了" : "");
    }
    // appendGoods still runs on an empty page, with an empty list.
    this.activity.appendGoods(paramShopBrandResult.getGoods());
  }
}
