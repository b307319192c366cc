/*
 * Binds the base activity's views and click handlers once a layout is set, supplies
 * uploaderService, and moves uploadImgs onto a background executor. In onCreate it registers
 * itself with its own OnViewChangedNotifier. setContentView then fires notifyViewChanged, and
 * onViewChanged looks up views, wires each clickable id to click and finally calls init. Static
 * intent helpers build launch intents from a Context or a support Fragment.
 */
package com.briletra.a.tryin.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;
import com.briletra.a.jewelryfans.net.IUploaderService_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TryInSaveActivity_
    extends TryInSaveActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this instance's notifier before init_ makes registerOnViewChangedListener
        // attach to it. The previous notifier is restored after super.onCreate so other objects
        // are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers view binding and therefore init, so the views and the
        // screenshot are ready once onCreate returns.
        setContentView(R.layout.activity_try_in_save);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // uploaderService must exist before any upload tap; it is assigned here, before the layout
        // and listeners exist.
        uploaderService = new IUploaderService_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant rebinds, so swapping the layout rewires the views and calls
        // init again.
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
     * Activity.findViewById became generic in Android 8; this plain form is the one HasViews
     * (AndroidAnnotations 3.x) declares, so the views bind through it.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts assume the layout's ids match these widget types; an id absent from the layout
        // leaves its field null.
        imageView = ((ImageView) hasViews.findViewById(R.id.image));
        fl_click = ((FrameLayout) hasViews.findViewById(R.id.fl_click));
        tv_head_left = ((TextView) hasViews.findViewById(R.id.tv_head_left));
        tv_head_title = ((TextView) hasViews.findViewById(R.id.tv_head_title));
        {
            // Each listener is attached only when its view exists in the layout, and all of them
            // route to the base click dispatcher.
            View view = hasViews.findViewById(R.id.iv_head_right);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        TryInSaveActivity_.this.click(view);
                    }

                }
                );
            }
        }
        if (tv_head_left!= null) {
            tv_head_left.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TryInSaveActivity_.this.click(view);
                }

            }
            );
        }
        {
            View view = hasViews.findViewById(R.id.btn_save);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        TryInSaveActivity_.this.click(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_share);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        TryInSaveActivity_.this.click(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_product_details);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        TryInSaveActivity_.this.click(view);
                    }

                }
                );
            }
        }
        // init runs last because it writes to tv_head_left, tv_head_title and imageView, which are
        // bound above.
        init();
    }

    @Override
    public void uploadImgs() {
        // Queues the base upload on BackgroundExecutor with an empty id and serial and no delay.
        // The blocking token request stays off the UI thread, and the tap handler returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    TryInSaveActivity_.super.uploadImgs();
                } catch (Throwable e) {
                    // Base uploadImgs already catches Exception, so mostly Errors reach the
                    // default uncaught-exception handler here.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static TryInSaveActivity_.IntentBuilder_ intent(Context context) {
        return new TryInSaveActivity_.IntentBuilder_(context);
    }

    public static TryInSaveActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new TryInSaveActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Keeps the support fragment when given one, so startForResult starts from the fragment and
     * the result returns to its onActivityResult; otherwise the base builder starts from the
     * context.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<TryInSaveActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, TryInSaveActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment must be attached, since its activity supplies the Context.
            super(fragment.getActivity(), TryInSaveActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
