package com.briletra.app.Shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletra.a.common.BaseActivity;
import com.briletra.a.jewelryfans.R;

/**
 *
 * "商品列表"页面
 */
public class GoodsListActivity extends BaseActivity {

    TextView rightView;

    ImageView backView;

    TextView titleView;

    /**
     * Sets the title, then places a new GoodsListFragment_ in main_fragment with this activity's
     * mBundle as its arguments, unless a fragment is already there.
     */
    void showGoodsFragment() {
        titleView.setText("商品");

        if (getSupportFragmentManager().findFragmentById(R.id.main_fragment) == null) {
            GoodsListFragment goodsFragment = new GoodsListFragment_();
            goodsFragment.setArguments(mBundle);
            getSupportFragmentManager().beginTransaction().add(R.id.main_fragment, goodsFragment).commit();
        }
    }

    void onBackClicked(View view) {
        onBackPressed();
    }

}
