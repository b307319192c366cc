/*
 * Checks that WeChat's refresh broadcast reaches the app's receiver, which registers the app with
 * WXAppRegistry. It sends the action limited to this package, runs the main looper, and then
 * expects exactly one new id at the end of the registry.
 */
package net.sourceforge.gallarel.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tencent.mm.sdk.openapi.WXAppRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** WeChat's refresh broadcast reaches the manifest's AppRegister, which registers the app with WeChat. */
@RunWith(RobolectricTestRunner.class)
public class AppRegisterTest {

	@Test
	public void wechatsRefreshBroadcastRegistersTheApp() {
		// The count is taken first because the registry may already hold ids, so the test checks
		// growth by one.
		int before = WXAppRegistry.registeredAppIds().size();
		Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
		// Limiting the intent to this package delivers it only to the app's own receivers.
		refresh.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		RuntimeEnvironment.getApplication().sendBroadcast(refresh);
		// Running the looper's queued work lets the broadcast reach the receiver before the
		// checks.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> ids = WXAppRegistry.registeredAppIds();
		assertEquals(before + 1, ids.size());
		assertEquals("YOUR_WECHAT_APP_ID", ids.get(ids.size() - 1));
	}
}
