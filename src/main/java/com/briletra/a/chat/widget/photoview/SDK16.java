package com.briletra.a.chat.widget.photoview;

import android.annotation.TargetApi;
import android.view.View;

// API 16 的 View.postOnAnimation 封装
@TargetApi(16)
public class SDK16 {

	// 在下一帧动画时执行 run
	public static void postOnAnimation(View target, Runnable run) {
		// postOnAnimation exists only from API 16, so callers must check the level before calling
		// this.
		target.postOnAnimation(run);
	}
}
