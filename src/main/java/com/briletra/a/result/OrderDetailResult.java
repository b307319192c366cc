package com.briletra.a.result;

import com.briletra.a.bean.Order;

/**
 * One order with its address, good, shipping and after-sale parts.
 */
public class OrderDetailResult extends Buy5Result {

	private Order order;

	public Order getOrder() {
		return order;
	}

	public void setOrder(Order order) {
		this.order = order;
	}
}
