/*
 * Runs when the delete confirmation is accepted and makes the delete request that matches the host
 * activity. A goods host sends the numeric comment id, and a brand host sends the id as a string.
 * In any other host activity, confirming sends nothing. The matching callback class then completes
 * the removal.
 */
package com.briletra.a.Topic.adapter;

import com.briletra.app.Shop.activity.ShopBrandActivity;
import com.briletra.app.Shop.activity.ShopGoodDetailActivity;
import com.briletra.app.Shop.goods.ShopActions;
import com.briletra.a.common.Buy5Dialog;

class CommentDeleteDialogHandler implements Buy5Dialog.Buy5DialogHandler {
    final CommentDeleteClickListener parent;

    CommentDeleteDialogHandler(CommentDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSubmit() {
        if(parent.outer.activity instanceof ShopGoodDetailActivity) {
            ShopActions.deleteGoodComment(parent.outer.activity, parent.comment.getComment_id(), new ShopGoodDeleteCallback(this));
        } else if(parent.outer.activity instanceof ShopBrandActivity) {
            ShopActions.deleteBrandComment(parent.outer.activity, String.valueOf(parent.comment.getComment_id()), new ShopBrandDeleteCallback(this));
        }
    }
}
