package com.briletra.a.Topic.entity;

import com.briletra.a.bean.Good;

import java.util.List;

/**
 * EventBus message about picked images and goods: status 0 asks the receiver to drop the picture at
 * position; status 2 carries the goods chosen in the goods picker.
 */
public class ImageScanEvent {
	private int status;
	private int position;
	private List<Good> good;

	public ImageScanEvent(int status, int position) {
		this.status = status;
		this.position = position;
	}

	public int getStatus() {
		return status;
	}

	public int getPosition() {
		return position;
	}

	public List<Good> getGood() {
		return good;
	}

	public void setGood(List<Good> good) {
		this.good = good;
	}
}
