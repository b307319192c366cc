/*
 * Extends MainActivity to request a window feature, set the main layout and bind the tab host, and
 * provides intent builders for starting it. In onCreate the layout is set after the previous
 * notifier has been restored. Each setContentView overload then notifies this instance's notifier,
 * so onViewChanged binds mTabHost and calls initCreate, which runs the tab setup. Starting the
 * activity from a fragment routes its result back to that fragment.
 */
package com.briletra.a.Home.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_ extends MainActivity implements HasViews, OnViewChangedListener {
   private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

   private void injectDependencies(Bundle savedInstanceState) {
      OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
      // Window features must be requested before any content is set, which is why this runs ahead
      // of super.onCreate and setContentView.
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
      // Fires onViewChanged through the overridden setContentView, so tab setup happens inside
      // onCreate.
      setContentView(R.layout.activity_app_main);
   }

   public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
      // Below API level 5 the platform does not call onBackPressed for the back key, so it is
      // called here on the first press; super still runs afterwards.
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
      mTabHost = (Buy5FragmentTabHost) finder.findViewById(android.R.id.tabhost);
      // Runs after mTabHost is bound; on the first pass, init looks the tab host up again and sets
      // it up.
      initCreate();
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
         super(context, MainActivity_.class);
      }

      public IntentBuilder_(Fragment fragment) {
         // The fragment's host activity supplies the context, so the fragment must be attached
         // when the builder is made.
         super(fragment.getActivity(), MainActivity_.class);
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
