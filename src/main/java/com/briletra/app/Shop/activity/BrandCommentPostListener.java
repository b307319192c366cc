/*
 * Handles the reply to posting a brand comment. A non-null result clears the input, hides the
 * keyboard, adds the returned comment to the shared comments list and scrolls to the last row.
 */
package com.briletra.app.Shop.activity;

import com.briletra.app.Shop.goods.ShopActions;
import com.briletra.a.result.BrandsCommentResult;

class BrandCommentPostListener
  implements ShopActions.ResultCallback
{
  final ShopBrandActivity activity;

  BrandCommentPostListener(ShopBrandActivity paramShopBrandActivity)
  {
    this.activity = paramShopBrandActivity;
  }

  @Override
  public void onResult(Object paramObject)
  {
    if (paramObject != null)
    {
      this.activity.commentInput.setText("");
      this.activity.hideKeyboard();
      BrandsCommentResult localBrandsCommentResult = (BrandsCommentResult)paramObject;
      // The comment is inserted at the adapter's count, which is the end of the list when the
      // adapter and the list have the same size.
      this.activity.comments.add(this.activity.commentAdapter.getCount(), localBrandsCommentResult.getComment());
      this.activity.commentAdapter.notifyDataSetChanged();
      this.activity.listView.setSelection(-1 + this.activity.listView.getCount());
    }
  }
}
