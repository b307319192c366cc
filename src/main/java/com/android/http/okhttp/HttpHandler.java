package com.android.http.okhttp;

/**
 * http服务接口
 * @param <T>
 */
public abstract class HttpHandler<T>{

	/**供子类实现成功时调用的方法
	 * @param statusCode
	 * @param result 最终结果
	 */
	public abstract void onSuccess(int statusCode, T result);

	/**供子类实现失败时调用的方法
	 * @param statusCode
	 * @param e  异常
	 * @param errorMessage  错误信息
	 */
	public abstract void onFailure(int statusCode, Throwable e, String errorMessage);

}
