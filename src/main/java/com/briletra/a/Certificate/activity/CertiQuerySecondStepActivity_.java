/*
 * Wraps CertiQuerySecondStepActivity with AndroidAnnotations view binding, thread switching and an
 * intent builder. onCreate installs this activity's own notifier while init_ registers the
 * listener and creates the scanner service. setContentView then fires that notifier, so
 * onViewChanged looks up the views, wires the click handlers and finally calls onInit. checkCode
 * runs the base logic on a background executor. handleCheckResult and handleError post the base
 * logic to the main thread, so results can arrive from any thread.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briletra.a.Certificate.net.IScannerService_;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.CreditCheckResult;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CertiQuerySecondStepActivity_
  extends CertiQuerySecondStepActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
   * them.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());
  
  /**
   * Runs inside onCreate while onViewChangedNotifier_ is the current notifier, so the static
   * register call attaches this activity to its own notifier.
   */
  private void init_(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    scannerService = new IScannerService_(this);
    requestWindowFeature(1);
  }
  
  public static IntentBuilder_ intent(Context context)
  {
    return new IntentBuilder_(context);
  }
  
  /**
   * This variant keeps the fragment so startForResult can route the result back to it.
   */
  public static IntentBuilder_ intent(Fragment fragment)
  {
    return new IntentBuilder_(fragment);
  }
  
  public void checkCode(final String code, final String second_arg)
  {
    // The base checkCode is not called directly here; it is handed to BackgroundExecutor.execute instead.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      public void execute()
      {
        try
        {
          // Runs the base checkCode on the executor's thread rather than the caller's.
          CertiQuerySecondStepActivity_.super.checkCode(code, second_arg);
          return;
        }
        catch (Throwable e)
        {
          // Failures are handed to the default uncaught exception handler instead of propagating
          // into the executor.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
  
  public void handleCheckResult(final CreditCheckResult creditCheckResult)
  {
    // post always enqueues, so the base handler runs later on the main thread and this call
    // returns at once, even when called from the UI thread.
    handler_.post(new Runnable()
    {
      public void run()
      {
        CertiQuerySecondStepActivity_.super.handleCheckResult(creditCheckResult);
      }
    });
  }
  
  public void handleError(final String msg)
  {
    handler_.post(new Runnable()
    {
      public void run()
      {
        CertiQuerySecondStepActivity_.super.handleError(msg);
      }
    });
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    // Registrations made while this notifier is swapped in, during init_ and super.onCreate, land
    // on this activity; the previous notifier is put back afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Runs after the notifier is restored, but the override below notifies onViewChangedNotifier_
    // directly, which triggers view binding and onInit.
    setContentView(R.layout.activity_certi_query_second_step);
  }
  
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // On SDK levels below 5, a first unrepeated press of key code 4 also calls onBackPressed; the
    // event then still reaches the base handler.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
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

  /**
   * The null checks let a layout lack a view without a crash. onInit runs last, so it sees bound
   * fields and listeners.
   */
  public void onViewChanged(HasViews hasViews)
  {
    sampleImageView = ((ImageView)hasViews.findViewById(R.id.input_hint_img));
    hintImgFloating = ((LinearLayout)hasViews.findViewById(R.id.hint_img_floating));
    verifierCodeEdit = ((EditText)hasViews.findViewById(R.id.edit));
    if (sampleImageView != null) {
      sampleImageView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View v)
        {
          CertiQuerySecondStepActivity_.this.onHintImgClick();
        }
      });
    }
    View view = hasViews.findViewById(R.id.hint_img);
    if (view != null) {
      view.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View v)
        {
          CertiQuerySecondStepActivity_.this.onAskInfoClicked();
        }
      });
    }
    view = hasViews.findViewById(R.id.second_step_commit);
    if (view != null) {
      view.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View v)
        {
          CertiQuerySecondStepActivity_.this.onCommitClicked();
        }
      });
    }
    view = hasViews.findViewById(R.id.close_floating);
    if (view != null) {
      view.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View v)
        {
          CertiQuerySecondStepActivity_.this.onFloatingClick();
        }
      });
    }
    view = hasViews.findViewById(R.id.back_title);
    if (view != null) {
      view.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View v)
        {
          CertiQuerySecondStepActivity_.this.onBackClicked();
        }
      });
    }
    onInit();
  }
  
  /**
   * Every setContentView overload notifies after setting content, so replacing the content rebinds
   * fields and runs onInit again.
   */
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged((HasViews) this);
  }
  
  public void setContentView(View view)
  {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged((HasViews) this);
  }
  
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged((HasViews) this);
  }
  
  public static class IntentBuilder_
    extends ActivityIntentBuilder<IntentBuilder_>
  {
    private Fragment fragmentSupport_;
    
    public IntentBuilder_(Context context)
    {
      super(context, CertiQuerySecondStepActivity_.class);
    }
    
    public IntentBuilder_(Fragment fragment)
    {
      // Uses the fragment's hosting activity as the context for the intent.
      super(fragment.getActivity(), CertiQuerySecondStepActivity_.class);
      fragmentSupport_ = fragment;
    }
    
    /**
     * With a fragment, the request is started through it so the fragment receives the result;
     * otherwise the base builder starts it from the context.
     */
    public void startForResult(int requestCode)
    {
      if (fragmentSupport_ != null)
      {
        fragmentSupport_.startActivityForResult(intent, requestCode);
        return;
      }
      super.startForResult(requestCode);
    }
  }
}
