package com.base.sie.common.utils;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.json.JSONObject;

/**
 * A small HTTP server on 127.0.0.1 for the tests. It answers what it received (method, path, content type,
 * body and the X-Test header) as JSON with the content type application/json and no charset; 404 on the path
 * /missing, 405 for DELETE.
 */
public class EchoServer implements AutoCloseable {

	private final HttpServer server;

	public EchoServer() throws IOException {
		// Port 0 lets the system pick a free port, so tests can run side by side; url() reads the
		// chosen port back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			InputStream in = exchange.getRequestBody();
			byte[] buffer = new byte[1024];
			// Reads the whole request body before answering. The loop ends when read gives -1 at
			// the end of the body.
			for (int n; (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			String path = exchange.getRequestURI().getPath();
			JSONObject echo = new JSONObject().put("method", exchange.getRequestMethod()).put("path", path)
					.put("contentType", String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")))
					.put("header", String.valueOf(exchange.getRequestHeaders().getFirst("X-Test")))
					.put("body", body.toString("UTF-8"));
			byte[] answer = echo.toString().getBytes("UTF-8");
			// DELETE is checked first, so a DELETE to /missing gets 405, not 404.
			int status = "DELETE".equals(exchange.getRequestMethod()) ? 405 : "/missing".equals(path) ? 404 : 200;
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			// The body is never empty, so its length goes out as Content-Length. A length of 0
			// would mean a chunked body to HttpServer.
			exchange.sendResponseHeaders(status, answer.length);
			OutputStream out = exchange.getResponseBody();
			out.write(answer);
			out.close();
		});
		server.start();
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	/** A URL on a port where no server listens any more. */
	public static String closedUrl() throws IOException {
		// The port is bound and then released on close, so the URL points at a port where nothing
		// listens.
		try (EchoServer server = new EchoServer()) {
			return server.url("/closed");
		}
	}

	@Override
	public void close() {
		// A delay of 0 stops the server at once without waiting for open exchanges.
		server.stop(0);
	}
}
