/*
 * Binds TopicDetailActivity to its layout. It requests a window without a title, inflates
 * activity_topic_detail, looks up the views, wires the buttons and the comment box, then starts
 * initData. The order matters: the view listener is registered with a notifier that is current
 * only around super.onCreate, and the window feature is requested before any content is set. Each
 * setContentView overload then notifies that listener, so onViewChanged, and initData with it,
 * runs once the layout is in place.
 */
package com.briletra.app.Topic.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.briletra.a.Topic.view.MyEditText;
import com.briletra.widget.Topic.view.XListView;
import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TopicDetailActivity_ extends TopicDetailActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is current only for init_ and super.onCreate, and then the
        // previous one is restored, so the listener registered in between is attached to this
        // activity alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after onCreate, so the window feature requested in init_ comes first; Android throws
        // when a feature is requested after content is added.
        setContentView(R.layout.activity_topic_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after inflation lets onViewChanged find the views; it fires on every call, so
        // another setContentView call runs initData again.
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
        // These fields must be set before initData below, which uses them.
        progressBar = ((ProgressBar) hasViews.findViewById(R.id.pb_loading));
        listView = ((XListView) hasViews.findViewById(R.id.ls_posts));
        commentEdit = ((MyEditText) hasViews.findViewById(R.id.et_comment));
        apprLayout = ((RelativeLayout) hasViews.findViewById(R.id.layout_appr_frag));
        View view_back_btn = hasViews.findViewById(R.id.back_btn);
        if (view_back_btn!= null) {
        	// All four buttons go to handleClick, which switches on the view id.
        	view_back_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TopicDetailActivity_.this.handleClick(view);
                }
            });
        }
        View view_go_comment_page = hasViews.findViewById(R.id.iv_go_comment_page);
        if (view_go_comment_page != null) {
        	view_go_comment_page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TopicDetailActivity_.this.handleClick(view);
                }
            });
        }
        View view_share = hasViews.findViewById(R.id.iv_share);
        if (view_share != null) {
        	view_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TopicDetailActivity_.this.handleClick(view);
                }
            });
        }
        View view_send_comment = hasViews.findViewById(R.id.btn_send_comment);
        if (view_send_comment != null) {
        	view_send_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TopicDetailActivity_.this.handleClick(view);
                }
            });
        }
        if (commentEdit != null) {
        	commentEdit.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Only the finger-up of a touch enters comment mode and opens the keyboard;
					// returning false lets the box still handle the touch itself, for example to
					// place the cursor.
					if(event.getActionMasked() == MotionEvent.ACTION_UP){
						commentMode = 1;
						showCommentInput();
					}
					return false;
				}
        	});
        }
        // Runs last, once every field and listener is in place.
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, a first press of key code 4, the back key, calls onBackPressed;
        // the event then still goes to the superclass.
        if (((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4)) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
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
