/*
 * Passes every click on its view to BrandsListActivity_.onBackClick, with the clicked view
 * unchanged.
 */
package com.briletra.app.Shop.activity;

import android.view.View;

class BrandsListClickListener implements View.OnClickListener
{
  final BrandsListActivity_ activity;

  BrandsListClickListener(BrandsListActivity_ paramBrandsListActivity_)
  {
    this.activity = paramBrandsListActivity_;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.onBackClick(paramView);
  }
}
