/*
 * Loads and shows pages of brands for BrandsListFragment. loadData shows the loading dialog,
 * records the load-more flag and posts a page request whose reply goes to the fragment's
 * responseListener. displayData closes the dialog, ends any pull-refresh and passes the brands to
 * onBrandsLoaded.
 */
package com.briletra.app.Shop.activity;

import com.android.http.LoadDataTask;
import com.android.http.service.Buy5HttpService;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.result.BrandsListResult;
import com.briletra.a.result.Buy5Result;

import java.util.HashMap;

class BrandsListDataOperate
  implements LoadDataTask.DataOperate
{
  final BrandsListFragment fragment;

  BrandsListDataOperate(BrandsListFragment paramBrandsListFragment)
  {
    this.fragment = paramBrandsListFragment;
  }

  @Override
  public void displayData(boolean paramBoolean, Buy5Result paramBuy5Result)
  {
    LoadingDialog.getInstance(this.fragment.getActivity()).dismiss();
    if (this.fragment.gridView.isRefreshing())
      this.fragment.gridView.onRefreshComplete();
    // A null result is not shown; it is reported through responseListener.onFailure with code 1.
    if (paramBuy5Result == null)
    {
      this.fragment.responseListener.onFailure(1, "加载失败");
      return;
    }
    // A first-page result replaces the grid, so the old brands are cleared before onBrandsLoaded
    // adds the new ones.
    if (!paramBoolean)
      this.fragment.brands.clear();
    this.fragment.onBrandsLoaded(((BrandsListResult)paramBuy5Result).getBrands());
  }

  @Override
  public void loadData(boolean paramBoolean)
  {
    LoadingDialog.getInstance(this.fragment.getActivity()).showWithMessage("正在加载....");
    this.fragment.isLoadMore = paramBoolean;
    // Load-more asks for one page past the fragment's page (page 3 asks for 4), and a refresh
    // always asks for page 1.
    int i = paramBoolean ? this.fragment.page + 1 : 1;
    HashMap localHashMap = new HashMap();
    localHashMap.put("page", "" + i);
    Buy5HttpService.onPost(this.fragment.getActivity(), Buy5Interface.BRANDS_LIST_URL, this.fragment.cacheParams, localHashMap, this.fragment.responseListener, BrandsListResult.class);
  }
}
