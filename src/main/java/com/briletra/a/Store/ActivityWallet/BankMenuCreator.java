package com.briletra.a.Store.ActivityWallet;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import com.android.ui.swipemenulistview.SwipeMenu;
import com.android.ui.swipemenulistview.SwipeMenuCreator;
import com.android.ui.swipemenulistview.SwipeMenuItem;
import com.briletra.a.common.Util;

/**
 * Each card row, swiped left, shows 编辑 then 删除: the screen's menu handler reads index 0 as edit and 1 as delete.
 */
class BankMenuCreator implements SwipeMenuCreator {
	final AddBankActivity activity;

	BankMenuCreator(AddBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void create(SwipeMenu menu) {
		menu.addMenuItem(item("编辑", Color.rgb(0xC9, 0xC9, 0xCE)));
		menu.addMenuItem(item("删除", Color.rgb(0xF9, 0x3F, 0x25)));
	}

	private SwipeMenuItem item(String title, int color) {
		SwipeMenuItem item = new SwipeMenuItem(activity);
		item.setBackground(new ColorDrawable(color));
		item.setWidth(Util.dip2px(activity, 90));
		item.setTitle(title);
		item.setTitleSize(16);
		item.setTitleColor(Color.WHITE);
		return item;
	}
}
