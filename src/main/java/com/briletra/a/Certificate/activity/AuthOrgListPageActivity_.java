/*
 * Subclass that supplies the runtime wiring for AuthOrgListPageActivity. It asks for a window with
 * no title, sets the layout, binds the view fields and the two title-bar click listeners, and then
 * calls init. onCreate registers this object with its own OnViewChangedNotifier. Every
 * setContentView overload fires that notifier, so onViewChanged runs and rebinds the fields each
 * time content is set. The static intent methods return an IntentBuilder_ that starts this class
 * from a Context or from a support Fragment.
 */
package com.briletra.a.Certificate.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AuthOrgListPageActivity_
    extends AuthOrgListPageActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // previousNotifier holds what OnViewChangedNotifier.replaceNotifier returned and is handed back right after
        // super.onCreate, so the swap covers only the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate because requestWindowFeature must be called before any
        // content is added to the window.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, which binds the fields and then calls init,
        // so nothing that uses the views can run before this line.
        setContentView(R.layout.activity_auth_org_list_page);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Activity.onBackPressed arrived with Eclair, so on older platforms the first back-key
        // press is sent to it by hand. The repeat-count check makes a held key fire only once, and
        // on newer platforms the base class handles the key.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK && (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public static AuthOrgListPageActivity_ .IntentBuilder_ intent(Context context) {
        return new AuthOrgListPageActivity_ .IntentBuilder_(context);
    }

    public static AuthOrgListPageActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new AuthOrgListPageActivity_ .IntentBuilder_(fragment);
    }

    /**
     * Activity.findViewById became generic in Android 8; this plain form is the one HasViews
     * (AndroidAnnotations 3.x) declares, so the views bind through it.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by id and cast. An id missing from the layout leaves the field
        // null, and a view of a different class throws ClassCastException.
        webView = ((WebView) hasViews.findViewById(R.id.webView));
        mTvBarTitle = ((TextView) hasViews.findViewById(R.id.tv_bar_title));
        mIvBack = ((ImageView) hasViews.findViewById(R.id.back_btn));
        mTvBarRight = ((TextView) hasViews.findViewById(R.id.tv_bar_right));
        {
            View view = hasViews.findViewById(R.id.back_btn);
            // The null check lets a layout without this button skip the listener instead of
            // crashing.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        AuthOrgListPageActivity_ .this.click(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_bar_right);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        AuthOrgListPageActivity_ .this.click(view);
                    }

                }
                );
            }
        }
        // init runs last so that the title TextView and the WebView it uses are already bound.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AuthOrgListPageActivity_ .IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AuthOrgListPageActivity_ .class);
        }

        public IntentBuilder_(Fragment fragmentSupport) {
            // The builder uses the fragment's host activity as its Context but keeps the fragment,
            // so a result can be sent back to the fragment.
            super(fragmentSupport.getActivity(), AuthOrgListPageActivity_ .class);
            fragmentSupport_ = fragmentSupport;
        }

        @Override
        public void startForResult(int requestCode) {
            // When a fragment is set, startActivityForResult is called on the fragment so that its
            // onActivityResult receives the result. Otherwise the base builder starts the activity
            // from the Context.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
