/*
 * AndroidAnnotations subclass that binds ToolsHomeFragment's view fields and click listeners.
 * onCreate installs this fragment's notifier and registers the fragment with it. After
 * onCreateView returns the view, onViewCreated fires the notifier, which calls onViewChanged to
 * look up the views by id and attach the four button listeners. initViews is posted to the main
 * looper so it runs after that binding.
 */
package com.briletra.a.Tools.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ToolsHomeFragment_ extends ToolsHomeFragment
    implements HasViews, OnViewChangedListener
{
    
    private View contentView_;
    
    private final OnViewChangedNotifier onViewChangedNotifier_ =
        new OnViewChangedNotifier();
    
    private Handler handler_ = new Handler(Looper.getMainLooper());
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The static notifier is swapped in only around init_ and super.onCreate, so the
        // registration in init_ lands on this fragment's notifier, and the previous notifier is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier =
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    
    private void init_(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }
    
    @Override
    public View findViewById(int id)
    {
        // Returns null before onCreateView and after onDestroyView, when there is no content view.
        if (contentView_ == null)
        {
            return null;
        }
        return contentView_.findViewById(id);
    }
    
    @Override
    public void onDestroyView()
    {
        contentView_ = null;
        super.onDestroyView();
    }
    
    @Override
    public void onViewChanged(HasViews hasViews)
    {
        moreButton =
            (TextView) hasViews.findViewById(R.id.tv_tool_more);
        tryButton =
            (TextView) hasViews.findViewById(R.id.tv_tool_try);
        gridView =
            (GridView) hasViews.findViewById(R.id.gridView);
        counterButton =
            (TextView) hasViews.findViewById(R.id.tv_tool_counter);
        bannerTitle =
            (TextView) hasViews.findViewById(R.id.tv_banner_title);
        checkButton =
            (TextView) hasViews.findViewById(R.id.tv_tool_check);
        
        // Each listener is attached only if its view was found, so a layout lacking one of these
        // ids is skipped instead of failing.
        if (tryButton != null)
        {
            tryButton.setOnClickListener(new TryClickListener(this));
        }
        if (checkButton != null)
        {
            checkButton.setOnClickListener(new CheckClickListener(this));
        }
        if (counterButton != null)
        {
            counterButton.setOnClickListener(new CounterClickListener(this));
        }
        if (moreButton != null)
        {
            moreButton.setOnClickListener(new MoreClickListener(this));
        }
    }
    
    @Override
    public void initViews()
    {
        // ToolsHomeFragment.onCreateView calls initViews before onViewCreated has bound
        // bannerTitle and gridView. Posting defers the real work to a later main-thread message,
        // and by then the fields are set.
        handler_.post(new Runnable() {
            @Override
            public void run()
            {
                ToolsHomeFragment_.super.initViews();
            }
        });
    }
    
}
