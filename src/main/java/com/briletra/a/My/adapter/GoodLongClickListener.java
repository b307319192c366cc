/*
 * Long-press handler for a try-record row that shows a delete confirmation dialog. The dialog's
 * submit handler reads this listener's adapter, good and position.
 */
package com.briletra.a.My.adapter;

import android.view.View;

import com.briletra.a.bean.Good;
import com.briletra.a.common.Buy5Dialog;

class GoodLongClickListener implements View.OnLongClickListener {
    final TryGoodAdapter adapter;
    final Good good;
    final int position;

    GoodLongClickListener(TryGoodAdapter adapter, Good good, int position) {
        this.adapter = adapter;
        this.good = good;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        Buy5Dialog.showDefaultDialog(adapter.activity, "确定删除试戴记录吗？", new DeleteDialogHandler(this));
        // Returning true consumes the long press, so the view's click listener does not also fire.
        return true;
    }
}
