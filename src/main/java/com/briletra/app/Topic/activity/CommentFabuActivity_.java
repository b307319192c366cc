/*
 * Extends the comment screen with view binding and threading, using AndroidAnnotations helpers.
 * onCreate swaps in its notifier, creates the services and then sets the layout. setContentView
 * fires onViewChanged, which binds the editor, the photo strip and the buttons before calling
 * init. Network steps (sendContent, startUpload, uploadFile) run on BackgroundExecutor. UI steps
 * (showMessage, onComplete, onCommentCreated, onReplyCreated) are posted to the main thread, so
 * the upload and submit chain goes back and forth between the two.
 */
package com.briletra.app.Topic.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.briletra.a.Topic.entity.CreateCommentResult;
import com.briletra.a.Topic.entity.CreateReplyResult;
import com.briletra.a.Topic.service.TopicServiceImpl_;
import com.briletra.widget.Topic.view.DragLinearView;
import com.briletra.a.Topic.view.MyEditText;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.jewelryfans.net.IUploaderService_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.List;

public final class CommentFabuActivity_ extends CommentFabuActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted runnables can touch views and finish the activity.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    /**
     * Runs before super.onCreate and before the layout is set, so both services exist before init
     * or send can use them.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        uploaderService = new IUploaderService_(this);
        commentApi = new TopicServiceImpl_(this);
    }

    /**
     * Called from the background sendContent. Posting to the main thread makes the EventBus post
     * and finish run on the UI thread.
     */
    @Override
    public void onCommentCreated(final CreateCommentResult result) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                CommentFabuActivity_.super.onCommentCreated(result);
            }
        });
    }

    @Override
    public void onReplyCreated(final CreateReplyResult result) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                CommentFabuActivity_.super.onReplyCreated(result);
            }
        });
    }

    @Override
    public void showMessage(final String msg) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                CommentFabuActivity_.super.showMessage(msg);
            }
        });
    }

    /**
     * Runs the form submission off the main thread. Each call queues its own task, and the method
     * returns at once.
     */
    @Override
    public void sendContent(final String et, final List<String> paths) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                CommentFabuActivity_.super.sendContent(et, paths);
            }
        });
    }

    @Override
    public void uploadFile(final String[] filepath) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                CommentFabuActivity_.super.uploadFile(filepath);
            }
        });
    }

    /**
     * The token request and the first upload both run in the background, so send returns while the
     * dialog is showing.
     */
    @Override
    public void startUpload() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                CommentFabuActivity_.super.startUpload();
            }
        });
    }

    /**
     * Whatever thread the uploader reports on, the superclass step runs on the main thread. That
     * step dismisses the dialog, shows toasts and starts the next upload.
     */
    @Override
    public void onComplete(final Boolean blnSuccess, final String fileName) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                CommentFabuActivity_.super.onComplete(blnSuccess, fileName);
            }
        });
    }

    // Lets CommentBooleanRunnable run the superclass onComplete that this class replaces.
    void updateSubmitState(Boolean blnSuccess, String fileName) {
        super.onComplete(blnSuccess, fileName);
    }

    /**
     * The notifier swap wraps only super.onCreate. setContentView comes after the swap is undone
     * and notifies this class's own notifier.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_comment_fabu);
    }

    /**
     * On SDK levels below 5 a back press is routed to onBackPressed by hand, since that callback
     * was added in API level 5.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A button missing from the layout is left unwired. init runs last so that every field it uses
     * is set.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        dlv = ((DragLinearView) hasViews.findViewById(R.id.dlv));
        mEtInput = ((MyEditText) hasViews.findViewById(R.id.et_input));
        {
            View view = hasViews.findViewById(R.id.btn_send);
            if (view!= null) {
                view.setOnClickListener(new CommentFabuSubmitListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_cancel);
            if (view!= null) {
                view.setOnClickListener(new CommentFabuCancelListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_hide_keyboard);
            if (view!= null) {
                view.setOnClickListener(new CommentFabuOptionListener(this));
            }
        }
        init();
    }

    /**
     * Each overload notifies after the content is set, so onViewChanged runs however the layout is
     * supplied.
     */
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

    /**
     * HasViews (AndroidAnnotations 3.2) declares View findViewById(int), which Activity's generic
     * findViewById does not implement; this one does, with the same lookup.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }
}
