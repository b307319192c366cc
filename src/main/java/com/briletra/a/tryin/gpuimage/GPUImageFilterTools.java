package com.briletra.a.tryin.gpuimage;

/**
 * The try-on screen's part of the filter helpers of GPUImage's sample app. The filters themselves
 * come from the GPUImage library (jp.co.cyberagent.android.gpuimage).
 */
public class GPUImageFilterTools {

	/**
	 * A handle for changing a filter's strength. The try-on screen keeps a field of this type but
	 * never sets or uses it: its looks use fixed filter settings, so the handle has no members.
	 */
	public static class FilterAdjuster {
	}
}
