/*
 * Completes a brand-comment deletion. When the request returns a non-null brand, the adapter's
 * optional callback receives it, then the comment at the captured row position is removed from the
 * list and the rows are refreshed. A null result leaves the list unchanged.
 */
package com.briletra.a.Topic.adapter;

import com.briletra.app.Shop.goods.ShopActions;
import com.briletra.a.bean.Brand;

class ShopBrandDeleteCallback implements ShopActions.ResultCallback<Brand> {
    final CommentDeleteDialogHandler parent;

    ShopBrandDeleteCallback(CommentDeleteDialogHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(Brand item) {
        if(item != null) {
            if(parent.parent.outer.callback != null) {
                parent.parent.outer.callback.onResult(item);
            }
            parent.parent.outer.comments.remove(parent.parent.position);
            parent.parent.outer.notifyDataSetChanged();
        }
    }
}
