/*
 * Loads and shows the followed-brand list. loadData posts the page request, and the response comes
 * back through the activity's resultListener. displayData then replaces or extends activity.brands
 * and toggles the empty-list hint. The loadMore flag is kept in activity.hasMore so the response
 * side knows which case it is handling.
 */
package com.briletra.app.My.activity;

import android.view.View;

import com.android.http.LoadDataTask;
import com.android.http.service.Buy5HttpService;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.result.BrandResult;
import com.briletra.a.result.Buy5Result;

import java.util.HashMap;
import java.util.Map;

class BrandDataOperate implements LoadDataTask.DataOperate {


    final MyBrandActivity activity;
    BrandDataOperate(MyBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayData(boolean loadMore, Buy5Result data) {
        BrandResult brandResult = (BrandResult) data;
        // Only status 0 changes the list; any other status leaves brands and the hint untouched.
        if (data.getStatus() == 0) {
            if (!loadMore) {
                activity.brands.clear();
            }
            activity.appendBrands(brandResult.getBrands());
            if (activity.brands == null || activity.brands.size() == 0) {
                activity.hintView.setVisibility(View.VISIBLE);
                activity.hintView.setText("你还没有关注过品牌哦，快去逛一下吧");
            } else {
                activity.hintView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void loadData(boolean loadMore) {
        activity.hasMore = loadMore;
        Map<String, String> params = new HashMap<>();
        // Integer addition runs before the string join, so page 2 sends "3"; a refresh always asks
        // for page 1.
        if (loadMore)
            params.put("page", activity.page + 1 + "");
        else
            params.put("page", "1");
        Buy5HttpService.onPost(activity, Buy5Interface.FOLLOW_BRANDS_URL,
                activity.cacheParams, params,
                activity.resultListener, BrandResult.class);
    }
}
