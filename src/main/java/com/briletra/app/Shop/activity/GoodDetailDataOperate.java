/*
 * Loads the good-detail page in two modes: a first load fetches the good with its first page of
 * comments, and a load-more fetches the next comment page; the activity's detailListener receives
 * each reply, and displayData applies it.
 */
package com.briletra.app.Shop.activity;

import com.android.http.LoadDataTask;
import com.android.http.service.Buy5HttpService;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.GoodDetailResult;
import com.briletra.widget.Topic.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

class GoodDetailDataOperate implements LoadDataTask.DataOperate {

    final ShopGoodDetailActivity activity;

    GoodDetailDataOperate(ShopGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // showEmptyHint follows the mode: true for a load-more and false for a first load.
        activity.showEmptyHint = isLoadMore;
        LoadingDialog.getInstance(activity).showWithMessage("正在加载....");
        int pageNumber;
        String url;
        if (!isLoadMore) {
            pageNumber = 1;
            url = Buy5Interface.GOODS_DETAIL_URL;
        } else {
            // page is not advanced here; with page 3 this requests page 4.
            pageNumber = activity.page + 1;
            url = Buy5Interface.GOODS_COMMENTS_URL;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", "" + pageNumber);
        params.put("good_id", "" + activity.goodId);
        Buy5HttpService.onPost(activity, url, activity.cacheParams, params, activity.detailListener, GoodDetailResult.class);
    }

    @Override
    public void displayData(boolean isLoadMore, Buy5Result result) {
        // A null result goes to the failure path with error code 1.
        if (result == null) {
            activity.detailListener.onFailure(1, "加载失败");
            return;
        }
        GoodDetailResult asyncResult = (GoodDetailResult) result;
        // Only a first load clears the comments and replaces the good, photos, channels and brand
        // before redrawing; both modes append the returned comments.
        if (!isLoadMore) {
            activity.comments.clear();
            activity.good = asyncResult.getGood();
            activity.photoUrls = activity.good.getImages();
            activity.channels = activity.good.getChannels();
            activity.brand = asyncResult.getBrand();
            activity.refreshViews();
        }
        activity.addComments(asyncResult.getComments());
    }
}
