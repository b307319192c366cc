/*
 * Holds one withdrawal's Purse within a Buy5Result, exposed through a plain getter and setter.
 */
package com.briletra.a.result;

import com.briletra.a.bean.Purse;

/**
 * One withdrawal with its state.
 */
public class TXShowResult extends Buy5Result {

	private Purse purse;

	public Purse getPurse() {
		return purse;
	}

	public void setPurse(Purse purse) {
		this.purse = purse;
	}
}
