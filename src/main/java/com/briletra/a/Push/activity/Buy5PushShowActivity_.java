package com.briletra.a.Push.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

import org.a.a.c.a_2;
import org.a.a.c.b_2;
import org.a.a.c.c_2;

public  final class Buy5PushShowActivity_
    extends Buy5PushShowActivity
    implements a_2, b_2
{

    private final c_2 viewHelper = new c_2();

    /**
     * The value returned by c_2.a(viewHelper) goes back to c_2.a right after super.onCreate, so
     * the change wraps only this activity's creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        c_2 previousNotifier = c_2.a(viewHelper);
        injectViews(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a(previousNotifier);
        // Every setContentView override passes this activity to viewHelper.a once the layout is
        // set. That route leads to onViewChanged and so to bindContent.
        setContentView(R.layout.activity_push_show);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to onBackPressed only on its first, non-repeated press and only while
        // org.a.a.c_2.a() is below 5. The event still reaches super afterwards.
        if ((org.a.a.c_2.a() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void injectViews(Bundle savedInstanceState) {
        c_2.a((b_2) this);
    }

    /**
     * titleView and contentView must exist in the layout, since bindContent uses them without
     * checks. The back button gets its listener only if it is found.
     */
    @Override
    public void onViewChanged(a_2 hasViews) {
    	contentView = ((TextView) hasViews.findViewById(R.id.tv_push_content));
        backButton = ((ImageView) hasViews.findViewById(R.id.iv_top_back));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        if (backButton!= null) {
        	backButton.setOnClickListener(new PushShowClickListener(this));
        }
        bindContent();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.a(((a_2) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.a(((a_2) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.a(((a_2) this));
    }

}
