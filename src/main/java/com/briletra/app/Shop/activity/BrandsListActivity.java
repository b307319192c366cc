package com.briletra.app.Shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletra.a.common.BaseActivity;
import com.briletra.a.jewelryfans.R;

/**
 * 品牌列表
 */
public class BrandsListActivity extends BaseActivity {
    ImageView backButton;
    TextView titleView;
    TextView rightView;

    /**
     * Attaches the generated BrandsListFragment_ so its views get bound, with the activity's
     * mBundle as the fragment's arguments, unless a restored fragment already occupies the
     * container. titleView must already be bound.
     */
    void showBrandsFragment() {

        titleView.setText("品牌");
        if (getSupportFragmentManager().findFragmentById(R.id.main_fragment) != null) {
            return;
        }
        BrandsListFragment fragment = new BrandsListFragment_();
        fragment.setArguments(mBundle);
        getSupportFragmentManager().beginTransaction().add(R.id.main_fragment, fragment).commit();
    }

    void onBackClick(View view) {
        onBackPressed();
    }
}
