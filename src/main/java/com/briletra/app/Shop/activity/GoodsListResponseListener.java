/*
 * Finishes goods list requests: fresh replies update the page counter and go to displayData, and
 * both outcomes close the loading dialog and the refresh animation.
 */
package com.briletra.app.Shop.activity;

import com.android.http.common.HttpResponseListener;
import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.android.util.ToastUtils;
import com.briletra.a.result.GoodsListResult;
import com.briletra.widget.Topic.view.LoadingDialog;

class GoodsListResponseListener implements HttpResponseListener<GoodsListResult> {

    final GoodsListFragment fragment;

    GoodsListResponseListener(GoodsListFragment goodsListFragment) {
        this.fragment=goodsListFragment;
    }

    @Override
    public void onSuccess(GoodsListResult result, boolean isFromCache) {
        handleResult(result, isFromCache);
    }

    public void handleResult(GoodsListResult result, boolean isFromCache) {
        // Cached replies change neither the page nor the list.
        if (!isFromCache) {
            fragment.page = fragment.loading ? fragment.page + 1 : 1;
            fragment.dataOperate.displayData(fragment.loading, result);
        }
        LoadingDialog.getInstance(fragment.getActivity()).dismiss();
        fragment.listView.onRefreshComplete();
    }

    @Override
    public void onFailure(int errorCode, String message) {
        // With nothing listed, only pull-down stays enabled, so an empty list cannot ask for a
        // next page.
        if (fragment.adapter.getCount() == 0) {
            fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
        LoadingDialog.getInstance(fragment.getActivity()).dismiss();
        fragment.listView.onRefreshComplete();
        // A toast appears only for a non-empty message.
        if (message != null && message.length() > 0) {
            ToastUtils.show(fragment.getActivity(), message);
        }
    }
}
