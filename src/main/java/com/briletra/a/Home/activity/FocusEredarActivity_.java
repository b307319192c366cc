/*
 * Extends FocusEredarActivity to bind its views and click handlers, create its topic service, and
 * move showMsg onto the main thread and uploadUser onto a background executor. onCreate makes this
 * activity's own notifier current while init_ registers the activity with it and super.onCreate
 * runs, then restores the previous notifier and sets the layout. Each setContentView overload
 * fires that notifier, which calls onViewChanged to look up the views, attach listeners and
 * finally call the parent's init. The bound fields are therefore null until the layout is set.
 * IntentBuilder_ builds the intent that opens this activity from a context or a support fragment.
 */
package com.briletra.a.Home.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briletra.a.Topic.service.TopicServiceImpl;
import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FocusEredarActivity_
  extends FocusEredarActivity
  implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_;

  public FocusEredarActivity_()
  {
    // Tied to the main looper, so runnables posted from showMsg run on the UI thread whatever
    // thread calls it.
    handler_ = new Handler(Looper.getMainLooper());
  }

  private void init_(Bundle bundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Assigned before super.onCreate and before any view binding, so the service is available from
    // the parent's onCreate onward.
    iTopicService = new TopicServiceImpl(this);
  }

  public static IntentBuilder_ intent(Context context)
  {
    return new IntentBuilder_(context);
  }

  public static IntentBuilder_ intent(Fragment fragment)
  {
    return new IntentBuilder_(fragment);
  }

  public void onCreate(Bundle savedInstanceState)
  {

    // The swap makes registerOnViewChangedListener in init_ attach this activity to
    // onViewChangedNotifier_ instead of whichever notifier was current; restoring it afterwards
    // leaves the shared slot as it was.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_focus_eredar);
  }


  /**
   * Activity.findViewById became generic in Android 8; this plain form is the one HasViews
   * (AndroidAnnotations 3.x) declares, so the views bind through it.
   */
  @Override
  public View findViewById(int id)
  {
    return super.findViewById(id);
  }

  public void onViewChanged(HasViews hasViews)
  {
      // A lookup yields null when the layout has no view with that id; the listeners below are
      // attached only to views that were found.
      gv_focus_eredar = (GridView)hasViews.findViewById(R.id.gv_focus_eredar);
      tv_top_title = (TextView)hasViews.findViewById(R.id.tv_top_title);
      right_arrow = (ImageView)hasViews.findViewById(R.id.right_arrow);
      iv_top_back = (ImageView)hasViews.findViewById(R.id.iv_top_back);
      tv_in_baiwu = (TextView)hasViews.findViewById(R.id.tv_in_baiwu);
      left_arrow = (ImageView)hasViews.findViewById(R.id.left_arrow);
      ll_tag_title = (LinearLayout)hasViews.findViewById(R.id.ll_tag_title);
      if (left_arrow != null)
      {
          // All three clickable views call the same click method, which receives the tapped view.
          left_arrow.setOnClickListener(new android.view.View.OnClickListener() {

              @Override
              public void onClick(View view)
              {
                  click(view);
              }

          });

      }
      if (right_arrow != null)
      {
          right_arrow.setOnClickListener(new android.view.View.OnClickListener() {

              @Override
              public void onClick(View view)
              {
                  click(view);
              }

          });

      }
      if (tv_in_baiwu != null)
      {
          tv_in_baiwu.setOnClickListener(new android.view.View.OnClickListener() {

              @Override
              public void onClick(View view)
              {
                  click(view);
              }

          });
      }

    // Runs after every field above is assigned, and again whenever setContentView is called anew.
    init();

  }

  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public void setContentView(View view)
  {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public void setContentView(View view, android.view.ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public void showMsg(final String msg)
  {
    // The message is shown later on the main thread, after this method has already returned.
    handler_.post(new Runnable() {

      @Override
      public void run()
      {
        FocusEredarActivity_.super.showMsg(msg);
      }

    }
);
  }

  public void uploadUser()
  {
    // Runs the parent's uploadUser off the calling thread; a Throwable it throws is handed to the
    // default uncaught-exception handler rather than ending inside the executor.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

        @Override
        public void execute()
        {
          try {

            FocusEredarActivity_.super.uploadUser();
          } catch (Throwable e) {

                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);

          }

        }
      }
);
  }


    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context)
        {
            super(context, FocusEredarActivity_.class);
        }

        public IntentBuilder_(Fragment fragment)
        {
            super(fragment.getActivity(), FocusEredarActivity_.class);
            fragmentSupport_ = fragment;
        }

        public void startForResult(int requestCode)
        {
            // With a fragment, the result goes back to that fragment's onActivityResult; otherwise
            // the builder starts the activity from its context.
            if (fragmentSupport_ != null)
                fragmentSupport_.startActivityForResult(intent, requestCode);
            else
                super.startForResult(requestCode);
        }
    }

}
