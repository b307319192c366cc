/*
 * Generated subclass of CreateGoodCommentActivity that injects its services, binds the views and
 * moves each step onto the right thread. init_ creates the comment API client and the upload
 * service before the parent's onCreate runs. Setting the layout then triggers onViewChanged, which
 * binds the photo grid and the input, wires the send, hide-keyboard and cancel buttons, and
 * finally calls initialize. submitComment, uploadFile and startUpload run on BackgroundExecutor,
 * so network calls stay off the UI thread. onCommentResult, showMessage and onComplete are posted
 * to the main looper, so the toasts, dialogs and finish they cause happen on the UI thread.
 */
package com.briletra.app.Shop.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.briletra.app.Shop.goods.CommentApiClient;
import com.briletra.widget.Topic.view.DragLinearView;
import com.briletra.a.Topic.view.MyEditText;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.jewelryfans.net.IUploaderService_;
import com.briletra.a.result.GoodsCommentResult;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.List;

/**
 * Generated subclass that binds the views and moves work to the UI or background threads.
 */
public final class CreateGoodCommentActivity_
    extends CreateGoodCommentActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whichever thread calls
     * them.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate, so both services exist before any step that uses them.
        commentApi = new CommentApiClient(this);
        uploaderService = new IUploaderService_(this);
    }

    @Override
    public void onCommentResult(final GoodsCommentResult result) {
        // Returns at once; the result is handled later on the UI thread even when a background
        // submit calls this.
        mainHandler.post(new Runnable() {


            @Override
            public void run() {
                CreateGoodCommentActivity_.super.onCommentResult(result);
            }

        }
        );
    }

    @Override
    public void showMessage(final String message) {
        mainHandler.post(new Runnable() {


            @Override
            public void run() {
                CreateGoodCommentActivity_.super.showMessage(message);
            }

        }
        );
    }

    @Override
    public void submitComment(final String content, final List<String> imageUrls) {
        // The API call runs off the UI thread, with no delay; its result returns through the
        // posted onCommentResult.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                CreateGoodCommentActivity_.super.submitComment(content, imageUrls);
            }

        }
        );
    }

    @Override
    public void uploadFile(final String[] paths) {
        // Each later upload in the chain starts from onComplete on the UI thread and is moved back
        // here to a background thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                CreateGoodCommentActivity_.super.uploadFile(paths);
            }

        }
        );
    }

    @Override
    public void startUpload() {
        // Runs off the UI thread because it fetches the upload token over the network.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                CreateGoodCommentActivity_.super.startUpload();
            }

        }
        );
    }

    @Override
    public void onComplete(final Boolean isSuccess, final String fileUrl) {
        // Upload results may arrive on any thread; posting them here keeps the toast, the dialog
        // and the next step on the UI thread.
        mainHandler.post(new Runnable() {


            @Override
            public void run() {
                CreateGoodCommentActivity_.super.onComplete(isSuccess, fileUrl);
            }

        }
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same notifier swap as in the other generated screens: registration in init_ must reach
        // this activity's helper.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires the notifier, which calls onViewChanged.
        setContentView(R.layout.activity_comment_fabu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // platforms before API 5 do not route the back key to onBackPressed()
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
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
        imageContainer = ((DragLinearView) hasViews.findViewById(R.id.dlv));
        contentInput = ((MyEditText) hasViews.findViewById(R.id.et_input));
        {
            // Views missing from the layout are skipped, so a layout without a button simply gets
            // no listener.
            View view = hasViews.findViewById(R.id.btn_send);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CreateGoodCommentActivity_.this.sendComment();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_hide_keyboard);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CreateGoodCommentActivity_.this.hideKeyboard();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_cancel);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CreateGoodCommentActivity_.this.cancel();
                    }

                }
                );
            }
        }
        // Runs last, once contentInput and imageContainer are bound, because initialize reads and
        // writes both.
        initialize();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so views are bound whichever form of setContentView is used.
        lifecycleHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        lifecycleHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        lifecycleHelper.notifyViewChanged(this);
    }

}
