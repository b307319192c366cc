package com.briletra.a.Store.ActivityGood;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.android.util.ToastUtils;
import com.briletra.a.bean.ShareEntity;
import com.briletra.app.Shop.goods.ShopActions;

/**
 * Shares the good the way the tapped cell names: Weibo straight from this page, QQ and WeChat
 * through the share sheet, or copies the good's link.
 */
class GoodShareItemClickListener implements AdapterView.OnItemClickListener {
	final GoodSingleActivity activity;

	GoodShareItemClickListener(GoodSingleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ShareEntity entity = activity.shareEntities.get(position);
		String name = entity.getName();
		if ("微博".equals(name)) {
			activity.initWeiboApi();
		} else if ("复制链接".equals(name)) {
			if (activity.clipboardManager == null) {
				activity.clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
			}
			activity.clipboardManager.setPrimaryClip(ClipData.newPlainText(activity.goodTitle, activity.shareUrl));
			ToastUtils.show(activity, "链接已复制");
		} else {
			ShopActions.shareContent(activity, activity.shareUrl, activity.shareTitle, activity.goodTitle,
					activity.coverUrl);
		}
	}
}
