/*
 * Opens the tool screen for a tapped grid cell, chosen purely by position, so the order of entries
 * in ToolsAdapter must match the cases here. Positions beyond 3 do nothing.
 */
package com.briletra.a.Tools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.util.IntentUtils;
import com.briletra.a.Certificate.activity.WelcomeCaptureActivity_;
import com.briletra.web.Webdetail.ArticleActivity_;
import com.briletra.a.common.Util;
import com.briletra.a.tryin.camera.ActivityCapture;
import com.zbar.lib.CaptureActivity_;

class ToolsItemClickListener implements AdapterView.OnItemClickListener
{
    
    final ToolsHomeFragment fragment;
    
    ToolsItemClickListener(ToolsHomeFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
        long id)
    {
        switch (position)
        {
        // Position 0 is the scanner, and the welcome screen opens instead while Util.isFirstInQr
        // reports a first visit.
        case 0:
            
            if (Util.isFirstInQr(fragment.getActivity()))
            {
                IntentUtils.startActivity(fragment.getActivity(),
                    WelcomeCaptureActivity_.class, null);
            }
            else
            {
                IntentUtils.startActivity(fragment.getActivity(),
                    CaptureActivity_.class, null);
            }
            break;
        // Position 1 opens the ring-size screen.
        case 1:
            IntentUtils.startActivity(fragment.getActivity(),
                UserRingSizeActivity_.class, null);
            break;
        case 2:
            // Position 2 shows a web article, with the page address and title passed to
            // ArticleActivity_ as the article_url and article_title extras.
            Bundle bundle = new Bundle();
            bundle.putString("article_url", "http://api.shop.example/m/counters");
            bundle.putString("article_title", "价格计算器");
            IntentUtils.startActivity(fragment.getActivity(),
                ArticleActivity_.class, bundle);
            break;
        case 3:
                       
            // Position 3 starts ActivityCapture with a plain Intent through the fragment instead
            // of IntentUtils.
            Intent intent = new Intent(fragment.getActivity(),ActivityCapture.class);
            fragment.startActivity(intent);
            break;
        default:
            break;
        }
    }
}
