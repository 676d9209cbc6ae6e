/*
 * Sends HTTP requests through three client stacks: Apache HttpClient for form posts and GETs,
 * DefaultHttpClient with org.json parsing for raw string posts, and Jersey with Jettison types for
 * JSON object posts. Each overload forwards to the four-argument form of its family, filling in no
 * headers and the 30-second default timeout, and every call creates and closes its own client.
 * Failures surface differently per family: an error JSON string, a RuntimeException, or null.
 */
package com.base.sie.common.utils;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.representation.Form;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * restful http请求类，支持post和get方法请求
 * 
 *
 */
public class RestfulClientUtils {

	private static final Logger LOGGER = LoggerFactory.getLogger(RestfulClientUtils.class);

	/**
	 * Fixed 30000 ms: the connection-lease timeout in requestConfig and the Jersey connect
	 * timeout, whatever timeout the caller passes.
	 */
	private static final Integer CONNECT_TIME_OUT_MILLIS = 30 * 1000;

	/**
	 * Default connect and socket timeout for overloads that take no timeout argument.
	 */
	private static final Integer REQUEST_TIME_OUT_MILLIS = 30 * 1000;

	/**
	 * Overloads in each family only fill in null headers or the default timeout; the four-argument
	 * version does the work.
	 */
	public static String restfulPostFormParam(String requestURL, Map<String, Object> requestParam) {
		return restfulPostFormParam(requestURL, requestParam, null, REQUEST_TIME_OUT_MILLIS);
	}

	public static String restfulPostFormParam(String requestURL, Map<String, Object> requestParam,
			Map<String, String> headerParam) {
		return restfulPostFormParam(requestURL, requestParam, headerParam, REQUEST_TIME_OUT_MILLIS);
	}

	public static String restfulPostFormParam(String requestURL, Map<String, Object> requestParam,
			Integer requestTimeOutMillis) {
		return restfulPostFormParam(requestURL, requestParam, null, requestTimeOutMillis);
	}

	/**
	 * Posts requestParam as a url-encoded form body and returns the response body decoded as UTF-8
	 * for any status code, or null when the response has no entity.
	 */
	public static String restfulPostFormParam(String requestURL, Map<String, Object> requestParam,
			Map<String, String> headerParam, Integer requestTimeOutMillis) {
		long begin = System.currentTimeMillis();
		CloseableHttpClient httpclient = HttpClients.createDefault();
		HttpPost httppost = new HttpPost(requestURL);
		httppost.setConfig(requestConfig(requestTimeOutMillis));

		// setHeader replaces a header of the same name, so each key yields one header.
		if (null != headerParam && headerParam.size() > 0) {
			Set<Map.Entry<String, String>> entrySet = headerParam.entrySet();
			for (Iterator<Map.Entry<String, String>> iterator = entrySet.iterator(); iterator.hasNext();) {
				Map.Entry<String, String> entry = iterator.next();
				httppost.setHeader(entry.getKey(), entry.getValue());
			}
		}
		List<NameValuePair> formparams = new ArrayList<NameValuePair>();
		// Keys and values go through toString, so a null map or value throws NullPointerException
		// here, outside the try. Example: {orderType=RECHARGE, pageRows=14} becomes
		// orderType=RECHARGE&pageRows=14, in the map's iteration order.
		for (Map.Entry entity : requestParam.entrySet()) {
			formparams.add(new BasicNameValuePair(entity.getKey().toString(), entity.getValue().toString()));
		}
		try {
			httppost.setEntity(new UrlEncodedFormEntity(formparams, "UTF-8"));

			CloseableHttpResponse response = httpclient.execute(httppost);
			try {
				HttpEntity entity = response.getEntity();
				// Elapsed time is taken when the response arrives, before EntityUtils reads the
				// body.
				LOGGER.info("RestfulClientUtils  restfulPostFormParam method spend-->"
						+ (System.currentTimeMillis() - begin));
				if (entity != null) {
					return EntityUtils.toString(entity, "UTF-8");
				}
			} finally {
				response.close();
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
			// Any failure, timeouts included, becomes a status F JSON-style string carrying the
			// exception's toString, so callers must inspect the body instead of catching.
			return "{\"status\":\"F\",\"msg\":\"post请求失败:" + e + "\"}";
		} finally {
			// Runs after the early returns too; a close failure is only logged.
			try {
				httpclient.close();
			} catch (IOException e) {
				LOGGER.error(e.getMessage(), e);
			}
		}
		return null;
	}

	public static String restfulPost(String requestURL, String postParam) {
		return restfulPost(requestURL, postParam, null, REQUEST_TIME_OUT_MILLIS);
	}

	public static String restfulPost(String requestURL, String postParam, Integer requestTimeOutMillis) {
		return restfulPost(requestURL, postParam, null, requestTimeOutMillis);
	}

	public static String restfulPost(String requestURL, String postParam, Map<String, String> headerParams) {
		return restfulPost(requestURL, postParam, headerParams, REQUEST_TIME_OUT_MILLIS);
	}

	/**
	 * 
	 *  post数据请求
	 * 
	 * @param requestURL  请求地址
	 * @param postParam  请求参数
	 * @return
	 */
	public static String restfulPost(String requestURL, String postParam, Map<String, String> headerParams,
			Integer requestTimeOutMillis) {
		// Sends postParam as a UTF-8 string body and returns the reply re-serialized from a parsed
		// JSONObject, so key order and spacing may differ from the server's text; a non-200 status
		// gives an empty string.
		long begin = System.currentTimeMillis();
		DefaultHttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(requestURL);
		post.setConfig(requestConfig(requestTimeOutMillis));

		JSONObject response = null;
		if (null != headerParams) {
			Set<Map.Entry<String, String>> entrySet = headerParams.entrySet();
			for (Iterator<Map.Entry<String, String>> iterator = entrySet.iterator(); iterator.hasNext();) {
				Map.Entry<String, String> entry = iterator.next();
				post.addHeader(entry.getKey(), entry.getValue());
			}
		}
		try {
			StringEntity s = new StringEntity(postParam, "UTF-8");
			post.setEntity(s);
			HttpResponse httpResponse = client.execute(post);
			// A response without an entity throws NullPointerException here, which the catch
			// wraps.
			InputStream inStream = httpResponse.getEntity().getContent();
			// post请求是否执行成功
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity entity = httpResponse.getEntity();
				// Charset comes from the response's content type, falling back to UTF-8.
				String charset = EntityUtils.getContentCharSet(entity);
				if (null == charset) {
					charset = "UTF-8";
				}
				// The body must be one JSON object; an array or plain text throws JSONException,
				// wrapped below.
				response = new JSONObject(new JSONTokener(new InputStreamReader(inStream, charset)));
			}
			inStream.close();

		} catch (Exception e) {
			// Unlike the other families, failures including timeouts propagate as unchecked
			// RuntimeException, after the client is closed.
			throw new RuntimeException(e);
		} finally {
			client.close();
		}
		LOGGER.info("RestfulClientUtils  restfulPost method spend-->" + (System.currentTimeMillis() - begin));
		if (null == response) {
			return "";
		} else {
			return response.toString();
		}

	}

