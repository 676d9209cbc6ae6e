/*
 * Fetches a page from a local EchoServer and parses the joined pieces back into the JSON echo. It
 * then reads a byte stream of multi-byte characters and expects the joined pieces to equal the
 * input.
 */
package com.base.sie.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.util.List;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class HtmlRequestUtilTest {

	@Test
	void readsThePage() throws Exception {
		try (EchoServer server = new EchoServer()) {
			List<String> page = HtmlRequestUtil.getURLSource(new URL(server.url("/page")));
			StringBuilder text = new StringBuilder();
			for (String part : page) {
				text.append(part);
			}
			JSONObject echo = new JSONObject(text.toString());
			assertEquals("GET", echo.getString("method"));
			assertEquals("/page", echo.getString("path"));
		}
		// characters split across the 1204-byte reads
		String text = "ab" + new String(new char[500]).replace('\0', '张');
		// The input is 2 ASCII bytes plus 500 characters of 3 UTF-8 bytes each, 1502 bytes in all.
		// The assertion fails if any character is decoded in halves.
		assertEquals(text, String.join("", HtmlRequestUtil.readInputStream(new ByteArrayInputStream(text.getBytes("UTF-8")))));
	}
}
