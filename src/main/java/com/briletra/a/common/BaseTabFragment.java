/*
 * Fragment base that keeps the hosting Activity in mActivity from onCreate on; it is null before
 * that.
 */
package com.briletra.a.common;

import android.app.Activity;
import android.os.Bundle;

public class BaseTabFragment extends BaseFragment {
    private final String TAG = this.getClass().getName();
    public Activity mActivity;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }
}
