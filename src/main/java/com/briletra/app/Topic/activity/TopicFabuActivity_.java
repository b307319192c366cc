/*
 * Binds TopicFabuActivity to its layout and to the right threads. onCreate creates the upload and
 * topic services, then setContentView triggers onViewChanged, which binds the views, attaches the
 * click listeners and calls init. uploadCover, uploadFiles and publishTopic are handed to
 * BackgroundExecutor so their network work leaves the main thread. onComplete and onPublishResult
 * are posted to a main-looper Handler so their UI work returns to it. showPublishResult and
 * runBackgroundTask reach the superclass versions directly, without this thread switching.
 */
package com.briletra.app.Topic.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briletra.a.Topic.service.TopicServiceImpl;
import com.briletra.a.Topic.view.MyEditText;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.jewelryfans.net.IUploaderService_;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.List;

public final class TopicFabuActivity_
    extends TopicFabuActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects view listeners during onCreate. Each setContentView variant asks it to notify them,
     * which is what calls onViewChanged.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    /**
     * Registers with whichever notifier is current, so it must run after the replaceNotifier call
     * in onCreate.
     */
    private void initInjection(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        uploaderService = new IUploaderService_(this);
        topicService = new TopicServiceImpl(this);
    }

    @Override
    public void onPublishResult(final String result) {
        // Posting instead of calling directly means a result from a background thread shows its
        // toast and finishes the activity on the main thread.
        handler_.post(new Runnable() {


            public void run() {
                TopicFabuActivity_.super.onPublishResult(result);
            }

        });
    }

    @Override
    public void publishTopic(final String category_id, final int ctype, final String title, final String content, final String cover, final List<String> images) {
        // The superclass call blocks on the network here. A Throwable is logged and goes no
        // further, so no result message follows it.
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    TopicFabuActivity_.super.publishTopic(category_id, ctype, title, content, cover, images);
                } catch (Throwable e) {
                    Log.e(TopicFabuActivity_.this.getClass().getSimpleName(), "A runtime exception was thrown while executing code in a runnable", e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(task_);
    }

    @Override
    public void uploadFiles(final String[] filepath) {
        // Keeps each upload after the first content image off the main thread.
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    TopicFabuActivity_.super.uploadFiles(filepath);
                } catch (Throwable e) {
                    Log.e(TopicFabuActivity_.this.getClass().getSimpleName(), "A runtime exception was thrown while executing code in a runnable", e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(task_);
    }

    @Override
    public void uploadCover() {
        // The superclass call fetches the token and starts the cover upload away from the main
        // thread. Its own exceptions are handled inside it through onComplete.
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    TopicFabuActivity_.super.uploadCover();
                } catch (Throwable e) {
                    Log.e(TopicFabuActivity_.this.getClass().getSimpleName(), "A runtime exception was thrown while executing code in a runnable", e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(task_);
    }

    @Override
    public void onComplete(final Boolean isSuccess, final String imageUrl) {
        // Uploader callbacks may arrive on any thread. Posting them runs the superclass state
        // machine on the main thread, one completion at a time.
        handler_.post(new Runnable() {


            public void run() {
                TopicFabuActivity_.super.onComplete(isSuccess, imageUrl);
            }

        });
    }

    // Let TopicFabuBooleanRunnable and TopicFabuTask run the superclass onComplete and uploadCover
    // that this class replaces.
    void showPublishResult(Boolean isSuccess, String imageUrl) {
        super.onComplete(isSuccess, imageUrl);
    }

    void runBackgroundTask() {
        super.uploadCover();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier while injection runs, then restores the previous one
        // so other activities are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate fires onViewChanged, so the views bind and init
        // runs at this point.
        setContentView(R.layout.activity_topic_fabu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, a first press of back is routed to onBackPressed. The default key
        // handling still runs afterwards.
        if (SdkVersionHelper.getSdkInt() < 5 && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each view is looked up by id. A view that is absent yields null and gets no listener.
        callButton = ((ImageView) hasViews.findViewById(R.id.tv_call));
        inputEdit = ((MyEditText) hasViews.findViewById(R.id.et_input));
        titleEdit = ((EditText) hasViews.findViewById(R.id.et_title));
        coverLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_cover));
        sendButton = ((TextView) hasViews.findViewById(R.id.btn_send));
        sendImageButton = ((ImageView) hasViews.findViewById(R.id.tv_send_img));
        View view_btn_cancel = hasViews.findViewById(R.id.btn_cancel);
        View view_iv_send_img = hasViews.findViewById(R.id.iv_send_img);
        View view_tv_blueprint = hasViews.findViewById(R.id.tv_blueprint);
        if (callButton!= null) {
            callButton.setOnClickListener(new TopicFabuUserSearchClickListener(this));
        }
        if (coverLayout!= null) {
            coverLayout.setOnClickListener(new TopicFabuCoverClickListener(this));
        }
        if (view_tv_blueprint!= null) {
            view_tv_blueprint.setOnClickListener(new TopicFabuBlueprintClickListener(this));
        }
        if (view_btn_cancel!= null) {
            view_btn_cancel.setOnClickListener(new TopicFabuCancelClickListener(this));
        }
        if (sendButton!= null) {
            sendButton.setOnClickListener(new TopicFabuPublishClickListener(this));
        }
        if (view_iv_send_img!= null) {
            view_iv_send_img.setOnClickListener(new TopicFabuContentImageClickListener(this));
        }
        // Runs last, once every field that init and initFromIntent use has been set.
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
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
