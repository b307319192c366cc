/*
 * Keeps the shown comment count in step when a comment is removed: each callback lowers the good's
 * comments_count by one and redraws it, ignoring the object passed in.
 */
package com.briletra.app.Shop.activity;

import com.briletra.a.Topic.adapter.CommentAdapter;

class GoodDetailCommentRemovedCallback
  implements CommentAdapter.Callback
{
  final ShopGoodDetailActivity activity;

  GoodDetailCommentRemovedCallback(ShopGoodDetailActivity paramShopGoodDetailActivity)
  {
    this.activity = paramShopGoodDetailActivity;
  }

  @Override
  public void onResult(Object paramObject)
  {
    this.activity.good.setComments_count(-1 + this.activity.good.getComments_count());
    this.activity.refreshCommentCount();
  }
}
