package com.android.http.common;

/**
 * 网络请求结果监听器
 * @param <T>
 */
public interface HttpResponseListener<T> {
	/**
	 * 请求成功
	 * @param t 结果数据
	 */
	public void onSuccess(T t, boolean _fromCache);

	/**
	 * 加载失败
	 * @param status 错误状态码（参加ST类）
	 * @param msg 错误消息
	 */
	public void onFailure(int status, String msg);

}
