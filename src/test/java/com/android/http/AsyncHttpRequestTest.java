/*
 * Exercises AsyncHttpRequest's post helpers against a JDK HttpServer on loopback. Each test sets
 * the JSON in answer, posts through AsyncHttpRequest, then calls Answer.await to pump the paused
 * main looper until a listener callback arrives. The server handler records the request body in
 * receivedForm so a test can check which form fields were sent. One test aims at a port with no
 * listener to get a network failure, and another counts Volley threads across several posts.
 */
package com.android.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.briletra.a.common.PostResponseListener;
import com.briletra.a.result.Buy5Result;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Every screen that posts through AsyncHttpRequest relies on its answer mapping: status 0 is
 * success with the parsed result, a status ST knows is a failure with ST's text (screens compare
 * it, e.g. "请先登录"), and an unreachable server is a failure too.
 */
@RunWith(RobolectricTestRunner.class)
public class AsyncHttpRequestTest {

	private HttpServer server;
	/**
	 * The body the handler sends for every request, so each test must set it before it posts.
	 */
	private String answer;
	/**
	 * Volatile because the handler writes it on the server's thread while the test thread reads it
	 * after await.
	 */
	private volatile String receivedForm;
	private Context context;

	@Before
	public void startServer() throws Exception {
		context = RuntimeEnvironment.getApplication();
		// Port 0 lets the system pick a free port, which url() reads back from getAddress, so runs
		// never clash over a fixed port.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Every path under /api/ lands in this one handler, so the tests' different endpoints all
		// receive the same answer.
		server.createContext("/api/", exchange -> {
			receivedForm = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
			byte[] body = answer.getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			// The length is the UTF-8 byte count, not the character count: each Chinese character
			// in an answer takes three bytes.
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	@After
	public void stopServer() {
		// A delay of 0 closes the server at once instead of waiting for open exchanges.
		server.stop(0);
	}

	@Test
	public void statusZeroGivesOnSuccessWithTheParsedResult() throws Exception {
		answer = "{\"status\":0,\"ver\":\"3\"}";
		Map<String, String> params = new HashMap<String, String>();
		params.put("topic_id", "7");
		Answer result = new Answer();

		AsyncHttpRequest.onPostRequestWithoutCache(context, url("topics/create_collect"), params,
				result, Buy5Result.class);
		result.await();

		assertEquals("3", ((Buy5Result) result.success).getVer());
		assertNull(result.failure);
		// The form body arrives URL-encoded, so it is decoded before the test looks for the
		// topic_id=7 pair.
		assertTrue(URLDecoder.decode(receivedForm, "UTF-8").contains("topic_id=7"));
	}

	@Test
	public void statusListedInSTGivesOnFailureWithItsMessage() throws Exception {
		// The test expects ST to map status 1005 to "请先登录", which screens compare against.
		answer = "{\"status\":1005}";
		Answer result = new Answer();

		AsyncHttpRequest.onPostRequest(context, url("topics/delete_topic"),
				new HashMap<String, String>(), result, Buy5Result.class);
		result.await();

		assertEquals("请先登录", result.failure);
		assertNull(result.success);
	}

	@Test
	public void unreachableServerGivesOnFailure() throws Exception {
		int closedPort;
		// Binding to port 0 and closing at once leaves a port number with no listener, so the
		// later post should be refused at connect time.
		try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
			closedPort = socket.getLocalPort();
		}
		Answer result = new Answer();

		AsyncHttpRequest.onPostRequestWithoutCache(context,
				"http://127.0.0.1:" + closedPort + "/api/users/follow", new HashMap<String, String>(),
				result, Buy5Result.class);
		result.await();

		// An unreachable server gives the same failure path as a known error status, with "网络异常"
		// as the text.
		assertEquals("网络异常", result.failure);
		assertNull(result.success);
	}

	@Test
	public void requestsShareOneQueueSoTheirThreadsDoNotPileUp() throws Exception {
		answer = "{\"status\":0}";
		// The first post starts the shared queue's dispatcher threads, so the baseline count is
		// taken only after it; two more posts must add none.
		post();
		int dispatchers = volleyThreads();
		post();
		post();
		assertEquals(dispatchers, volleyThreads());
	}

	private void post() throws InterruptedException {
		Answer result = new Answer();
		AsyncHttpRequest.onPostRequestWithoutCache(context, url("users/follow"), new HashMap<String, String>(),
				result, Buy5Result.class);
		result.await();
	}

	private static int volleyThreads() {
		int count = 0;
		// Counts live threads whose class sits in Volley's package, which is how the dispatcher
		// threads are told apart from the rest of the JVM's threads.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getName().startsWith("com.android.volley.")) {
				count++;
			}
		}
		return count;
	}

	private String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/" + path;
	}

	/**
	 * Volley answers on the main looper, which Robolectric keeps paused: run it until the answer
	 * arrives (10 s at most).
	 */
	static class Answer implements PostResponseListener<Object> {
		Object success;
		String failure;
		boolean done;

		@Override
		public void onSuccess(Object result) {
			success = result;
			done = true;
		}

		@Override
		public void onFailure(String message) {
			failure = message;
			done = true;
		}

		void await() throws InterruptedException {
			// Deadline of 10000 ms from now; the loop ends early once either callback sets done.
			long end = System.currentTimeMillis() + 10000;
			while (!done && System.currentTimeMillis() < end) {
				// idle() runs everything queued on the main looper, where Volley delivers answers;
				// the sleep gives the network thread time between polls.
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(20);
			}
			// Fails the test with a message instead of letting a lost answer pass with null
			// fields.
			assertTrue("no answer within 10 s", done);
		}
	}
}
