package com.briletra.a.bean;

/**
 * Posted on the EventBus when a payment ends; status 1 means paid, so the cashier closes.
 */
public class PayEvent {

	private int status;

	public PayEvent(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}
}
