package com.briletra.a.Certificate.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.briletra.a.Certificate.net.IRetreiveOrgList_;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.GetOrgListResult;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Adds view binding, click and search wiring and threading to CertificateOrgActivity: the org
 * list is fetched off the main thread, and its result or error is handled back on it.
 */
public final class CertificateOrgActivity_
    extends CertificateOrgActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        getOrgService = new IRetreiveOrgList_(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is installed only while init_ and super.onCreate run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged, which binds the views and then calls onInit.
        setContentView(R.layout.activity_certificate_org);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key does not reach onBackPressed by itself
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

    /**
     * Returns at once; the network call runs on a background thread and reports through the
     * handle* methods below.
     */
    @Override
    public void startGetOrgList() {
        BackgroundExecutor.execute(
            new BackgroundExecutor.Task("", 0, "") {

                @Override
                public void execute() {
                    try {
                        CertificateOrgActivity_.super.startGetOrgList();
                    } catch (Throwable e) {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }
            }
        );
    }

    @Override
    public void handleOrgListResult(final GetOrgListResult result) {
        handler_.post(
            new Runnable() {

                @Override
                public void run() {
                    CertificateOrgActivity_.super.handleOrgListResult(result);
                }
            }
        );
    }

    @Override
    public void handleError() {
        handler_.post(
            new Runnable() {

                @Override
                public void run() {
                    CertificateOrgActivity_.super.handleError();
                }
            }
        );
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mTvBarTitle = ((TextView) hasViews.findViewById(R.id.tv_bar_title));
        stickyListHeadersListView = ((StickyListHeadersListView) hasViews.findViewById(R.id.org_list));
        mSearchOrgText = ((EditText) hasViews.findViewById(R.id.search_org_text));
        View view_back_title = hasViews.findViewById(R.id.back_title);
        if (view_back_title != null) {
            view_back_title.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        CertificateOrgActivity_.this.onBackBtnClicked();
                    }
                }
            );
        }
        View view_tv_bar_right = hasViews.findViewById(R.id.tv_bar_right);
        if (view_tv_bar_right != null) {
            view_tv_bar_right.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        CertificateOrgActivity_.this.gotoHelper();
                    }
                }
            );
        }
        if (mSearchOrgText != null) {
            mSearchOrgText.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        CertificateOrgActivity_.this.onSearchTitleClicked();
                    }
                }
            );
            // Each edit filters the list again with the whole text typed so far.
            final TextView searchView = mSearchOrgText;
            mSearchOrgText.addTextChangedListener(
                new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        CertificateOrgActivity_.this.onSearchTextInput(searchView);
                    }
                }
            );
        }
        // Called last, once the views it uses are bound.
        onInit();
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

}
