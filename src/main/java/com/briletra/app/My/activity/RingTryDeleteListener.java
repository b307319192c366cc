/*
 * Applies the result of a try-on delete request by removing the item at the activity's
 * deletePosition and notifying the adapter.
 */
package com.briletra.app.My.activity;

import com.briletra.a.common.PostResponseListener;
import com.briletra.a.result.Buy5Result;

class RingTryDeleteListener implements PostResponseListener {
    final MyRingTryActivity activity;

    RingTryDeleteListener(MyRingTryActivity activity) {
        this.activity = activity;
    }

    public void handleDeleteResult(Buy5Result result) {
        // deletePosition must still hold the index chosen before the request. A non-zero status or
        // a failure leaves the list unchanged.
        if (result.getStatus() == 0) {
            activity.goods.remove(activity.deletePosition);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String error) {
    }

    @Override
    public void onSuccess(Object object) {
        handleDeleteResult((Buy5Result) object);
    }
}
