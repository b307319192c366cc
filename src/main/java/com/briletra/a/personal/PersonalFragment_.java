package com.briletra.a.personal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briletra.a.jewelryfans.R;
import com.briletra.a.jewelryfans.net.IUploaderService_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The profile tab as the tab host and PersonalActivity_ create it. PersonalFragment finds its own
 * views in init(); this subclass routes the top-bar clicks (menu or back, messages, share) to
 * click(View), supplies the upload-token service, fetches the token and starts the upload off the
 * main thread, and brings the upload's answer back to it.
 */
public final class PersonalFragment_
    extends PersonalFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public static com.briletra.a.personal.PersonalFragment_.FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public View findViewById(int id) {
        // No view exists before onCreateView or after onDestroyView: lookups then return null.
        if (contentView_ == null) {
            return null;
        } else {
            return contentView_.findViewById(id);
        }
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with the notifier onCreate has just installed.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        uploaderService = new IUploaderService_(getActivity());
    }

    @Override
    public void uploadImgs(final String allPath) {
        // The token request is network work, so it may not run on the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    com.briletra.a.personal.PersonalFragment_.super.uploadImgs(allPath);
                } catch (Throwable e) {
                    Log.e("PersonalFragment_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }

        });
    }

    @Override
    public void onComplete(final Boolean result, final String info) {
        // The answer updates views and the dialog, so it is handled on the main thread.
        handler_.post(new Runnable() {


            public void run() {
                com.briletra.a.personal.PersonalFragment_.super.onComplete(result, info);
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current only around the registration and super.onCreate;
        // the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The three top-bar icons share click(View), which tells them apart by id. A view missing
        // from the layout is skipped.
        int[] ids = {R.id.iv_personal_menu, R.id.iv_personal_notify, R.id.iv_personal_share};
        for (int id : ids) {
            View view = hasViews.findViewById(id);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        com.briletra.a.personal.PersonalFragment_.this.click(view);
                    }

                });
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // contentView_ is set by now, so the lookups in onViewChanged find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<com.briletra.a.personal.PersonalFragment_.FragmentBuilder_, com.briletra.a.personal.PersonalFragment>
    {


        @Override
        public com.briletra.a.personal.PersonalFragment build() {
            // The collected arguments (a "user" for another user's page) become the fragment's
            // arguments.
            com.briletra.a.personal.PersonalFragment_ fragment_ = new com.briletra.a.personal.PersonalFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
