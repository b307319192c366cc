/*
 * Binds each Good into a list row: a square cover 0.6 of the screen wide, the title, the price, a
 * struck-through market price hidden when it is zero, the collect count, a like icon and a vote
 * bar. Tapping the row logs an analytics event and opens the good's detail. Tapping the like area
 * goes to GoodCollectClickListener, together with the position read from the base adapter at bind
 * time. The base adapter drives binding through convert and takes its row layout from
 * setItemLayoutId.
 */
package com.briletra.a.Shop.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.imageloader.Buy5ImageLoader;
import com.android.util.Logs;
import com.briletra.app.Shop.activity.ShopBrandActivity;
import com.briletra.app.Shop.goods.ShopActions;
import com.briletra.a.bean.Good;
import com.briletra.a.common.Buy5Adapter;
import com.briletra.a.common.Util;
import com.briletra.a.common.ViewHolder;
import com.briletra.a.jewelryfans.R;
import com.umeng.analytics.MobclickAgent;

/**
 * Description:商品列表适配器
 */
public class GoodsListAdapter extends Buy5Adapter {

    private final String tag;

    public GoodsListAdapter(Activity activity) {
        super(activity);
        tag = GoodsListAdapter.class.getSimpleName();
    }

    /**
     *  绑定/刷新投票
     * 
     * @param vote_percent
     *            0 到1 之间的浮点数
     */
    private void bindVote(ViewHolder holder, float vote_percent) {
        // Example: 0.625 gives pro 62, so the labels read 62% and 38%; since both labels derive
        // from the same truncated pro, they always sum to 100.
        int pro = (int) (vote_percent * 100);
        ProgressBar pb = (ProgressBar) holder.getView(R.id.pb_percent);
        // The bar is the screen width divided by 2.5, that is 40 percent of it, and 3 dp high.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (Util.getScreenWidth(mActivity) / 2.5), Util.dip2px(
                        mActivity, 3));
        pb.setLayoutParams(params);
        holder.setText1(R.id.tv_vote, pro + "%");
        holder.setText1(R.id.tv_not_vote, (100 - pro) + "%");
        pb.setEnabled(false);
        // This uses the same truncation as pro, so the bar matches the percentage label.
        pb.setProgress((int) (100 * vote_percent));
    }

    public void bindGood(ViewHolder holder, final Good good) {
        // The log reads mDatas at the base adapter's current position, so that position must index
        // into the list being bound.
        Logs.v("debug", "position:" + super.getmPosition() + "\t good_id:" + good.getGood_id() + "\t" + ((Good) mDatas.get(super.getmPosition())).getGood_id());
        // The position is captured now for the collect listener.
        final int mPosition = super.getmPosition();
        ImageView cover = (ImageView) holder.getView(R.id.iv_good_cover);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (Util.getScreenWidth(mActivity) * 0.6),
                (int) (Util.getScreenWidth(mActivity) * 0.6));
        params.gravity = Gravity.CENTER_HORIZONTAL;
        cover.setLayoutParams(params);
        Buy5ImageLoader.displayImage(good.getCover(), cover);

        holder.setText(R.id.tv_good_title, good.getTitle());
        holder.setText(R.id.tv_good_price, "￥" + good.getPrice());
        TextView tv = (TextView) (holder.getView(R.id.tv_good_mprice));
        // setFlags replaces all the paint's flags with strike-through alone, rather than adding it
        // to the flags already set.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv.setText("￥" + good.getMprice() + " ");
        holder.setViewVisibility(R.id.tv_good_mprice, good.getMprice() != 0);
        holder.setText(R.id.tv_good_collects_count, good.getCollects_count() + "");
        final ImageView iv_collect = (ImageView) holder.getView(R.id.iv_good_collects_count);

        // The drawable is chosen here, and then ShopActions.setLikeIcon receives the same liked
        // state for the same view.
        if (good.getIs_collect() == 1) {
            holder.setImageResource(R.id.iv_good_collects_count, R.drawable.like_btn_sel);
        } else {
            holder.setImageResource(R.id.iv_good_collects_count, R.drawable.like_violet);
        }

        ShopActions.setLikeIcon(good.getIs_collect() == 1, iv_collect);

        bindVote(holder, good.getVote());
        // New listeners are made on every bind, so each one holds the good that the row currently
        // shows.
        holder.setOnClickListener(R.id.ll_all, new GoodClickListener(good));
        holder.setOnClickListener(R.id.ll_good_collects, new GoodCollectClickListener(this, good, mPosition));
    }

    @Override
    public void convert(ViewHolder holder, Object item) {
        bindGood(holder, (Good) item);
    }

    @Override
    public void setItemLayoutId() {
        setItemLayoutId(R.layout.item_goods_list);
    }

    /**
     * An inner class, so it can read the adapter's mActivity directly.
     */
    class GoodClickListener implements View.OnClickListener {

        private Good good;

        public GoodClickListener(Good good) {
            super();
            this.good = good;
        }

        @Override
        public void onClick(View v) {
            // Only the ll_all row container is handled; any other id does nothing.
            switch (v.getId()) {
                case R.id.ll_all:
                    // The key passed to MobclickAgent.onEvent depends on whether the host is a
                    // ShopBrandActivity.
                    if (mActivity instanceof ShopBrandActivity) {
                         MobclickAgent.onEvent(mActivity, "sbd_brand_good");
                    } else {
                         MobclickAgent.onEvent(mActivity, "s_good");
                    }
                    ShopActions.openGoodDetail(mActivity, good.getGood_id());
                    break;
                default:
                    break;
            }
        }
    }
}
