package com.briletra.a.jewelryfans.domain;

import java.io.Serializable;

/**
 * The answer of the backend's qiniu/uptoken.php: the upload token that Qiniu's UploadManager needs
 * to accept a file into the app's bucket.
 */
public class QiniuToken implements Serializable {

	private String uptoken;

	public String getUptoken() {
		return uptoken;
	}

	public void setUptoken(String uptoken) {
		this.uptoken = uptoken;
	}

	@Override
	public String toString() {
		// The token itself grants upload rights, so only whether one came is shown.
		return "QiniuToken{uptoken=" + (uptoken == null ? "null" : "<set>") + "}";
	}
}
