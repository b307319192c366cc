/*
 * Extends GemstoneGalleryActivity to request a window feature, set its layout, bind ls_stone and
 * the back button, and then call init. onCreate makes this activity's notifier current while init_
 * registers with it and super.onCreate runs, then restores the previous one and sets the layout.
 * Each setContentView overload fires the notifier, which runs onViewChanged. IntentBuilder_ builds
 * the intent that opens this activity from a context or a support fragment.
 */
package com.briletra.a.Home.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GemstoneGalleryActivity_
  extends GemstoneGalleryActivity
  implements HasViews, OnViewChangedListener
{

    /**
     * Fired by each setContentView overload below, which makes it call onViewChanged on this
     * activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private void init_(Bundle bundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // A window feature has to be requested before content is set; that holds here because init_
    // runs before super.onCreate and setContentView.
    requestWindowFeature(1);
  }

  public static IntentBuilder_ intent(Context context)
  {
    return new IntentBuilder_(context);
  }

  public static IntentBuilder_ intent(Fragment fragment)
  {
    return new IntentBuilder_(fragment);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {

    // The swap makes registerOnViewChangedListener in init_ attach this activity to
    // onViewChangedNotifier_; restoring afterwards leaves the shared slot as it was.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_gemstone_gallery);
  }


  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // API 5 以下手动处理返回键
    if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0)
    {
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

  public void onViewChanged(HasViews hasViews)
  {
    // Assigned before init below, which needs it to set up the list.
    ls_stone = (PullToRefreshListView)hasViews.findViewById(R.id.ls_stone);
    View iv_back = hasViews.findViewById(R.id.iv_back);
    // If the layout has no back view, no listener is attached.
    if (iv_back != null)
    {
        iv_back.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                back();
            }

        }
);
    }
    // Runs after binding, and again on any later setContentView call.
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



    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context)
        {
            super(context, GemstoneGalleryActivity_.class);
        }

        public IntentBuilder_(Fragment fragment)
        {
            super(fragment.getActivity(), GemstoneGalleryActivity_.class);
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
