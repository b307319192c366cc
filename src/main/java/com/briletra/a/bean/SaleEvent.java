package com.briletra.a.bean;

/**
 * Posted on the EventBus after an order changes state (shipped, received, refund or return
 * answered), so the order lists (status 1) and an open order detail (status 3) reload.
 */
public class SaleEvent {

	private int status;

	public SaleEvent(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}
}