	public static org.codehaus.jettison.json.JSONObject restfulPost(String requestURL,
			org.codehaus.jettison.json.JSONObject postParam) {
		return restfulPost(requestURL, postParam, null, REQUEST_TIME_OUT_MILLIS);
	}

	public static org.codehaus.jettison.json.JSONObject restfulPost(String requestURL,
			org.codehaus.jettison.json.JSONObject postParam, Integer requestTimeOutMillis) {
		return restfulPost(requestURL, postParam, null, requestTimeOutMillis);
	}

	public static org.codehaus.jettison.json.JSONObject restfulPost(String requestURL,
			org.codehaus.jettison.json.JSONObject postParam, Map<String, String> headerParam) {
		return restfulPost(requestURL, postParam, headerParam, REQUEST_TIME_OUT_MILLIS);
	}

	/**
	 * Posts param through Jersey asking for application/json and reads the reply into a Jettison
	 * JSONObject; any exception during the call is logged and null returned.
	 */
	public static org.codehaus.jettison.json.JSONObject restfulPost(String requestURL,
			org.codehaus.jettison.json.JSONObject param, Map<String, String> headerParam, Integer requestTimeOutMillis) {
		long begin = System.currentTimeMillis();
		Client client = Client.create();
		WebResource webResource = client.resource(requestURL);
		org.codehaus.jettison.json.JSONObject response = null;
		try {
			// Only the read timeout follows requestTimeOutMillis; connect is always the 30000 ms
			// constant.
			client.setConnectTimeout(CONNECT_TIME_OUT_MILLIS);
			client.setReadTimeout(requestTimeOutMillis);

			WebResource.Builder builder = webResource.accept("application/json");
			if (null != headerParam && headerParam.size() > 0) {
				Set<Map.Entry<String, String>> entrySet = headerParam.entrySet();
				for (Iterator<Map.Entry<String, String>> iterator = entrySet.iterator(); iterator.hasNext();) {
					Map.Entry<String, String> entry = iterator.next();
					// header returns the builder, so reassigning keeps the chain with one header
					// per entry.
					builder = builder.header(entry.getKey(), entry.getValue());
				}
			}

			response = builder.post(
					org.codehaus.jettison.json.JSONObject.class, param);
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		} finally {
			// Releases the per-call client on both success and failure.
			client.destroy();
		}
		LOGGER.info("RestfulClientUtils  restfulPost method spend-->" + (System.currentTimeMillis() - begin));
		return response;
	}

