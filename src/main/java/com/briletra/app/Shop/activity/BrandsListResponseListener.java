/*
 * Receives the result of the brand list request: network replies update the page counter and go to
 * the data loader for display, and either outcome closes the loading dialog and any refresh
 * animation.
 */
package com.briletra.app.Shop.activity;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.a.result.BrandsListResult;
import com.briletra.widget.Topic.view.LoadingDialog;

class BrandsListResponseListener implements HttpResponseListener<BrandsListResult> {

    final BrandsListFragment fragment;

    BrandsListResponseListener(BrandsListFragment brandsListFragment) {
        this.fragment=brandsListFragment;
    }

    @Override
    public void onSuccess(BrandsListResult result, boolean isFromCache) {
        handleResult(result, isFromCache);
    }

    public void handleResult(BrandsListResult result, boolean isFromCache) {
        // Cached results skip the page and display updates, so only a network reply changes what
        // is shown.
        if (!isFromCache) {
            // Example: a load-more with page 2 sets page to 3, while a plain refresh resets it to
            // 1.
            fragment.page = fragment.isLoadMore ? fragment.page + 1 : 1;
            fragment.dataOperate.displayData(fragment.isLoadMore, result);
        }
        LoadingDialog.getInstance(fragment.getActivity()).dismiss();
        if (fragment.gridView.isRefreshing()) {
            fragment.gridView.onRefreshComplete();
        }
    }

    @Override
    public void onFailure(int errorCode, String message) {
        LoadingDialog.getInstance(fragment.getActivity()).dismiss();
        if (fragment.gridView.isRefreshing()) {
            fragment.gridView.onRefreshComplete();
        }
        ToastUtils.show(fragment.getActivity(), "" + message);
    }
}
