package com.briletra;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app under Robolectric as Android would and prints what each screen shows.
 * <p>
 * {@code mvn -q test -Dtest=AppStart} starts the stand-in server (stubs/server), creates the Application from the manifest, launches the manifest's launcher
 * activity and follows the activities it starts, printing each screen's view tree (class, id, text).
 * {@code -Dstart.activity=<class> -Dstart.extras=key=value,key2=value2} launches that activity with string extras
 * instead, as an intent from another app or a push message would. {@code -Dstart.clicks=id1,id2} taps those views (by
 * id name, in turn) on a screen that does not move on by itself, as a user would. {@code -Dstart.steps=N} bounds how
 * many screens are printed (default 5); {@code -Dstart.wait=<ms>} is the time each screen is given (default 4000): as much
 * on the looper's clock for its own timers, then up to as much real time until the app's requests to the stand-in
 * server are answered and the main looper has nothing left. A list's rows outside its window are printed after the
 * rows it shows, as scrolling would show them.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() {
		stubserver.StubServer.start();
		Intent intent;
		String named = System.getProperty("start.activity");
		if (named != null && named.length() > 0) {
			intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), named));
			String extras = System.getProperty("start.extras", "");
			for (String pair : extras.split(",")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
				}
			}
		} else {
			intent = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		}
		int steps = Integer.getInteger("start.steps", 5);
		long wait = Long.getLong("start.wait", 4000L);
		java.util.Deque<String> clicks = new java.util.ArrayDeque<String>();
		for (String id : System.getProperty("start.clicks", "").split(",")) {
			if (id.length() > 0) {
				clicks.add(id);
			}
		}
		Activity activity = null;
		for (int step = 0; step < steps; step++) {
			if (intent != null) {
				activity = launch(intent).get();
			} else if (activity != null && !clicks.isEmpty()) {
				String id = clicks.poll();
				System.out.println("--- tap #" + id);
				activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName())).performClick();
			} else {
				break;
			}
			// The screen's own timers run on the looper's clock; the app's requests run on real threads, so the
			// screen is then given real time for their answers, as the tests' Backend.settle does.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait));
			Backend.settle(wait);
			System.out.println("=== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
			print(activity.getWindow().getDecorView(), "");
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
	}

	@SuppressWarnings("unchecked")
	private static ActivityController<Activity> launch(Intent intent) {
		try {
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			return (ActivityController<Activity>) Robolectric.buildActivity(cls, intent).setup();
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException("No such activity in the build: " + intent.getComponent(), e);
		}
	}

	/** One line a shown view: its class, its id name and, for text views, the text. */
	static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
		if (view.getId() != View.NO_ID) {
			try {
				line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
			} catch (RuntimeException e) {
				line.append(" #").append(view.getId());
			}
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			line.append(" \"").append(((TextView) view).getText()).append('"');
		}
		System.out.println(line);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
		if (view instanceof AbsListView && ((AbsListView) view).getAdapter() != null) {
			// The rows below (or above) the list's window, as scrolling would show them.
			AbsListView list = (AbsListView) view;
			for (int position = 0; position < list.getAdapter().getCount(); position++) {
				if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
					System.out.println(indent + "  (row " + position + ", by scrolling)");
					print(list.getAdapter().getView(position, null, list), indent + "  ");
				}
			}
		}
	}
}
