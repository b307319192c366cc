/*
 * Callback that load forwards Picasso's success or error outcome to.
 */
package com.android.imageloader;

public interface ImageLoadingListener {
	void onSuccess();
	void onError();
}
