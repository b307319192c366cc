/*
 * Declares the operations an HTTP client implementation offers: a get, a post that reports through
 * an HttpHandler, adding and cancelling requests, and release.
 */
package com.android.http.okhttp;

import java.util.Map;

public abstract class HttpDao {
	/**
	 * 发起一个新的get请求
	 */
	public abstract void onGet();

	/**
	 * 根据url地址发起一个新的post请求
	 */
	public abstract void onPost(String url, Map<String, String> uriParams,
			Map<String, String> bodyParams, HttpHandler<String> httpHandler);

	/**
	 * 增加一个请求
	 */
	public abstract void addRequest();

	/**
	 * 移除并追消一个请求
	 */
	public abstract void cancleRequest();

	/**
	 * 释放Dao
	 */
	public abstract void release();
}
