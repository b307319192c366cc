package com.briletra.a.result;

import com.briletra.a.bean.Address;

/**
 * The user's saved shipping address; address is null when none is saved.
 */
public class AddressResult extends Buy5Result {

	private Address address;

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}
}
