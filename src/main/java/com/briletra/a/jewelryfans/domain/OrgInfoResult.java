/*
 * Holds an array of entries, each with display text, a parameter name and an image URL, with
 * getters and setters suited to JSON binding; toString flattens all entries into one debugging
 * string.
 */
package com.briletra.a.jewelryfans.domain;

/**
 * @FileName : OrgInfoResult.java
 */
public class OrgInfoResult {
	private OrgInfo[] info;

	public class OrgInfo{
		String text;
		String param_name;
		String img_url;
		public String getImg_url() {
			return img_url;
		}
		public String getParam_name() {
			return param_name;
		}
		public String getText() {
			return text;
		}
		public void setImg_url(String img_url) {
			this.img_url = img_url;
		}
		public void setParam_name(String param_name) {
			this.param_name = param_name;
		}
		public void setText(String text) {
			this.text = text;
		}
	}
	public OrgInfo[] getInfo() {
		return info;
	}
	public void setInfo(OrgInfo[] info) {
		this.info = info;
	}
	
	@Override
	public String toString() {
		// Empty when info is null; otherwise the count in brackets followed by each entry's fields
		// run together without separators, e.g. "[1]text: aparam_name: bimg_url: c".
		String result = "";
		if (info == null){
			return result;
		}else{
			result += "[" + info.length + "]";
			for (OrgInfo o : info){
				result += "text: " + o.getText();
				result += "param_name: " + o.getParam_name();
				result += "img_url: " + o.getImg_url();
			}
		}
		return result;
	}
}
