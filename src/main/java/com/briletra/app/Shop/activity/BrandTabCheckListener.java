/*
 * Switches the brand page between its goods tab and its comments tab. The goods tab hides the
 * publish bar, rebuilds the goods list and loads page 1. The comments tab shows the bar and
 * rebuilds the comment list. On the first visit, while goodsMode is still true, it hands a cache
 * key to a LoadDataTask. After that, it calls loadData(false).
 */
package com.briletra.app.Shop.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.android.http.LoadDataTask;
import com.android.http.common.CacheParams;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.ShopBrandResult;

import java.util.HashMap;

class BrandTabCheckListener
  implements RadioGroup.OnCheckedChangeListener
{
  final ShopBrandActivity activity;

  BrandTabCheckListener(ShopBrandActivity paramShopBrandActivity)
  {
    this.activity = paramShopBrandActivity;
  }

  @Override
  public void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt)
  {
    switch (paramInt)
    {
    default:
      return;
    case R.id.rbtn_goods_list:
      // The publish bar shows only on the comments tab.
      this.activity.publishLayout.setVisibility(View.GONE);
      this.activity.initGoodsList();
      this.activity.goodsDataOperate.loadData(false);
      return;
    case R.id.rbtn_brand_comment:
    }
    this.activity.publishLayout.setVisibility(View.VISIBLE);
    this.activity.initCommentList();
    // goodsMode is cleared inside this branch, so only the first switch to comments comes here,
    // and every later switch goes straight to loadData(false).
    if (this.activity.goodsMode)
    {
      this.activity.goodsMode = false;
      HashMap localHashMap = new HashMap();
      localHashMap.put("page", "" + this.activity.page);
      localHashMap.put("brand_id", "" + this.activity.brandId);
      // The key is built from page and brand_id, and the LoadDataTask reports its result to
      // commentDataOperate as a ShopBrandResult.
      this.activity.commentCacheParams = new CacheParams(Buy5Interface.BRANDS_COMMENTS_URL, localHashMap);
      new LoadDataTask(this.activity.commentDataOperate, ShopBrandResult.class).execute(new String[] { this.activity.commentCacheParams.getCacheKey() });
      return;
    }
    this.activity.commentDataOperate.loadData(false);
  }
}
