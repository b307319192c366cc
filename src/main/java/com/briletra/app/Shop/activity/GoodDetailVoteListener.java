/*
 * Applies a vote reply on the good detail page: a non-null Good has its vote and is_vote copied
 * into the activity's good, and then refreshVote redraws the vote state.
 */
package com.briletra.app.Shop.activity;

import com.briletra.app.Shop.goods.ShopActions;
import com.briletra.a.bean.Good;

class GoodDetailVoteListener
  implements ShopActions.ResultCallback
{
  final ShopGoodDetailActivity activity;

  GoodDetailVoteListener(ShopGoodDetailActivity paramShopGoodDetailActivity)
  {
    this.activity = paramShopGoodDetailActivity;
  }

  @Override
  public void onResult(Object paramObject)
  {
    if (paramObject != null)
    {
      Good localGood = (Good)paramObject;
      this.activity.good.setVote(localGood.getVote());
      this.activity.good.setIs_vote(localGood.getIs_vote());
      this.activity.refreshVote();
    }
  }
}
