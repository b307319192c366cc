/*
 * Forwards clicks on the tools tab's more button to ToolsHomeFragment_.onClick, which switches on
 * the view id.
 */
package com.briletra.a.Tools.activity;

import android.view.View;

class MoreClickListener implements android.view.View.OnClickListener {
	final ToolsHomeFragment_ fragment;

	MoreClickListener(ToolsHomeFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.onClick(view);
	}
}
