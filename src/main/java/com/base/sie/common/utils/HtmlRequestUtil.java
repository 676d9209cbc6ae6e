/*
 * Fetches a page with an HTTP GET and returns its body as a list of text chunks: getURLSource
 * opens the connection and hands the stream to readInputStream, which decodes and closes it.
 */
package com.base.sie.common.utils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 从一个URL 请求html内容
 * 
 *
 */
public class HtmlRequestUtil {

	private static final Logger LOGGER = LoggerFactory.getLogger(HtmlRequestUtil.class);

	public static void main(String[] args) throws Exception {
		URL url = new URL("http://www.ifeng.com");
		List<String> urlsource = getURLSource(url);
		for (int i = 0; i < urlsource.size(); i++) {
			LOGGER.info(urlsource.get(i));
		}
	}

	public static List<String> getURLSource(URL url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		//设置请求的方式
		conn.setRequestMethod("GET");
		//设置请求的超时时间
		conn.setConnectTimeout(5000);
		// Only a 5000 ms connect timeout is set; getInputStream sends the request, and its
		// IOException for failed connects or error statuses reaches the caller.
		InputStream inStream = conn.getInputStream();
		return readInputStream(inStream);
	}

	/**
	 * 
	 * 从输入流中获取html内容
	 * 
	 * @param instream
	 * @return
	 * @throws Exception
	 */
	public static List<String> readInputStream(InputStream instream) throws Exception {
		List<String> htmlContentList = new ArrayList<String>();
		InputStreamReader reader = new InputStreamReader(instream, "utf-8");
		// Entries are raw chunks of at most 1204 chars, not lines, so a tag can span two entries;
		// joining them in order restores the body, and an empty stream yields an empty list.
		char[] buffer = new char[1204];
		int len = 0;
		//把输入流中的内容传到内存
		while ((len = reader.read(buffer)) != -1) {
			htmlContentList.add(new String(buffer, 0, len));
		}
		instream.close();
		return htmlContentList;
	}
}
