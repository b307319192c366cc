/*
 * Extends HomeFragment to bind its view fields and search click handlers once the fragment's view
 * exists, and to build instances that carry arguments. onCreate swaps in this instance's notifier
 * while the superclass runs, and onCreateView keeps the inflated root in contentView.
 * onViewCreated then fires the notifier, so onViewChanged looks up each id through findViewById on
 * that root. onDestroyView drops the root, and lookups return null after that.
 */
package com.briletra.a.Home.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeFragment_ extends HomeFragment implements HasViews, OnViewChangedListener {
   private View contentView;
   private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
   private Handler handler = new Handler(Looper.getMainLooper());

   private void injectDependencies(Bundle savedInstanceState) {
      // Registers with whichever notifier is current; onCreate has just swapped in
      // viewChangedNotifier, so this listener attaches to this fragment's own notifier.
      OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
   }

   public static FragmentBuilder_ builder() {
      return new FragmentBuilder_();
   }

   public View findViewById(int id) {
      // Searches only inside the fragment's own root view, so before onCreateView or after
      // onDestroyView it returns null.
      return contentView == null? null : contentView.findViewById(id);
   }

   public void init() {
      // Defers the superclass init to the main thread's queue. It runs on the UI thread after the
      // current message finishes, not before this method returns.
      handler.post(new Runnable() {
         public void run() {
            HomeFragment_.super.init();
         }
      });
   }

   public void onCreate(Bundle savedInstanceState) {
      // The previous notifier is restored after super.onCreate, so the registration in
      // injectDependencies only affects this fragment.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
      injectDependencies(savedInstanceState);
      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      contentView = super.onCreateView(inflater, container, savedInstanceState);
      return contentView;
   }

   public void onDestroyView() {
      contentView = null;
      super.onDestroyView();
   }

   public void onViewChanged(HasViews finder) {
      v_line = finder.findViewById(R.id.v_line);
      ls_follow = (PullToRefreshListView) finder.findViewById(R.id.ls_follow);
      top_bar = (RelativeLayout) finder.findViewById(R.id.top_bar);
      tv_show_hint = (TextView) finder.findViewById(R.id.tv_show_hint);
      ls_bai = (PullToRefreshListView) finder.findViewById(R.id.ls_bai);
      ibtn_top = (ImageButton) finder.findViewById(R.id.ibtn_top);
      ll_label = (RelativeLayout) finder.findViewById(R.id.ll_label);
      {
         View view = finder.findViewById(R.id.iv_search);
         // A click handler is attached only when the id exists in the layout; the casts above just
         // store null for ids that are absent.
         if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
               public void onClick(View view) {
                  goToSearch(view);
               }
            });
         }
      }
      {
         View view = finder.findViewById(R.id.ibtn_top);
         if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
               public void onClick(View view) {
                  goToSearch(view);
               }
            });
         }
      }
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Runs after super.onViewCreated, when onCreateView has already set contentView, so each
      // lookup in onViewChanged searches the inflated layout.
      viewChangedNotifier.notifyViewChanged((HasViews) this);
   }

   public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, HomeFragment> {
      public HomeFragment build() {
         HomeFragment_ fragment_ = new HomeFragment_();
         // args is the bundle filled through the builder's inherited setters, and it becomes the
         // fragment's arguments.
         fragment_.setArguments(args);
         return fragment_;
      }
   }
}
