/*
 * Concrete screen that is actually launched: in onCreate it sets the detail layout, and every
 * setContentView call then binds the parent's view fields and click actions and runs initView.
 * Fields are bound before initView because initView reads them straight away. Buttons missing from
 * the layout simply get no listener.
 */
package com.briletra.app.Topic.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briletra.a.Topic.view.MyEditText;
import com.briletra.widget.Topic.view.XListView;
import com.briletra.a.jewelryfans.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommentDetailActivity_
    extends CommentDetailActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so that the registration in setupWindow attaches to
        // it. The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        setupWindow(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the content view triggers onViewChanged, which binds the views and runs
        // initView.
        setContentView(R.layout.activity_commtent_detail);
    }

    private void setupWindow(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The no-title feature must be requested before any content is set, which is why it runs
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before Eclair the platform does not route a single back press to onBackPressed, so it is
        // done here; repeats from a held key are ignored.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies after the view is set, so the binding runs whichever form is
        // used.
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
        listView = ((XListView) hasViews.findViewById(R.id.ls_posts));
        apprLayout = ((RelativeLayout) hasViews.findViewById(R.id.layout_appr_frag));
        commentEdit = ((MyEditText) hasViews.findViewById(R.id.et_comment));
        topTitleView = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        {
            View view = hasViews.findViewById(R.id.tv_call);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CommentDetailActivity_.this.openUserSearch();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.iv_go_comment_page);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CommentDetailActivity_.this.openCommentEditor();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.iv_top_back);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CommentDetailActivity_.this.back();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_send_comment);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CommentDetailActivity_.this.submitComment();
                    }

                }
                );
            }
        }
        // Runs last, after every view field it reads has been assigned.
        initView();
    }

    /**
     * HasViews (AndroidAnnotations 3.2) declares View findViewById(int), which Activity's generic
     * findViewById does not implement; this one does, with the same lookup.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }
}
