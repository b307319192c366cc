package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend, which cannot be had here: a small working server on the JDK's HTTP server.
 * <p>
 * It listens on loopback (127.0.0.1 or -Dstub.host, port 80 or -Dstub.port, and with TLS on 443) and answers for every host the app names (the hosts file
 * stubs/hosts maps them to 127.0.0.1; the JVM reads it through -Djdk.net.hosts.file). {@link Backend} holds the data,
 * loaded from stubs/server/seed.json, and the endpoints; this class does the HTTP: form and multipart bodies in,
 * JSON and stored files out. Run it alone with
 * {@code mvn -q test-compile exec:java -Dexec.mainClass=stubserver.StubServer -Dexec.classpathScope=test}.
 */
public final class StubServer {

	private static StubServer running;

	private final HttpServer http;
	private final com.sun.net.httpserver.HttpsServer https;
	public final Backend backend;

	private StubServer(int port) throws IOException {
		backend = new Backend();
		http = HttpServer.create(new InetSocketAddress(System.getProperty("stub.host", "127.0.0.1"), port), 50);
		http.createContext("/", this::serve);
		http.start();
		// WeChat's OAuth web API (api.weixin.qq.com) is called over TLS: the same handler on 443, with the self-signed
		// certificate of stubs/server/tls-server.p12, which the tests trust through stubs/server/tls-trust.jks.
		https = com.sun.net.httpserver.HttpsServer.create(new InetSocketAddress(System.getProperty("stub.host", "127.0.0.1"), 443), 50);
		https.setHttpsConfigurator(new com.sun.net.httpserver.HttpsConfigurator(tls()));
		https.createContext("/", this::serve);
		https.start();
		// Qiniu's SDK (7.0) posts its form uploads to upload.qiniu.com on port 8888.
		java.net.ServerSocket qiniu = new java.net.ServerSocket();
		qiniu.setReuseAddress(true);
		qiniu.bind(new InetSocketAddress(System.getProperty("stub.host", "127.0.0.1"), QINIU_UP_PORT), 50);
		Thread uploads = new Thread(() -> {
			while (true) {
				try (java.net.Socket socket = qiniu.accept()) {
					serveUpload(socket);
				} catch (IOException | RuntimeException e) {
					e.printStackTrace();
				}
			}
		}, "stub-qiniu-upload");
		uploads.setDaemon(true);
		uploads.start();
	}

	static final int QINIU_UP_PORT = 8888;

