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
     * mBundle as the fragment's arguments. titleView must already be bound.
     */
    void showBrandsFragment() {

        titleView.setText("品牌");
        BrandsListFragment fragment = new BrandsListFragment_();
        fragment.setArguments(mBundle);
        getSupportFragmentManager().beginTransaction().add(R.id.main_fragment, fragment).commit();
    }

    void onBackClick(View view) {
        onBackPressed();
    }
}
