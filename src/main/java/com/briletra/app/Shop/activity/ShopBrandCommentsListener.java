/*
 * Receives replies to brand comment requests. When the onSuccess flag is false, commentPage
 * becomes the next page on load-more or 1 on refresh, and the result goes to
 * commentDataOperate.displayData. Every reply then ends in onFailure. onFailure dismisses the
 * dialog, stops the list's load-more or refresh according to loadingGoods, and shows a toast.
 */
package com.briletra.app.Shop.activity;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.result.ShopBrandResult;

class ShopBrandCommentsListener
  implements HttpResponseListener
{
  final ShopBrandActivity activity;

  ShopBrandCommentsListener(ShopBrandActivity paramShopBrandActivity)
  {
    this.activity = paramShopBrandActivity;
  }

  public void handleCommentsResult(ShopBrandResult paramShopBrandResult, boolean paramBoolean)
  {
    if (!paramBoolean)
    {
      // loadingGoods holds the flag set by the comments loadData, so it picks between page + 1 and
      // a reset to 1.
      this.activity.commentPage = this.activity.loadingGoods ? this.activity.commentPage + 1 : 1;
      this.activity.commentDataOperate.displayData(this.activity.loadingGoods, paramShopBrandResult);
    }
    onFailure(1, "");
  }

  @Override
  public void onFailure(int paramInt, String paramString)
  {
    LoadingDialog.getInstance(this.activity).dismiss();
    if (this.activity.loadingGoods)
      this.activity.listView.stopLoadMore();
    else
      this.activity.listView.stopRefresh();
    ToastUtils.show(this.activity, paramString);
  }

  @Override
  public void onSuccess(Object paramObject, boolean paramBoolean)
  {
    handleCommentsResult((ShopBrandResult)paramObject, paramBoolean);
  }
}
