/*
 * Receives replies to brand goods requests. When the onSuccess flag is false, page becomes the
 * next page on load-more or 1 on refresh, chosen by loadingComments, and the result goes to
 * goodsDataOperate.displayData. Success and failure both dismiss the loading dialog and stop the
 * list's load-more or refresh.
 */
package com.briletra.app.Shop.activity;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.result.ShopBrandResult;

class ShopBrandGoodsListener
  implements HttpResponseListener
{
  final ShopBrandActivity activity;

  ShopBrandGoodsListener(ShopBrandActivity paramShopBrandActivity)
  {
    this.activity = paramShopBrandActivity;
  }

  public void handleGoodsResult(ShopBrandResult paramShopBrandResult, boolean paramBoolean)
  {
    if (!paramBoolean)
    {
      this.activity.page = this.activity.loadingComments ? this.activity.page + 1 : 1;
      this.activity.goodsDataOperate.displayData(this.activity.loadingComments, paramShopBrandResult);
    }
    LoadingDialog.getInstance(this.activity).dismiss();
    if (this.activity.loadingComments)
      this.activity.listView.stopLoadMore();
    else
      this.activity.listView.stopRefresh();
  }

  @Override
  public void onFailure(int paramInt, String paramString)
  {
    LoadingDialog.getInstance(this.activity).dismiss();
    if (this.activity.loadingComments)
      this.activity.listView.stopLoadMore();
    else
      this.activity.listView.stopRefresh();
    // Failure shows a toast only for a non-empty message, so an empty string ends the spinner
    // without a message.
    if (paramString.length() > 0)
      ToastUtils.show(this.activity, "" + paramString);
  }

  @Override
  public void onSuccess(Object paramObject, boolean paramBoolean)
  {
    handleGoodsResult((ShopBrandResult)paramObject, paramBoolean);
  }
}
