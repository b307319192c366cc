/*
 * Acts on the good shown on this page according to the label of the tapped cell, found at the same
 * position in the activity's editEntities list. Editing and previewing start another page. Each of
 * the three state changes posts the good's id and a numeric state, and only on success tells other
 * screens through the event bus and closes this page. A failed change leaves the page open and
 * shows the server's message. A cell with any other label does nothing.
 */
package com.briletra.a.Store.ActivityGood;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.http.common.HttpResponseListener;
import com.android.http.service.Buy5HttpService;
import com.android.util.IntentUtils;
import com.android.util.ToastUtils;
import com.briletra.a.bean.ShareEntity;
import com.briletra.a.bean.StoreEvent;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.result.Buy5Result;
import com.briletra.app.Shop.activity.ShopGoodDetailActivity_;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * The good's own actions, by the tapped cell's name: 编辑 opens the good's form, 预览 its page as
 * buyers see it; 下架, 上架 and 删除 change its state (3 off the shelf, 1 on sale, 2 deleted) on the
 * server, then the goods lists reload and this page closes.
 */
class GoodEditItemClickListener implements AdapterView.OnItemClickListener {
	final GoodSingleActivity activity;

	GoodEditItemClickListener(GoodSingleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ShareEntity entity = activity.editEntities.get(position);
		String name = entity.getName();
		if ("编辑".equals(name)) {
			Bundle bundle = new Bundle();
			// The edit form receives the id as a string and the preview page as an int, under the
			// same key, so each must read it back in its own type.
			bundle.putString("good_id", "" + activity.good.getGood_id());
			IntentUtils.startActivity(activity, AddNewGoodActivity_.class, bundle);
			// This page finishes after opening the form, so going back from the form skips these
			// stale details.
			activity.finish();
		} else if ("预览".equals(name)) {
			Bundle bundle = new Bundle();
			bundle.putInt("good_id", activity.good.getGood_id());
			IntentUtils.startActivity(activity, ShopGoodDetailActivity_.class, bundle);
		} else if ("下架".equals(name)) {
			// The number is the state code sent to the server; the second argument is the toast
			// shown once the change succeeds.
			changeState(3, "已下架");
		} else if ("上架".equals(name)) {
			changeState(1, "已上架");
		} else if ("删除".equals(name)) {
			changeState(2, "已删除");
		}
	}

	/**
	 * Nothing changes locally until the server answers, so a failed request leaves the good and
	 * this page as they were.
	 */
	private void changeState(int state, final String done) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("good_id", "" + activity.good.getGood_id());
		params.put("state", "" + state);
		Buy5HttpService.onPost(activity, Buy5Interface.GOODS_UPDATE_GOOD_URL, params,
				new HttpResponseListener<Buy5Result>() {
					@Override
					public void onSuccess(Buy5Result result, boolean _fromCache) {
						ToastUtils.show(activity, done);
						// The event is posted before the page closes, so screens subscribed to it
						// can reload their goods lists.
						EventBus.getDefault().post(new StoreEvent(StoreEvent.GOOD_STATE_CHANGED));
						activity.closePage();
					}

					@Override
					public void onFailure(int status, String msg) {
						ToastUtils.show(activity, msg);
					}
				}, Buy5Result.class);
	}
}
