/*
 * Applies the reply to a collect request on the good detail page. The reply is cast to Collect.
 * Only a non-null Collect updates the like icon, the good's collect flag and count, and the
 * collect text. A collected state also shows a toast and sets the label.
 */
package com.briletra.app.Shop.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.util.Logs;
import com.android.util.ToastUtils;
import com.briletra.app.Shop.goods.ShopActions;
import com.briletra.a.Topic.entity.Collect;

class GoodDetailCollectListener
  implements ShopActions.ResultCallback
{
  final ShopGoodDetailActivity activity;
  final TextView collectLabel;
  final ImageView collectIcon;

  GoodDetailCollectListener(ShopGoodDetailActivity paramShopGoodDetailActivity, TextView paramTextView, ImageView paramImageView)
  {
    this.activity = paramShopGoodDetailActivity;
    this.collectLabel = paramTextView;
    this.collectIcon = paramImageView;
  }

  @Override
  public void onResult(Object paramObject)
  {
    Collect localCollect = null;
    // A reply of any other type throws ClassCastException. The exception is logged and leaves
    // localCollect null, so nothing below changes.
    try
    {
      localCollect = (Collect)paramObject;
    }
    catch (ClassCastException localClassCastException)
    {
      Logs.v("ShopGoodDetailActivity", localClassCastException.getMessage());
    }
    if (localCollect != null)
    {
      if (localCollect.getIs_collect() == 1)
      {
        ToastUtils.show(this.activity, "收藏成功");
        this.collectLabel.setText("已喜欢");
      }
      // The icon follows the flag in both directions, while the toast and the label change only
      // when the flag is 1.
      ShopActions.setLikeIcon(localCollect.getIs_collect() == 1, this.collectIcon);
      this.activity.good.setIs_collect(localCollect.getIs_collect());
      this.activity.good.setCollects_count(localCollect.getCollects_count());
      this.activity.refreshCollectText();
    }
  }
}
