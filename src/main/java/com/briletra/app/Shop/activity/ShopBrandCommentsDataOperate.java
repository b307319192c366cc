/*
 * Fetches and shows pages of brand comments for ShopBrandActivity. loadData stores the load-more
 * flag in loadingGoods, shows the loading dialog and posts a request answered by
 * commentResponseListener. That listener moves commentPage and calls displayData, which passes the
 * page to handleCommentsPage.
 */
package com.briletra.app.Shop.activity;

import com.android.http.LoadDataTask;
import com.android.http.service.Buy5HttpService;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.ShopBrandResult;

import java.util.HashMap;

class ShopBrandCommentsDataOperate
  implements LoadDataTask.DataOperate
{
  final ShopBrandActivity activity;

  ShopBrandCommentsDataOperate(ShopBrandActivity paramShopBrandActivity)
  {
    this.activity = paramShopBrandActivity;
  }

  @Override
  public void displayData(boolean paramBoolean, Buy5Result paramBuy5Result)
  {
    handleCommentsPage(paramBoolean, (ShopBrandResult)paramBuy5Result);
  }

  @Override
  public void loadData(boolean paramBoolean)
  {
    this.activity.loadingGoods = paramBoolean;
    LoadingDialog.getInstance(this.activity).showWithMessage("正在加载....");
    HashMap localHashMap = new HashMap();
    // Load-more asks for commentPage + 1, and a refresh asks for page 1.
    localHashMap.put("page", String.valueOf(paramBoolean ? this.activity.commentPage + 1 : 1));
    localHashMap.put("brand_id", "" + this.activity.brandId);
    Buy5HttpService.onPost(this.activity, Buy5Interface.BRANDS_COMMENTS_URL, this.activity.commentCacheParams, localHashMap, this.activity.commentResponseListener, ShopBrandResult.class);
  }

  public void handleCommentsPage(boolean paramBoolean, ShopBrandResult paramShopBrandResult)
  {
    // An empty load-more page undoes the listener's increment. With commentPage 2, the request for
    // page 3 sets it to 3, and this drops it back to 2, so the next load-more asks for 3 again.
    if ((paramShopBrandResult.getComments().size() == 0) && (paramBoolean))
    {
      this.activity.commentPage--;
      this.activity.showToast("没有更多了");
      return;
    }
    this.activity.appendComments(paramShopBrandResult.getComments());
  }
}
