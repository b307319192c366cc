/*
 * Subclass of CertificateInputActivity that supplies its services, binds its views and sets where
 * its work runs. onCreate puts this activity's own view notifier in place while init_ registers
 * the listener and creates both network services, then restores the old notifier. Each
 * setContentView call notifies that notifier, which calls onViewChanged to look up views, attach
 * click handlers and finally call onInit. checkCredit and getOrgInfo run the base methods on a
 * background executor. The handle* callbacks are posted to the main looper so the base methods can
 * touch views from any calling thread.
 */
package com.briletra.a.Certificate.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.briletra.a.Certificate.net.ICheckCreditService_;
import com.briletra.a.Certificate.net.IOrgInfoService_;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.jewelryfans.domain.OrgInfoResult;
import com.briletra.a.result.CreditCheckResult;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.springframework.util.LinkedMultiValueMap;

public final class CertificateInputActivity_
    extends CertificateInputActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity; the setContentView overrides fire it so that onViewChanged
     * rebinds the view fields.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so every Runnable posted here runs on the UI thread, whichever
     * thread posts it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public CertificateInputActivity_() {
    }

    /**
     * Runs before super.onCreate, so the services exist when the base class starts.
     * requestWindowFeature must come before any content is set, or Android throws.
     */
    private void init_(Bundle savedInstanceState) {
        // Registers with the notifier that is current at this moment, which onCreate has just
        // swapped to onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        checkCreditService = new ICheckCreditService_(this);
        orgInfoService = new IOrgInfoService_(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Entry point for building an Intent that starts this activity from a Context.
     */
    public static CertificateInputActivity_ .IntentBuilder_ intent(Context context) {
        return new CertificateInputActivity_ .IntentBuilder_(context);
    }

    /**
     * Fragment variant; startForResult then delivers the result to the fragment rather than to its
     * activity.
     */
    public static CertificateInputActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new CertificateInputActivity_ .IntentBuilder_(fragment);
    }

    /**
     * Returns at once; the base checkCredit runs later on a BackgroundExecutor thread, so any code
     * it runs must not touch views directly.
     */
    @Override
    public void checkCredit(final LinkedMultiValueMap<String, String> param) {
        BackgroundExecutor.execute(
            new BackgroundExecutor.Task("", 0, "") {


                @Override
                public void execute() {
                    try {
                        CertificateInputActivity_.super.checkCredit(param);
                    } catch (Throwable e) {
                        // Any Throwable from the base method goes to the default
                        // uncaught-exception handler rather than propagating into the executor.
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }

            }
        );
    }

    /**
     * Same background hand-off as checkCredit, for the organization lookup.
     */
    @Override
    public void getOrgInfo(final String cert_type) {
        BackgroundExecutor.execute(
            new BackgroundExecutor.Task("", 0, "") {


                @Override
                public void execute() {
                    try {
                        CertificateInputActivity_.super.getOrgInfo(cert_type);
                    } catch (Throwable e) {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }

            }
        );
    }

    /**
     * Posted rather than called inline, even from the main thread. Posts from one thread keep
     * their order in the looper queue.
     */
    @Override
    public void handleCheckError(final String errMsg) {
        handler_.post(
            new Runnable() {


                @Override
                public void run() {
                    CertificateInputActivity_.super.handleCheckError(errMsg);
                }

            }
        );
    }

    /**
     * Lets the credit-check result reach the base method on the UI thread.
     */
    @Override
    public void handleCheckResult(final CreditCheckResult creditCheckResult) {
        handler_.post(
            new Runnable() {


                @Override
                public void run() {
                    CertificateInputActivity_.super.handleCheckResult(creditCheckResult);
                }

            }
        );
    }

    @Override
    public void handleError(final String msg) {
        handler_.post(
            new Runnable() {


                @Override
                public void run() {
                    CertificateInputActivity_.super.handleError(msg);
                }

            }
        );
    }

    /**
     * Lets the organization result reach the base method on the UI thread.
     */
    @Override
    public void handleOrgInfoResult(final OrgInfoResult orgInfoResult) {
        handler_.post(
            new Runnable() {


                @Override
                public void run() {
                    CertificateInputActivity_.super.handleOrgInfoResult(orgInfoResult);
                }

            }
        );
    }

    /**
     * Order matters: notifier swap, init_, base onCreate, restore, then setContentView. Because
     * the content is set last, the view fields are still unbound while the base onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires the notifier, so onViewChanged and then onInit run before
        // onCreate returns.
        setContentView(R.layout.activity_certificate_input);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key does not reach onBackPressed by itself
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // The key event still goes on to super.onKeyDown after onBackPressed.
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

    /**
     * findViewById returns null for an id the layout lacks. The fields are assigned anyway, and
     * listeners are attached only to views that were found. onInit comes last so that it sees the
     * bound fields.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        scroll = ((ScrollView) hasViews.findViewById(R.id.scroll));
        chooseOrgBtn = ((TextView) hasViews.findViewById(R.id.choose_org_btn));
        middleLayout = ((LinearLayout) hasViews.findViewById(R.id.certi_input_layout));
        mTvBarTitle = ((TextView) hasViews.findViewById(R.id.tv_bar_title));
        finalCommitBtn = ((Button) hasViews.findViewById(R.id.final_commit_btn));
        hintImgFloating = ((LinearLayout) hasViews.findViewById(R.id.hint_img_floating));
        if (chooseOrgBtn != null) {
            chooseOrgBtn.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        CertificateInputActivity_.this.onChooseOrgBtnClicked();
                    }
                }
            );
        }
        View view_close_floating = hasViews.findViewById(R.id.close_floating);
        if (view_close_floating!= null) {
            view_close_floating.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        CertificateInputActivity_.this.onFloatingClick();
                    }
                }
            );
        }
        View view_back_title = hasViews.findViewById(R.id.back_title);
        if (view_back_title!= null) {
            view_back_title.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        CertificateInputActivity_.this.onBackClicked();
                    }
                }
            );
        }
        if (finalCommitBtn!= null) {
            finalCommitBtn.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        CertificateInputActivity_.this.onFinaleCommitBtnClicked();
                    }
                }
            );
        }
        View view_tv_bar_right = hasViews.findViewById(R.id.tv_bar_right);
        if (view_tv_bar_right!= null) {
            view_tv_bar_right.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        CertificateInputActivity_.this.gotoHelper();
                    }
                }
            );
        }
        View view_input_hint_img = hasViews.findViewById(R.id.input_hint_img);
        if (view_input_hint_img!= null) {
            view_input_hint_img.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        CertificateInputActivity_.this.onHintImgClick();
                    }
                }
            );
        }
        // Runs again every time the content is replaced, because every setContentView variant
        // notifies.
        onInit();
    }

    /**
     * The three overloads each notify after the base call, so bindings follow whichever form sets
     * the content.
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
     * Builds the Intent for this activity; the fragment field is set only by the Fragment
     * constructor.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CertificateInputActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Takes its context from the fragment's activity at construction time.
            super(fragment.getActivity(), CertificateInputActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * With a fragment, the fragment starts the activity so its own onActivityResult receives
         * the request code; otherwise the base builder starts it from the context.
         */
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
