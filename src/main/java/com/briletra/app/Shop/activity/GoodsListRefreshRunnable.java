package com.briletra.app.Shop.activity;

/**
 * When run, calls GoodsListFragment_.superLoadData on the held fragment.
 */
class GoodsListRefreshRunnable implements Runnable
{
  final GoodsListFragment_ fragment;

  GoodsListRefreshRunnable(GoodsListFragment_ paramGoodsListFragment_)
  {
    this.fragment = paramGoodsListFragment_;
  }

  @Override
  public void run()
  {
    GoodsListFragment_.superLoadData(this.fragment);
  }
}
