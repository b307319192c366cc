package com.briletra.a.Home.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.briletra.a.jewelryfans.R;

import org.a.a.c.a_2;
import org.a.a.c.b_2;
import org.a.a.c.c_2;

public final class MainActivity_ extends MainActivity implements a_2, b_2 {
   private final c_2 viewChangedNotifier = new c_2();

   private void injectDependencies(Bundle savedInstanceState) {
      // requestWindowFeature must run before any setContentView. 1 is Window.FEATURE_NO_TITLE.
      c_2.a((b_2) this);
      requestWindowFeature(1);
   }

   public static IntentBuilder_ intent(Context context) {
      return new IntentBuilder_(context);
   }

   public static IntentBuilder_ intent(Fragment fragmentSupport) {
      return new IntentBuilder_(fragmentSupport);
   }

   public void onCreate(Bundle savedInstanceState) {
      // This notifier is installed only for the parent's onCreate, and the previous one is put
      // back after.
      c_2 previousNotifier = c_2.a(viewChangedNotifier);
      injectDependencies(savedInstanceState);
      super.onCreate(savedInstanceState);
      c_2.a(previousNotifier);
      // The layout is set only after the parent's onCreate has finished.
      setContentView(R.layout.activity_app_main);
   }

   public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
      if ((org.a.a.c_2.a() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (keyEvent.getRepeatCount() == 0)) {
         onBackPressed();
      }
      return super.onKeyDown(keyCode, keyEvent);
   }

   public void onViewChanged(a_2 finder) {
      mTabHost = (Buy5FragmentTabHost) finder.findViewById(android.R.id.tabhost);
      // initCreate runs every time this is called. Tab building inside it is guarded by the global
      // value.
      initCreate();
   }

   public void setContentView(int layoutResID) {
      super.setContentView(layoutResID);
      // All three overloads pass this to the notifier after the content is set.
      viewChangedNotifier.a((a_2) this);
   }

   public void setContentView(View view) {
      super.setContentView(view);
      viewChangedNotifier.a((a_2) this);
   }

   public void setContentView(View view, ViewGroup.LayoutParams params) {
      super.setContentView(view, params);
      viewChangedNotifier.a((a_2) this);
   }

   public static class IntentBuilder_ extends org.a.a.a.a_2<IntentBuilder_> {
      private Fragment fragmentSupport;

      public IntentBuilder_(Context context) {
         super(context, MainActivity_.class);
      }

      public IntentBuilder_(Fragment fragment) {
         // The fragment must be attached, since its activity is used as the context.
         super(fragment.getActivity(), MainActivity_.class);
         fragmentSupport = fragment;
      }

      public void startForResult(int requestCode) {
         if (fragmentSupport != null) {
            // With a fragment, the result goes to that fragment's onActivityResult.
            fragmentSupport.startActivityForResult(intent, requestCode);
         } else {
            super.startForResult(requestCode);
         }
      }
   }
}
