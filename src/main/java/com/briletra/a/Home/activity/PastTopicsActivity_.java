/*
 * Extends PastTopicsActivity to request a window feature, set the past-topics layout, and bind its
 * title, its list and the back button; it also offers intent builders for starting it.
 * setContentView in onCreate notifies this instance's notifier, which calls onViewChanged. That
 * method binds the fields and then calls init, which loads the first page. Starting the activity
 * from a fragment routes its result back to that fragment.
 */
package com.briletra.a.Home.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PastTopicsActivity_ extends PastTopicsActivity implements HasViews, OnViewChangedListener {
   private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

   private void injectDependencies(Bundle savedInstanceState) {
      OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
      // Must run before content is set, because window features cannot be requested after
      // setContentView.
      requestWindowFeature(1);
   }

   public static IntentBuilder_ intent(Context context) {
      return new IntentBuilder_(context);
   }

   public static IntentBuilder_ intent(Fragment fragmentSupport) {
      return new IntentBuilder_(fragmentSupport);
   }

   public void onCreate(Bundle savedInstanceState) {
      // Swapping in this instance's notifier lets the static registration in injectDependencies
      // attach to it; the old notifier is restored once super.onCreate returns.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
      injectDependencies(savedInstanceState);
      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
      // Setting the layout fires onViewChanged, so the first page load starts here.
      setContentView(R.layout.activity_past_topics);
   }

   public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
      // Below API level 5 the platform does not call onBackPressed for the back key, so it is
      // called on the first press; super still runs afterwards.
      if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (keyEvent.getRepeatCount() == 0)) {
         onBackPressed();
      }
      return super.onKeyDown(keyCode, keyEvent);
   }

   /**
    * Activity.findViewById became generic in Android 8; this plain form is the one HasViews
    * (AndroidAnnotations 3.x) declares, so the views bind through it.
    */
   @Override
   public View findViewById(int id) {
      return super.findViewById(id);
   }

   public void onViewChanged(HasViews finder) {
      tv_top_title = (TextView) finder.findViewById(R.id.tv_top_title);
      ls_past_topic = (PullToRefreshListView) finder.findViewById(R.id.ls_past_topic);
      {
         View view = finder.findViewById(R.id.iv_top_back);
         // The back handler is attached only if the layout contains the button.
         if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
               public void onClick(View view) {
                  back();
               }
            });
         }
      }
      // Runs last because init uses tv_top_title and ls_past_topic, which must already be bound.
      init();
   }

   public void setContentView(int layoutResID) {
      super.setContentView(layoutResID);
      viewChangedNotifier.notifyViewChanged((HasViews) this);
   }

   public void setContentView(View view) {
      super.setContentView(view);
      viewChangedNotifier.notifyViewChanged((HasViews) this);
   }

   public void setContentView(View view, ViewGroup.LayoutParams params) {
      super.setContentView(view, params);
      viewChangedNotifier.notifyViewChanged((HasViews) this);
   }

   public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
      private Fragment fragmentSupport;

      public IntentBuilder_(Context context) {
         super(context, PastTopicsActivity_.class);
      }

      public IntentBuilder_(Fragment fragment) {
         // The fragment's host activity supplies the context, so the fragment must be attached
         // when the builder is made.
         super(fragment.getActivity(), PastTopicsActivity_.class);
         fragmentSupport = fragment;
      }

      public void startForResult(int requestCode) {
         if (fragmentSupport != null) {
            // Starting through the fragment sends onActivityResult to the fragment rather than to
            // the activity.
            fragmentSupport.startActivityForResult(intent, requestCode);
         } else {
            super.startForResult(requestCode);
         }
      }
   }
}
