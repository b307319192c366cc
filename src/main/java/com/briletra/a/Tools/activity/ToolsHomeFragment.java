/*
 * Tools tab fragment that shows a grid of tool entries, with ToolsItemClickListener routing each
 * tap to the matching screen. The root view is inflated once and cached, so the banner title and
 * the grid adapter set up in initViews are created only on the first onCreateView. Later calls
 * reuse those same views. The view fields are bound by ToolsHomeFragment_, which also delays
 * initViews until they are set.
 */
package com.briletra.a.Tools.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.briletra.a.common.BaseTabFragment;
import com.briletra.a.jewelryfans.R;
import com.briletra.common.Tools.adapter.ToolsAdapter;
import com.umeng.analytics.MobclickAgent;

public class ToolsHomeFragment extends BaseTabFragment
{
    GridView gridView;
    
    TextView tryButton;
    
    TextView checkButton;
    
    TextView counterButton;
    
    TextView moreButton;
    
    TextView bannerTitle;
    
    ToolsAdapter adapter;
    
    private View rootView;
    
    void initViews()
    {
        setBannerTitle();
        setupGrid();
    }
    
    void onClick(View view)
    {
        switch (view.getId())
        {
        default:
            return;
        }
    }
    
    void setupGrid()
    {
        adapter = new ToolsAdapter(this.getActivity());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ToolsItemClickListener(this));
    }
    
    void setBannerTitle()
    {
        bannerTitle.setText("工具");
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (rootView == null)
        {
            // Inflating with a null parent leaves the view unattached, and the fragment manager
            // attaches the view that is returned.
            rootView = inflater.inflate(R.layout.fragment_tools_home, null);
            initViews();
        }
        
        // 缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，
        // 要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
        {
            parent.removeView(rootView);
        }
        return rootView;
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
        // Paired with onPageStart in onResume, so analytics time the tab only while it is visible.
        MobclickAgent.onPageEnd("工具TAB");
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("工具TAB");
    }
}
