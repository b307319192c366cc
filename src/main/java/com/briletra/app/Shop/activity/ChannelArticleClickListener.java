/*
 * Opens a recommended channel article from the good detail page and logs analytics events before
 * it does.
 */
package com.briletra.app.Shop.activity;

import android.view.View;

import com.briletra.a.bean.Channel;
import com.briletra.a.common.Util;
import com.umeng.analytics.MobclickAgent;

class ChannelArticleClickListener
  implements View.OnClickListener
{
  final ShopGoodDetailActivity activity;
  final Channel channel;
  final int position;

  ChannelArticleClickListener(ShopGoodDetailActivity paramShopGoodDetailActivity, int paramInt, Channel paramChannel)
  {
    this.activity = paramShopGoodDetailActivity;
    this.position = paramInt;
    this.channel = paramChannel;
  }

  @Override
  public void onClick(View paramView)
  {
    // Position 1 also logs sdg_buy_first. Every click, position 1 included, logs sdg_buyt_other,
    // and then the article opens from the channel's furl.
    if (this.position == 1)
      MobclickAgent.onEvent(this.activity.getApplicationContext(), "sdg_buy_first");
    MobclickAgent.onEvent(this.activity.getApplicationContext(), "sdg_buyt_other");
    Util.gotoArticle(this.activity, this.channel.getFurl(), "拜物推荐");
  }
}
