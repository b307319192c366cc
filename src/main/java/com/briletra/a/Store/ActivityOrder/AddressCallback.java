package com.briletra.a.Store.ActivityOrder;

import com.android.http.common.HttpResponseListener;
import com.briletra.a.bean.Address;
import com.briletra.a.result.AddressResult;

/**
 * Fills the order form with the saved address of the user; with none saved the fields stay empty.
 */
class AddressCallback implements HttpResponseListener<AddressResult> {
	final OrderActivity activity;

	AddressCallback(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(AddressResult result, boolean fromCache) {
		Address address = result.getAddress();
		if (address != null) {
			activity.nameEdit.setText(address.getUser_name());
			activity.mobileEdit.setText(address.getUser_mobile());
			activity.areaEdit.setText(address.getUser_province());
			activity.addressEdit.setText(address.getUser_address());
		}
	}

	@Override
	public void onFailure(int status, String msg) {
	}
}
