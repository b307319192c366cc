package com.briletra;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost run its own code under Robolectric. Robolectric's default TabHost shadow keeps the tabs in a list of
 * its own and never adds their indicators to the TabWidget, where MainActivity styles and marks them.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

	/** The tab specs' own code too, so that their indicators are built. */
	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}
}
