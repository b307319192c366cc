/*
 * Subclass of AuthPreviewActivity that supplies the preview layout, binds the view fields the
 * parent declares and routes clicks to the parent's onViewClick. onCreate makes this activity's
 * OnViewChangedNotifier current while init_ registers the activity as a listener, then restores
 * the previous notifier. The setContentView call that follows notifies that notifier, so
 * onViewChanged runs once the layout exists. onViewChanged looks up each view by id, attaches
 * click listeners and calls init last, so init always sees the bound fields.
 */
package com.briletra.a.Store.ActivityGood;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AuthPreviewActivity_
    extends AuthPreviewActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered during onCreate; each setContentView overload notifies it, and
     * that is what triggers onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) { return super.findViewById(id); }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The platform only calls Activity.onBackPressed for the back key from API level 5. Below
        // that level, a first, non-repeated back press is forwarded to it here, and super still
        // receives the event.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned notifier is put back right after super.onCreate, so only the registration
        // in init_ lands in this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Must follow the registration above, because inflating the layout here is what fires
        // onViewChanged and binds the views.
        setContentView(R.layout.auth_preview_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleText = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        realNameText = ((TextView) hasViews.findViewById(R.id.tv_auth_name));
        idCardText = ((TextView) hasViews.findViewById(R.id.tv_auth_idcard));
        imageView = ((ImageView) hasViews.findViewById(R.id.iv_auth_photo));
        rightText = ((TextView) hasViews.findViewById(R.id.tv_top_right));
        // A view missing from the layout comes back null and gets no listener; this applies to
        // both the back icon and rightText.
        View iv_top_back = hasViews.findViewById(R.id.iv_top_back);
        if (iv_top_back!= null) {
            iv_top_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AuthPreviewActivity_.this.onViewClick(view);
                }

            }
            );
        }
        if (rightText!= null) {
            rightText.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AuthPreviewActivity_.this.onViewClick(view);
                }

            }
            );
        }
        init();
    }

}
