package com.briletra.a.bean;

/**
 * One cell of a share or edit grid: its label and icon.
 */
public class ShareEntity {
	private String name;
	/** Drawable resource id of the icon. */
	private int url;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getUrl() {
		return url;
	}

	public void setUrl(int url) {
		this.url = url;
	}
}
