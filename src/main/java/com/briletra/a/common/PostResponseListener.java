package com.briletra.a.common;

public interface PostResponseListener<T> {

	/***
	 * 请求数据成功
	 * 
	 * @param responseInfo
	 */
	void onSuccess(T responseInfo);

	/***
	 * 请求失败
	 * 
	 * @param strMsg
	 */
	void onFailure(String strMsg);

}
