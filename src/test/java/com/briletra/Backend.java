package com.briletra;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.http.Json4Buy5Object;
import com.briletra.a.result.AccountResult;
import com.briletra.account.util.AccountUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The tests' way to the stand-in server: start it, sign a seed user in, wait for the app's answers. */
public final class Backend {

	public static stubserver.Backend start() {
		return StubServer.start().backend;
	}

	/**
	 * What a new process of the app starts from, for a test that launches its screens again in this JVM: the tabs not
	 * yet built (AppGlobal's solveAA), no loading dialog shared from an earlier screen, and no screens of earlier tests
	 * still subscribed to the event bus.
	 */
	public static void freshProcess() {
		start();
		com.briletra.a.common.AppGlobal.getInstance().setSolveAA(0);
		try {
			java.lang.reflect.Field shared = com.briletra.widget.Topic.view.LoadingDialog.class.getDeclaredField("sharedInstance");
			shared.setAccessible(true);
			shared.set(null, null);
			java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
			bus.setAccessible(true);
			bus.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		// Work that an earlier test's screens left on the main looper (a late network answer redrawing a view of a
		// closed screen) runs now, not inside this test's first step.
		for (int i = 0; i < 5; i++) {
			try {
				shadowOf(Looper.getMainLooper()).idle();
				break;
			} catch (RuntimeException leftover) {
				// a closed screen's work: nothing of this test depends on it
			}
		}
	}

	/**
	 * Lets the app's work in flight finish while this test's environment still stands: no request is left on the server
	 * or on its way, no countdown is scheduled and the main looper has nothing left, so a late answer or a tick cannot
	 * redraw a closed screen during the next test's set-up.
	 */
	public static void settle() {
		settle(5000);
	}

	/** As {@link #settle()}, within the given milliseconds of real time. */
	public static void settle(long bound) {
		long end = System.currentTimeMillis() + bound;
		int quiet = 0;
		while (quiet < 5 && System.currentTimeMillis() < end) {
			try {
				// the looper's clock moves too, so that a frame the screens asked for is drawn now
				shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
			} catch (RuntimeException leftover) {
				// a closed screen's work: nothing of the next test depends on it
			}
			Thread[] threads = threads();
			stopCountdowns(threads);
			quiet = StubServer.start().inFlight.get() == 0 && !requesting(threads) && shadowOf(Looper.getMainLooper()).isIdle()
					? quiet + 1 : 0;
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * Cancels the resend countdowns that the screens scheduled when they asked for a code: each java.util.Timer ticks on
	 * its own thread until it is cancelled, and a screen that a test leaves open is never destroyed.
	 */
	private static void stopCountdowns(Thread[] threads) {
		for (Thread thread : threads) {
			if (thread != null && thread.getClass().getName().equals("java.util.TimerThread")) {
				Object queue = ReflectionHelpers.getField(thread, "queue");
				synchronized (queue) {
					for (Object task : (Object[]) ReflectionHelpers.getField(queue, "queue")) {
						if (task != null && task.getClass().getName().startsWith("com.briletra.")) {
							((java.util.TimerTask) task).cancel();
						}
					}
				}
			}
		}
	}

	/**
	 * Whether a request of the app is between its queue and the main looper, where neither the server nor the looper
	 * sees it: on its way out, or its answer being read, parsed and cached. Volley's dispatchers (of the app's one
	 * queue) and AsyncTask's threads wait when they have no work.
	 */
	private static boolean requesting(Thread[] threads) {
		for (Thread thread : threads) {
			if (thread != null && (thread.getClass().getName().startsWith("com.android.volley.")
					|| thread.getName().startsWith("AsyncTask #")) && thread.getState() != Thread.State.WAITING
					&& thread.getState() != Thread.State.TIMED_WAITING) {
				return true;
			}
		}
		return false;
	}

	/** The threads of this JVM, without their stacks. */
	private static Thread[] threads() {
		ThreadGroup root = Thread.currentThread().getThreadGroup();
		while (root.getParent() != null) {
			root = root.getParent();
		}
		Thread[] threads = new Thread[root.activeCount() * 2 + 16];
		root.enumerate(threads, true);
		return threads;
	}

	/** Signs the seed user in on the server and stores the account as the app's login does. */
	public static void login(String userId) {
		String account = stubserver.Sessions.account(start(), userId).toString();
		AccountUtil.saveAccount(RuntimeEnvironment.getApplication(),
				(AccountResult) Json4Buy5Object.fromJson(account, AccountResult.class));
	}

	/**
	 * The colour of an uploaded picture as the image host serves it: "red", "green" or "blue", whichever its first
	 * pixel has most of, so that a test tells plain seed pictures apart after the app has recompressed them.
	 */
	public static String colourOf(String url) throws java.io.IOException {
		int rgb = javax.imageio.ImageIO.read(new java.net.URL(url)).getRGB(0, 0);
		int red = rgb >> 16 & 0xff, green = rgb >> 8 & 0xff, blue = rgb & 0xff;
		return red > green && red > blue ? "red" : green > blue ? "green" : "blue";
	}

	/** Runs the main looper, giving the app's network threads real time, until the condition holds (30 s at most). */
	public static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("the app did not get there in 30 s");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
