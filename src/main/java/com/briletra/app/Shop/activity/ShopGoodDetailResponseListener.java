/*
 * Receives replies to good detail requests and uses showEmptyHint as the load-more flag. When the
 * onSuccess flag is false, page becomes page + 1 on load-more or 1 on refresh, and the result goes
 * to dataOperate.displayData. Every reply then passes through onFailure, which dismisses the
 * loading dialog, stops the list's load-more or refresh and shows a toast.
 */
package com.briletra.app.Shop.activity;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.result.GoodDetailResult;

class ShopGoodDetailResponseListener
  implements HttpResponseListener
{
  final ShopGoodDetailActivity activity;

  ShopGoodDetailResponseListener(ShopGoodDetailActivity paramShopGoodDetailActivity)
  {
    this.activity = paramShopGoodDetailActivity;
  }

  public void handleDetailResult(GoodDetailResult paramGoodDetailResult, boolean paramBoolean)
  {
    if (!paramBoolean)
    {
      this.activity.page = this.activity.showEmptyHint ? this.activity.page + 1 : 1;
      this.activity.dataOperate.displayData(this.activity.showEmptyHint, paramGoodDetailResult);
    }
    onFailure(3, "");
  }

  @Override
  public void onFailure(int paramInt, String paramString)
  {
    LoadingDialog.getInstance(this.activity).dismiss();
    if (this.activity.showEmptyHint)
      this.activity.listView.stopLoadMore();
    else
      this.activity.listView.stopRefresh();
    ToastUtils.show(this.activity, paramString);
  }

  @Override
  public void onSuccess(Object paramObject, boolean paramBoolean)
  {
    handleDetailResult((GoodDetailResult)paramObject, paramBoolean);
  }
}
