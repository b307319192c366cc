/*
 * Handles the collect button on the good detail page in three cases. A logged-out user goes to the
 * login screen, started for a result with code 1007. A good that is already collected asks for
 * confirmation through a dialog with a CollectSubmitHandler. Any other good logs an event and is
 * collected at once with its id, count label and icon.
 */
package com.briletra.app.Shop.activity;

import android.view.View;

import com.android.util.IntentUtils;
import com.briletra.account.activity.LoginActivity_;
import com.briletra.account.util.AccountUtil;
import com.briletra.a.common.Buy5Dialog;
import com.umeng.analytics.MobclickAgent;

class GoodDetailCollectClickListener
  implements View.OnClickListener
{
  final ShopGoodDetailActivity activity;

  GoodDetailCollectClickListener(ShopGoodDetailActivity paramShopGoodDetailActivity)
  {
    this.activity = paramShopGoodDetailActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    if (!AccountUtil.isLoggedIn(this.activity))
    {
      IntentUtils.startActivityForResult(this.activity, LoginActivity_.class, null, 1007);
    }
    else if (this.activity.good.getIs_collect() == 1)
    {
      Buy5Dialog.showDefaultDialog(this.activity, "你确定取消收藏吗？", new CollectSubmitHandler(this));
    }
    else
    {
      MobclickAgent.onEvent(this.activity.getApplicationContext(), "sgd_collect");
      this.activity.collectGood(this.activity.goodId, this.activity.tv_good_collects_count, this.activity.iv_good_collects_count);
    }
  }
}
