package com.briletra.a.bean;

import com.briletra.a.result.Buy5Result;

import java.util.List;

/**
 * Answer of goods/fare_list: the seller's fare templates.
 */
public class FareList extends Buy5Result {
	private List<FareEntity> fares;

	public List<FareEntity> getFares() {
		return fares;
	}

	public void setFares(List<FareEntity> fares) {
		this.fares = fares;
	}
}