	public static String restfulGet(String requestURL) {
		return restfulGet(requestURL, null, REQUEST_TIME_OUT_MILLIS);
	}

	public static String restfulGet(String requestURL, Map<String, String> headerParams) {
		return restfulGet(requestURL, headerParams, REQUEST_TIME_OUT_MILLIS);
	}

	public static String restfulGet(String requestURL, Integer requestTimeOutMillis) {
		return restfulGet(requestURL, null, requestTimeOutMillis);
	}

	/**
	 * Returns the body only for status 200; any other status and any exception both yield null, so
	 * the result cannot tell them apart.
	 */
	public static String restfulGet(String requestURL, Map<String, String> headerParams, Integer requestTimeOutMillis) {
		long begin = System.currentTimeMillis();
		CloseableHttpClient client = HttpClients.createDefault();
		String response = null;
		HttpGet httpGet = null;
		try {
			httpGet = new HttpGet(requestURL);
			httpGet.setConfig(requestConfig(requestTimeOutMillis));

			if (null != headerParams) {
				Set<Map.Entry<String, String>> entrySet = headerParams.entrySet();
				for (Iterator<Map.Entry<String, String>> iterator = entrySet.iterator(); iterator.hasNext();) {
					Map.Entry<String, String> entry = iterator.next();
					httpGet.setHeader(entry.getKey(), entry.getValue());
				}
			}
			HttpResponse httpResponse = client.execute(httpGet);
			int statusCode = httpResponse.getStatusLine().getStatusCode();
			if (statusCode == HttpStatus.SC_OK) {
				HttpEntity entity = httpResponse.getEntity();
				// No charset is passed, so decoding follows the response's content type or the
				// library default.
				response = EntityUtils.toString(entity);
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		} finally {
			try {
				client.close();
			} catch (IOException e) {
				LOGGER.error(e.getMessage(), e);
			}
		}
		LOGGER.info("RestfulClientUtils  restfulGet method spend-->" + (System.currentTimeMillis() - begin));
		return response;

	}

	/**
	 * 
	 * 设置访问超时时间
	 * 
	 * @return
	 */
	private static RequestConfig requestConfig(Integer requestTimeOutMillis) {
		// The caller's timeout sets both connect and socket limits, while waiting for a pooled
		// connection is capped at 30000 ms. Example: restfulGet(url, 100) gets 100 ms connect, 100
		// ms socket, 30000 ms lease. A null timeout throws NullPointerException on unboxing.
		return RequestConfig.custom().setSocketTimeout(requestTimeOutMillis)
				.setConnectTimeout(requestTimeOutMillis).setConnectionRequestTimeout(CONNECT_TIME_OUT_MILLIS).build();
	}

	/**
	 * Manual demo: a raw JSON string post, then a form post of order-query paging fields, both
	 * with a 100 ms timeout and their results logged.
	 */
	public static void main(String[] args) {
		String webserviceURL = "http://203.0.113.82:8093/WSVistaWebClient/OData.svc/GetNowShowingScheduledFilms?$format=json&$expand=Sessions&$filter=";
		webserviceURL = "http://203.0.113.82:8093/WSVistaWebClient/RestTicketing.svc/order";
		Integer requestTimeOutMillis = 100;
		Map<String, Object> requestParam = new HashMap<String, Object>();
		Map<String, String> headerParam = new HashMap<String, String>();

		String response = RestfulClientUtils
				.restfulPost(
						webserviceURL,
						"{\"UserSessionId\": \"DMO001201610210002\",\"OptionalClientClass\": \"WWW\",\"OptionalClientId\": \"203.0.113.1\",\"OptionalClientName\": \"DemoWebSales\"}",
						headerParam, requestTimeOutMillis);
		LOGGER.info(response);

		Form formParam = new Form();

		webserviceURL = "http://192.168.173.22:8080/DemoApp/restServer/ordTradeHeaderService/queryOrderHeaders";
		requestParam.put("orderType", "RECHARGE");
		requestParam.put("pageRows", 14);
		requestParam.put("pageIndex", 1);
		formParam.add("orderType", "RECHARGE");
		formParam.add("pageRows", Integer.valueOf(14));
		formParam.add("pageIndex", Integer.valueOf(1));

		// The Integer values 14 and 1 are sent as text through toString.
		response = RestfulClientUtils.restfulPostFormParam(webserviceURL, requestParam, requestTimeOutMillis);
		LOGGER.info(response);

	}
}
