package com.base.sie.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/**
 * Both REST clients, com.base.sie's and com.velrelia's, against the same echo server.
 */
class RestfulClientUtilsTest {

	private static final Map<String, String> HEADERS = Collections.singletonMap("X-Test", "h1");

	private static final Map<String, Object> FORM = Collections.<String, Object> singletonMap("name", "张三");

	/** Checks the echo of one request: its method, path, body and the X-Test header. */
	static JSONObject echo(Object answer, String method, String path, String body) {
		JSONObject echo = new JSONObject(answer.toString());
		assertEquals(method, echo.getString("method"));
		assertEquals(path, echo.getString("path"));
		assertEquals(body, echo.getString("body"));
		assertEquals("h1", echo.getString("header"));
		return echo;
	}

	@Test
	void baseClient() throws Exception {
		try (EchoServer server = new EchoServer()) {
			String form = RestfulClientUtils.restfulPostFormParam(server.url("/form"), FORM, HEADERS);
			assertTrue(echo(form, "POST", "/form", "name=%E5%BC%A0%E4%B8%89").getString("contentType")
					.startsWith("application/x-www-form-urlencoded"));
			echo(RestfulClientUtils.restfulPost(server.url("/text"), "{\"a\":1}", HEADERS), "POST", "/text", "{\"a\":1}");
			assertEquals("", RestfulClientUtils.restfulPost(server.url("/missing"), "{}", HEADERS));
			org.codehaus.jettison.json.JSONObject json = RestfulClientUtils.restfulPost(server.url("/json"),
					new org.codehaus.jettison.json.JSONObject().put("a", 1), HEADERS);
			assertEquals("application/json", echo(json, "POST", "/json", "{\"a\":1}").getString("contentType"));
			echo(RestfulClientUtils.restfulGet(server.url("/get"), HEADERS), "GET", "/get", "");
			assertNull(RestfulClientUtils.restfulGet(server.url("/missing")));
		}
		String closed = EchoServer.closedUrl();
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
			assertEquals("", com.velrelia.base.utils.restful.RestfulClientUtils.restfulPost(server.url("/missing"), "{}"));
			org.codehaus.jettison.json.JSONObject json = com.velrelia.base.utils.restful.RestfulClientUtils
					.restfulPost(server.url("/json"), new org.codehaus.jettison.json.JSONObject().put("a", 1), HEADERS);
			assertEquals("application/json", echo(json, "POST", "/json", "{\"a\":1}").getString("contentType"));
			echo(com.velrelia.base.utils.restful.RestfulClientUtils.restfulGet(server.url("/get"), HEADERS), "GET",
					"/get", "");
			assertNull(com.velrelia.base.utils.restful.RestfulClientUtils.restfulGet(server.url("/missing"), HEADERS));
		}
		String closed = EchoServer.closedUrl();
		assertTrue(com.velrelia.base.utils.restful.RestfulClientUtils.restfulPostFormParam(closed, FORM)
				.startsWith("{\"status\":\"F\",\"msg\":"));
		assertNull(com.velrelia.base.utils.restful.RestfulClientUtils.restfulPost(closed,
				new org.codehaus.jettison.json.JSONObject()));
	}
}
