/*
 * Handles the reply to posting a comment on a good. A non-null GoodDetailResult clears the input,
 * raises the good's comment count by one and redraws it, adds the returned comment, hides the
 * keyboard and scrolls down.
 */
package com.briletra.app.Shop.activity;

import com.briletra.app.Shop.goods.ShopActions;
import com.briletra.a.Topic.entity.Comment;
import com.briletra.a.result.GoodDetailResult;

import java.util.ArrayList;

class GoodDetailCommentPostListener
  implements ShopActions.ResultCallback
{
  final ShopGoodDetailActivity activity;

  GoodDetailCommentPostListener(ShopGoodDetailActivity paramShopGoodDetailActivity)
  {
    this.activity = paramShopGoodDetailActivity;
  }

  @Override
  public void onResult(Object paramObject)
  {
    if (paramObject != null)
    {
      this.activity.commentEdit.setText("");
      Comment localComment = ((GoodDetailResult)paramObject).getComment();
      this.activity.good.setComments_count(1 + this.activity.good.getComments_count());
      this.activity.refreshCommentCount();
      // The single new comment is wrapped in a list for addComments.
      ArrayList localArrayList = new ArrayList();
      localArrayList.add(localComment);
      this.activity.addComments(localArrayList);
      this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.commentEdit.getWindowToken(), 0);
      // Selecting getCount() - 1 scrolls to the list's last row after the new comment has been
      // added.
      this.activity.listView.setSelection(-1 + this.activity.listView.getCount());
    }
  }
}
