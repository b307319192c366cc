/*
 * Pages the goods list of the second goods fragment. Its view type is sent as the state and the
 * category is fixed to all. pageIndex counts the pages already shown and is moved only after a
 * successful answer, so a failed request asks for the same page next time. The loading dialog and
 * the pull animation are closed on success and on failure alike.
 */
package com.briletra.a.Store.ActivityGood;

import com.android.http.LoadDataTask;
import com.android.http.common.HttpResponseListener;
import com.android.http.service.Buy5HttpService;
import com.android.util.ToastUtils;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.GoodManagerResult;
import com.briletra.widget.Topic.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads a page of the seller's goods in the fragment's view type as state (1 on sale, 2 deleted);
 * a refresh replaces the list, a load-more appends the next page.
 */
class GoodDataOperate2 implements LoadDataTask.DataOperate {
	final GoodFragment2 fragment;

	GoodDataOperate2(GoodFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void loadData(final boolean isLoadMore) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("state", "" + fragment.viewType);
		params.put("cate", "all");
		// A refresh asks for page 1; a load-more asks for one past pageIndex, so page 2 is
		// requested after the first page.
		params.put("page", "" + (isLoadMore ? fragment.pageIndex + 1 : 1));
		Buy5HttpService.onPost(fragment.getActivity(), Buy5Interface.GOODS_MANAGE_URL, params,
				new HttpResponseListener<GoodManagerResult>() {
					@Override
					public void onSuccess(GoodManagerResult result, boolean _fromCache) {
						displayData(isLoadMore, result);
					}

					@Override
					public void onFailure(int status, String msg) {
						LoadingDialog.getDialog(fragment.getActivity()).dismiss();
						fragment.listView.onRefreshComplete();
						ToastUtils.show(fragment.getActivity(), msg);
					}
				}, GoodManagerResult.class);
	}

	@Override
	public void displayData(boolean isLoadMore, Buy5Result result) {
		LoadingDialog.getDialog(fragment.getActivity()).dismiss();
		fragment.listView.onRefreshComplete();
		GoodManagerResult goodsResult = (GoodManagerResult) result;
		if (!isLoadMore) {
			// The list is cleared and the adapter notified before the new page is appended, so the
			// old goods vanish even if the new page is empty.
			fragment.getGoods().clear();
			fragment.adapter.notifyDataSetChanged();
			fragment.pageIndex = 1;
		} else if (goodsResult.getGoods() == null || goodsResult.getGoods().isEmpty()) {
			ToastUtils.show(fragment.getActivity(), "没有更多了");
			return;
		} else {
			fragment.pageIndex++;
		}
		fragment.appendGoods(goodsResult.getGoods());
	}
}
