/*
 * Completes a goods-comment deletion. When the request returns a non-null good, the adapter's
 * optional callback receives it, then the comment at the captured row position is removed from the
 * list and the rows are refreshed. A null result leaves the list unchanged.
 */
package com.briletra.a.Topic.adapter;

import com.briletra.app.Shop.goods.ShopActions;
import com.briletra.a.bean.Good;

class ShopGoodDeleteCallback implements ShopActions.ResultCallback<Good> {
    final CommentDeleteDialogHandler parent;

    ShopGoodDeleteCallback(CommentDeleteDialogHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(Good item) {
        if(item != null) {
            if(parent.parent.outer.callback != null) {
                parent.parent.outer.callback.onResult(item);
            }
            parent.parent.outer.comments.remove(parent.parent.position);
            parent.parent.outer.notifyDataSetChanged();
        }
    }
}