	/** The TLS context of the 443 listener: the key and self-signed certificate kept in stubs/server/tls-server.p12. */
	private static javax.net.ssl.SSLContext tls() throws IOException {
		char[] password = "stand-in".toCharArray();
		try (InputStream in = java.nio.file.Files.newInputStream(Backend.root().resolve("tls-server.p12"))) {
			java.security.KeyStore keys = java.security.KeyStore.getInstance("PKCS12");
			keys.load(in, password);
			javax.net.ssl.KeyManagerFactory managers = javax.net.ssl.KeyManagerFactory.getInstance(
					javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
			managers.init(keys, password);
			javax.net.ssl.SSLContext context = javax.net.ssl.SSLContext.getInstance("TLS");
			context.init(managers.getKeyManagers(), null, null);
			return context;
		} catch (java.security.GeneralSecurityException e) {
			throw new IOException("no TLS key: " + e.getMessage(), e);
		}
	}

	/**
	 * One form upload on Qiniu's port, over a plain socket: Qiniu's SDK takes an answer only with its "X-Reqid" header
	 * spelt so, which the JDK's HTTP server would turn into "X-reqid".
	 */
	private void serveUpload(java.net.Socket socket) throws IOException {
		java.io.DataInputStream in = new java.io.DataInputStream(new java.io.BufferedInputStream(socket.getInputStream()));
		String line = readLine(in);
		String path = line.split(" ")[1].replaceFirst("\\?.*", "");
		String host = "", type = null;
		int length = 0;
		while (!(line = readLine(in)).isEmpty()) {
			String name = line.substring(0, line.indexOf(':')).trim().toLowerCase(java.util.Locale.ROOT);
			String value = line.substring(line.indexOf(':') + 1).trim();
			if (name.equals("host")) {
				host = value.replaceFirst(":\\d+$", "");
			} else if (name.equals("content-type")) {
				type = value;
			} else if (name.equals("content-length")) {
				length = Integer.parseInt(value);
			}
		}
		byte[] body = new byte[length];
		in.readFully(body);
		Request request = new Request(host, path);
		if (type != null && type.startsWith("multipart/form-data")) {
			parseMultipart(request, body, type.substring(type.indexOf("boundary=") + 9));
		}
		JsonElement answer = backend.answer(request);
		byte[] out = (answer == null ? "{\"error\":\"no such upload\"}" : new Gson().toJson(answer)).getBytes(StandardCharsets.UTF_8);
		String head = "HTTP/1.1 " + (answer == null ? "400 Bad Request" : "200 OK") + "\r\nContent-Type: application/json\r\n"
				+ "X-Reqid: " + Long.toHexString(System.nanoTime()) + "\r\nContent-Length: " + out.length
				+ "\r\nConnection: close\r\n\r\n";
		OutputStream stream = socket.getOutputStream();
		stream.write(head.getBytes(StandardCharsets.ISO_8859_1));
		stream.write(out);
		stream.flush();
	}

	private static String readLine(java.io.DataInputStream in) throws IOException {
		StringBuilder line = new StringBuilder();
		for (int c; (c = in.read()) != -1 && c != '\n'; ) {
			if (c != '\r') {
				line.append((char) c);
			}
		}
		return line.toString();
	}

	/** Starts the server once per JVM and returns it; later calls return the running one. */
	public static synchronized StubServer start() {
		if (running == null) {
			try {
				running = new StubServer(Integer.getInteger("stub.port", 80));
			} catch (IOException e) {
				throw new IllegalStateException("The stand-in server cannot listen: " + e.getMessage(), e);
			}
		}
		return running;
	}

	public static void main(String[] args) throws InterruptedException {
		start();
		System.out.println("stand-in server on 127.0.0.1:" + Integer.getInteger("stub.port", 80));
		Thread.currentThread().join();
	}

	/** One request: its host, path, query and form fields (repeated names keep every value), and uploaded files. */
	public static final class Request {
		public final String host;
		public final String path;
		public final Map<String, List<String>> fields = new LinkedHashMap<>();
		public final Map<String, byte[]> files = new LinkedHashMap<>();

		Request(String host, String path) {
			this.host = host;
			this.path = path;
		}

		public String get(String name) {
			List<String> values = fields.get(name);
			return values == null || values.isEmpty() ? null : values.get(0);
		}

		public List<String> all(String name) {
			List<String> values = fields.get(name);
			return values == null ? new ArrayList<String>() : values;
		}

		void add(String name, String value) {
			fields.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
		}
	}

	/** Requests being answered now. */
	public final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();

	private void serve(HttpExchange exchange) throws IOException {
		inFlight.incrementAndGet();
		try {
			answer(exchange);
		} finally {
			inFlight.decrementAndGet();
		}
	}

	private void answer(HttpExchange exchange) throws IOException {
		try {
			String host = exchange.getRequestHeaders().getFirst("Host");
			host = host == null ? "" : host.replaceFirst(":\\d+$", "");
			Request request = new Request(host, exchange.getRequestURI().getPath());
			parseForm(request, exchange.getRequestURI().getRawQuery());
			byte[] body = readAll(exchange.getRequestBody());
			String type = exchange.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("multipart/form-data")) {
				parseMultipart(request, body, type.substring(type.indexOf("boundary=") + 9));
			} else if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
				parseForm(request, new String(body, StandardCharsets.UTF_8));
			} else if (type.startsWith("application/json")) {
				parseJson(request, new String(body, StandardCharsets.UTF_8));
			}
			byte[] file = backend.file(request);
			if (file != null) {
				send(exchange, 200, "image/png", file);
				return;
			}
			String page = backend.page(request);
			if (page != null) {
				send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
				return;
			}
			JsonElement answer = backend.answer(request);
			if (answer == null) {
				send(exchange, 404, "text/plain", ("no such endpoint: " + request.path).getBytes(StandardCharsets.UTF_8));
				return;
			}
			send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
		} catch (RuntimeException e) {
			e.printStackTrace();
			JsonObject error = new JsonObject();
			error.addProperty("status", 1001);
			error.addProperty("message", String.valueOf(e.getMessage()));
			send(exchange, 500, "application/json", error.toString().getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		// Qiniu's SDK takes an answer without a request id for one from a server that is not Qiniu's.
		exchange.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
		exchange.sendResponseHeaders(code, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static void parseForm(Request request, String form) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			request.add(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
	}

	/**
	 * A JSON object's members as fields (an array gives each of its values), for clients that post a form as JSON, such as
	 * the certificate check's RestTemplate, whose only converter is Gson's.
	 */
	private static void parseJson(Request request, String json) {
		JsonElement body = new Gson().fromJson(json, JsonElement.class);
		if (body == null || !body.isJsonObject()) {
			return;
		}
		for (Map.Entry<String, JsonElement> member : body.getAsJsonObject().entrySet()) {
			if (member.getValue().isJsonArray()) {
				member.getValue().getAsJsonArray().forEach(v -> request.add(member.getKey(), v.getAsString()));
			} else if (member.getValue().isJsonPrimitive()) {
				request.add(member.getKey(), member.getValue().getAsString());
			}
		}
	}

	/** Splits a multipart body into its fields and files (a part with a filename is a file). */
	private static void parseMultipart(Request request, byte[] body, String boundary) {
		String text = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : text.split("--" + boundary.replace("\"", ""))) {
			int split = part.indexOf("\r\n\r\n");
			if (split < 0) {
				continue;
			}
			String head = part.substring(0, split);
			String content = part.substring(split + 4).replaceFirst("\r\n$", "");
			java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
			if (!name.find()) {
				continue;
			}
			if (head.contains("filename=")) {
				request.files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
			} else {
				request.add(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] chunk = new byte[8192];
		for (int n; (n = in.read(chunk)) != -1; ) {
			buffer.write(chunk, 0, n);
		}
		return buffer.toByteArray();
	}
}
