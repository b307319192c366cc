package com.briletra.a.result;

import com.briletra.a.bean.Express;

import java.util.List;

/**
 * The express companies an order can be shipped with.
 */
public class KdListResult extends Buy5Result {

	private List<Express> kds;

	public List<Express> getKds() {
		return kds;
	}

	public void setKds(List<Express> kds) {
		this.kds = kds;
	}
}
