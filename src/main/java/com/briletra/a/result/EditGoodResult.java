package com.briletra.a.result;

import com.briletra.a.bean.Good;

/**
 * Answer of goods/edit_good and goods/create_good2: the seller's good with the fields the edit
 * form shows.
 */
public class EditGoodResult extends Buy5Result {
	private Good good;

	public Good getGood() {
		return good;
	}

	public void setGood(Good good) {
		this.good = good;
	}
}
