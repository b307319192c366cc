package com.briletra.web.Webdetail;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

import org.a.a.c.a_2;
import org.a.a.c.b_2;
import org.a.a.c.c_2;

public final class ArticleActivity_
    extends ArticleActivity
    implements a_2, b_2
{

    private final c_2 injector = new c_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        c_2 previousNotifier = c_2.a(injector);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a(previousNotifier);
        setContentView(R.layout.activity_article);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        c_2.a((b_2) this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((org.a.a.c_2 .a()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(a_2 viewFinder) {
        titleView = ((TextView) viewFinder.findViewById(R.id.tv_top_title));
        rightButton = ((TextView) viewFinder.findViewById(R.id.tv_top_right));
        backButton = ((ImageView) viewFinder.findViewById(R.id.iv_top_back));
        webView = ((WebView) viewFinder.findViewById(R.id.wb_article));
        if (backButton!= null) {
            backButton.setOnClickListener(new BackClickListener(this));
        }
        if (rightButton!= null) {
            rightButton.setOnClickListener(new RightClickListener(this));
        }
        initPage();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.a(((a_2) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.a(((a_2) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.a(((a_2) this));
    }

}
