/*
 * Extends MyMessageActivity to fill its view fields from the activity_my_message layout and attach
 * its click handlers. onCreate installs a notifier owned by this instance, init_ registers the
 * activity on it, and the previous notifier is restored after super.onCreate. Then setContentView
 * fires that notifier, which runs onViewChanged. onViewChanged looks up ten views, sends clicks on
 * six of them to same-named methods of MyMessageActivity, and calls loadAll last, so loading
 * starts only once the views exist.
 */
package com.briletra.app.My.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyMessageActivity_
    extends MyMessageActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; only listeners registered while it is the installed notifier hear
     * its notifyViewChanged calls.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Install this instance's notifier so the registration in init_ lands on it rather than on
        // whichever notifier was installed before; the returned one is kept for restoring.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Put the earlier notifier back before inflating, so this activity's notifier holds only
        // the registration made during this onCreate.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here reaches onViewChanged through the setContentView override, which assigns
        // the view fields and starts loadAll.
        setContentView(R.layout.activity_my_message);
    }

    @Override
    public void setContentView(
            View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // Every setContentView overload notifies after the content is set, so any later call
        // rebinds the fields, reattaches the listeners and runs loadAll again.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
        // Every lookup goes through hasViews; a layout lacking one of these ids leaves that field
        // null.
        assistantText = ((TextView) hasViews.findViewById(R.id.tv_message_assistant));
        sysNoticeLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl_message_assistant_2));
        backButton = ((ImageView) hasViews.findViewById(R.id.iv_top_back));
        collectNoticeView = ((TextView) hasViews.findViewById(R.id.tv_message_like));
        sysNoticeText = ((TextView) hasViews.findViewById(R.id.tv_message_assistant_2_content));
        atNoticeView = ((TextView) hasViews.findViewById(R.id.tv_message_remind));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        commentNoticeView = ((TextView) hasViews.findViewById(R.id.tv_message_comment));
        assistantTitle = ((TextView) hasViews.findViewById(R.id.tv_message_assistant_2));
        assistantLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl_message_assistant));
        // Each listener is attached only when its view was found, so a missing id skips that
        // handler instead of throwing.
        if (backButton!= null) {
            View.OnClickListener btnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    back();
                }

            };
            backButton.setOnClickListener(btnClickListener);
        }
        if (atNoticeView!= null) {
            View.OnClickListener btnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    atNoticeView();
                }

            };
            atNoticeView.setOnClickListener(btnClickListener);
        }
        if (commentNoticeView!= null) {
            View.OnClickListener btnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commentNoticeView();
                }

            };
            commentNoticeView.setOnClickListener(btnClickListener);
        }
        if (collectNoticeView!= null) {
            View.OnClickListener btnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    collectNoticeView();
                }

            };
            collectNoticeView.setOnClickListener(btnClickListener);
        }
        if (assistantLayout!= null) {
            View.OnClickListener btnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    assistantLayout();
                }

            };
            assistantLayout.setOnClickListener(btnClickListener);
        }
        if (sysNoticeLayout!= null) {
            View.OnClickListener btnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sysNoticeLayout();
                }

            };
            sysNoticeLayout.setOnClickListener(btnClickListener);
        }
        // Called last, after every field above is assigned and every found view has its listener.
        loadAll();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 低于 API 5 的系统不会自动调用 onBackPressed
        if (SdkVersionHelper.getSdkInt() < 5) {
            // Only the first key-down of a press is acted on; held-key repeats have a nonzero
            // repeat count and are ignored.
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        // The superclass result is always returned, so normal key handling still follows the
        // fallback.
        return super.onKeyDown(keyCode, event);
    }

}
