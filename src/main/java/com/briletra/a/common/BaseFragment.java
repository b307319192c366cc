package com.briletra.a.common;

import android.support.v4.app.Fragment;

/**
 * The base of the app's support-library fragments, so pagers and tab screens can hold any of
 * them under one type. It adds nothing to Fragment: each screen does its own page tracking.
 */
public class BaseFragment extends Fragment {
}
