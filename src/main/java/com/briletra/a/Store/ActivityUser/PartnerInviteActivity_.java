/*
 * Binds PartnerInviteActivity to its layout and wires its clicks in the AndroidAnnotations
 * pattern. onCreate installs this instance's OnViewChangedNotifier while the base onCreate runs,
 * so registering this activity as a listener and requesting a window with no title bar both happen
 * inside that scope. It then restores the previous notifier and sets the content layout. Each
 * setContentView overload calls notifyViewChanged, which leads to onViewChanged: it looks up the
 * title, right text and WebView, attaches the back and right-text listeners, and calls initView
 * last, so the base class starts the page load only after its views exist.
 */
package com.briletra.a.Store.ActivityUser;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PartnerInviteActivity_
    extends PartnerInviteActivity
    implements HasViews, OnViewChangedListener
{

    @Override
    public View findViewById(int id) { return super.findViewById(id); }

    /**
     * Owned by this instance; listeners registered while it is the current scope are the ones it
     * notifies.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // requestWindowFeature has to come before any content is set, which is why it runs here,
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the previous scope, so the listener registered in initInjection
        // attaches to this instance's injector and the old scope can be put back afterwards.
        OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(injector);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousScope);
        // The injector is a field and is referenced directly, so it still fires for this call even
        // though the scope has already been restored.
        setContentView(R.layout.activity_home_banner_web);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBackPressed is not dispatched by the framework below SDK level 5, so a first,
        // non-repeated back press is routed to it by hand; on newer levels only super handles the
        // key.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null if the layout lacks that id; the two listeners are guarded against
        // this, but initView is not.
        titleText = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        rightText = ((TextView) hasViews.findViewById(R.id.tv_top_right));
        webView = ((WebView) hasViews.findViewById(R.id.webView));
        View view_iv_top_back = hasViews.findViewById(R.id.iv_top_back);
        if (view_iv_top_back!= null) {
            view_iv_top_back.setOnClickListener(new BackClickListener(this));
        }
        if (rightText!= null) {
            rightText.setOnClickListener(new RightClickListener(this));
        }
        // Runs last, once every view field has been assigned.
        initView();
    }

    /**
     * A static class that holds the activity through an explicit field instead of an implicit
     * outer reference; it forwards taps to myPartners.
     */
    private final static class RightClickListener
        implements View.OnClickListener
    {

        private PartnerInviteActivity_ owner_;

        private RightClickListener(PartnerInviteActivity_ owner) {
            owner_ = owner;
        }

        @Override
        public void onClick(View view) {
            owner_.myPartners();
        }

    }

    /**
     * Forwards taps on the back icon to iv_top_back, which calls onBackPressed.
     */
    private final static class BackClickListener
        implements View.OnClickListener
    {

        private PartnerInviteActivity_ owner_;

        private BackClickListener(PartnerInviteActivity_ owner) {
            owner_ = owner;
        }

        @Override
        public void onClick(View view) {
            owner_.iv_top_back();
        }

    }

}
