/*
 * Fixed explanation page for distribution: it shows the activity_fx_show layout, sets the header
 * title and makes the back icon go back.
 */
package com.briletra.a.Store.ActivityGood;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.briletra.a.common.BaseActivity;
import com.briletra.a.jewelryfans.R;

public class FxShowActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fx_show);
        ((TextView)findViewById(R.id.tv_top_title)).setText("分销说明");
        // The layout must contain iv_top_back and tv_top_title, since both lookups are used
        // without null checks.
        findViewById(R.id.iv_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
