/*
 * Runs one scenario against both RestfulClientUtils classes. First come form, text and JSON posts
 * and GETs against an EchoServer, then a reply from a raw socket, then requests to a port with no
 * listener. echo() parses each answer and asserts what the server saw. closesConnection acts as a
 * one-shot HTTP server on a background thread and reports whether the client dropped the
 * connection after its reply.
 */
package com.base.sie.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.function.Function;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/**
 * Both REST clients, com.base.sie's and com.velrelia's, against the same echo server.
 */
class RestfulClientUtilsTest {

	/**
	 * Every request carries this header, and echo() expects the server to report its value.
	 */
	private static final Map<String, String> HEADERS = Collections.singletonMap("X-Test", "h1");

	/**
	 * A non-ASCII value, so the form tests also check the percent-encoded UTF-8 body: each of the
	 * two characters becomes three escaped bytes.
	 */
	private static final Map<String, Object> FORM = Collections.<String, Object> singletonMap("name", "张三");

	/** Checks the echo of one request: its method, path, body and the X-Test header. */
	static JSONObject echo(Object answer, String method, String path, String body) {
		// answer may be a String or a JSONObject; toString() yields the JSON text in both cases.
		JSONObject echo = new JSONObject(answer.toString());
		assertEquals(method, echo.getString("method"));
		assertEquals(path, echo.getString("path"));
		assertEquals(body, echo.getString("body"));
		assertEquals("h1", echo.getString("header"));
		return echo;
	}

	/** Answers one GET with a kept-alive reply of the given status; true if the client then closed the connection. */
	static boolean closesConnection(Function<String, String> get, int status) throws Exception {
		// Port 0 picks a free port. A backlog of 1 is enough because accept is called only once.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			FutureTask<Boolean> closed = new FutureTask<Boolean>(() -> {
				try (Socket socket = server.accept()) {
					BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
					// Consumes the request line and headers up to the blank line that ends them.
					while (!in.readLine().isEmpty()) {
					}
					// The reply carries a complete 2-byte body and no Connection: close header, so
					// the client is free to keep the connection open.
					socket.getOutputStream().write(("HTTP/1.1 " + status + " X\r\nContent-Length: 2\r\n\r\nok").getBytes("UTF-8"));
					// If the client keeps the connection, the read below blocks; after 3 seconds
					// the timeout yields false.
					socket.setSoTimeout(3000);
					try {
						// -1 means the client closed its side cleanly.
						return in.read() == -1;
					} catch (SocketTimeoutException e) {
						return false;
					} catch (IOException e) {
						return true; // reset by the client
					}
				}
			});
			// The server must run on its own thread because get.apply blocks until the reply
			// arrives.
			new Thread(closed).start();
			get.apply("http://127.0.0.1:" + server.getLocalPort() + "/get");
			// Waits for the server task to finish and returns its verdict.
			return closed.get();
		}
	}

	/**
	 * Covers com.base.sie's client, including its overloads without headers.
	 */
	@Test
	void baseClient() throws Exception {
		try (EchoServer server = new EchoServer()) {
			String form = RestfulClientUtils.restfulPostFormParam(server.url("/form"), FORM, HEADERS);
			assertTrue(echo(form, "POST", "/form", "name=%E5%BC%A0%E4%B8%89").getString("contentType")
					.startsWith("application/x-www-form-urlencoded"));
			echo(RestfulClientUtils.restfulPost(server.url("/text"), "{\"a\":\"张三\"}", HEADERS), "POST", "/text",
					"{\"a\":\"张三\"}");
			// A 404 answer makes the text post return an empty string.
			assertEquals("", RestfulClientUtils.restfulPost(server.url("/missing"), "{}", HEADERS));
			// Passing a JSONObject selects the overload that sends application/json and returns
			// the reply parsed as a JSONObject.
			org.codehaus.jettison.json.JSONObject json = RestfulClientUtils.restfulPost(server.url("/json"),
					new org.codehaus.jettison.json.JSONObject().put("a", 1), HEADERS);
			assertEquals("application/json", echo(json, "POST", "/json", "{\"a\":1}").getString("contentType"));
			echo(RestfulClientUtils.restfulGet(server.url("/get"), HEADERS), "GET", "/get", "");
			// A GET on a 404 path gives null, not the empty string the post gives.
			assertNull(RestfulClientUtils.restfulGet(server.url("/missing")));
		}
		// After a 200 reply the base client must close the kept-alive connection.
		assertTrue(closesConnection(RestfulClientUtils::restfulGet, 200));
		// closedUrl points to a port whose server has already stopped, so every request below
		// fails to connect.
		String closed = EchoServer.closedUrl();
		// The form post reports the failure as JSON text with status F, while the JSON post
		// returns null.
		assertTrue(RestfulClientUtils.restfulPostFormParam(closed, FORM).startsWith("{\"status\":\"F\",\"msg\":"));
		assertNull(RestfulClientUtils.restfulPost(closed, new org.codehaus.jettison.json.JSONObject()));
	}

	@Test
	void velreliaClient() throws Exception {
		try (EchoServer server = new EchoServer()) {
			String form = com.velrelia.base.utils.restful.RestfulClientUtils.restfulPostFormParam(server.url("/form"),
					FORM, HEADERS);
			echo(form, "POST", "/form", "name=%E5%BC%A0%E4%B8%89");
			echo(com.velrelia.base.utils.restful.RestfulClientUtils.restfulPost(server.url("/text"), "{\"a\":1}",
					HEADERS), "POST", "/text", "{\"a\":1}");
			// Here the 404 check uses the text post without headers.
			assertEquals("", com.velrelia.base.utils.restful.RestfulClientUtils.restfulPost(server.url("/missing"), "{}"));
			org.codehaus.jettison.json.JSONObject json = com.velrelia.base.utils.restful.RestfulClientUtils
					.restfulPost(server.url("/json"), new org.codehaus.jettison.json.JSONObject().put("a", 1), HEADERS);
			assertEquals("application/json", echo(json, "POST", "/json", "{\"a\":1}").getString("contentType"));
			echo(com.velrelia.base.utils.restful.RestfulClientUtils.restfulGet(server.url("/get"), HEADERS), "GET",
					"/get", "");
			assertNull(com.velrelia.base.utils.restful.RestfulClientUtils.restfulGet(server.url("/missing"), HEADERS));
		}
		// The velrelia client is checked with a 404 reply: it must drop the connection after an
		// error status as well.
		assertTrue(closesConnection(com.velrelia.base.utils.restful.RestfulClientUtils::restfulGet, 404));
		String closed = EchoServer.closedUrl();
		assertTrue(com.velrelia.base.utils.restful.RestfulClientUtils.restfulPostFormParam(closed, FORM)
				.startsWith("{\"status\":\"F\",\"msg\":"));
		assertNull(com.velrelia.base.utils.restful.RestfulClientUtils.restfulPost(closed,
				new org.codehaus.jettison.json.JSONObject()));
	}
}
