/*
 * Static helpers that call HTTP services by form-encoded POST, raw-string POST, JSON POST through
 * the Jersey client, and GET. Each group of overloads fills in no headers (null) or the 30000 ms
 * default timeout, then calls its four-argument method. That method builds a new client for the
 * call, applies headers and timeouts, sends the request and releases the client in a finally
 * block. The Apache HttpClient methods take their timeouts from requestConfig, while the Jersey
 * method sets them on the client. Failure shows up differently per group: an error JSON string, a
 * RuntimeException, or a null result.
 */
package com.velrelia.base.utils.restful;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.WebResource;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.ws.rs.core.MediaType;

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
 * <ul>
 * <li>Title: Restful服务客户端工具</li>
 * </ul>
 */
public class RestfulClientUtils
{
    
    /**
     * <Description> 日志
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(RestfulClientUtils.class);
    
    /**
     * <Description> 连接超时时间 单位:毫秒
     */
    private static final Integer CONNECT_TIME_OUT_MILLIS = 30000;
    
    /**
     * <Description> 默认请求超时时间 单位:毫秒
     */
    private static final Integer REQUEST_TIME_OUT_MILLIS = 30000;
    
    /**
     * <b>Description:通过post方式调用http rest服务,查询后返回json字符串</b><br>
     * 
     * @param requestURL
     *            服务端url
     * @param requestParam
     *            post请求参数
     * @return服务端返回值
     * @see RestfulClientUtils#restfulPostFormParam(String,Map,Map)
     */
    public static String restfulPostFormParam(String requestURL, Map<String, Object> requestParam)
    {
        // Sends no headers and uses the 30000 ms default, like the other short overloads, which
        // only fill in these two arguments.
        return restfulPostFormParam(requestURL, requestParam, null, REQUEST_TIME_OUT_MILLIS);
    }
    
    /**
     * <b>Description:通过post方式调用http rest服务,查询后返回json字符串</b><br>
     * 
     * @param requestURL
     *            服务端url
     * @param requestParam
     *            post请求参数
     * @param headerParam
     *            请求header
     * @return服务端返回值
     * @see RestfulClientUtils#restfulPostFormParam(String,Map,Map)
     */
    public static String restfulPostFormParam(String requestURL,
                                              Map<String, Object> requestParam,
                                              Map<String, String> headerParam)
    {
        return restfulPostFormParam(requestURL, requestParam, headerParam, REQUEST_TIME_OUT_MILLIS);
    }
    
    /**
     * <b>Description:通过post方式调用http rest服务,查询后返回json字符串</b><br>
     * 
     * @param requestURL
     *            服务端url
     * @param requestParam
     *            post请求参数
     * @return服务端返回值
     * @see RestfulClientUtils#restfulPostFormParam(String,Map,Map,Integer)
     */
    public static String restfulPostFormParam(final String requestURL, Map<String, Object> requestParam,
                                              Integer requestTimeOutMillis)
    {
        return restfulPostFormParam(requestURL, requestParam, null, requestTimeOutMillis);
    }
    
    /**
     * <b>Description:通过post方式调用http rest服务,查询后返回json字符串</b><br>
     * 
     * @param requestURL
     *            服务端url
     * @param requestParam
     *            post请求参数
     * @param headerParam
     *            请求header
     * @param requestTimeOutMillis
     *            请求超时时间 单位:毫秒 (1000毫秒 = 1秒)
     * @return 服务端返回值
     */
    public static String restfulPostFormParam(String requestURL,
                                              Map<String, Object> requestParam,
                                              Map<String, String> headerParam,
                                              Integer requestTimeOutMillis)
    {
        // Start time for the elapsed-milliseconds log, which is written only once the server has
        // answered.
        long begin = System.currentTimeMillis();
        // A new client for every call; the outer finally closes it whatever path the method takes.
        CloseableHttpClient httpclient = HttpClients.createDefault();
        // Create a new HttpPost request
        HttpPost httppost = new HttpPost(requestURL);
        // set request config:timeout setting
        httppost.setConfig(requestConfig(requestTimeOutMillis));
        // set request header
        if (null != headerParam && headerParam.size() > 0)
        {
            // setHeader replaces any header of the same name already on the request; a null or
            // empty map skips this loop.
            Set<Entry<String, String>> entrySet = headerParam.entrySet();
            Iterator<Entry<String, String>> iterator = entrySet.iterator();
            while (iterator.hasNext())
            {
                Entry<String, String> entry = iterator.next();
                httppost.setHeader(entry.getKey(), entry.getValue());
            }
        }
        // Post params
        List<NameValuePair> formparams = new ArrayList<NameValuePair>();
        // requestParam must not be null, and neither may any key or value, since toString is
        // called on each; that NullPointerException comes before the try, so it reaches the caller
        // instead of becoming the error string.
        for (Map.Entry<String, Object> entity : requestParam.entrySet())
        {
            formparams.add(new BasicNameValuePair(entity.getKey().toString(), entity.getValue().toString()));
        }
        // string response by post request
        CloseableHttpResponse response;
        try
        {
            // UrlEncodedFormEntity encodes the pairs in UTF-8 and marks the body as
            // application/x-www-form-urlencoded, e.g. {a=1, b=x y} is sent as "a=1&b=x+y" (pair
            // order follows the map).
            httppost.setEntity(new UrlEncodedFormEntity(formparams, "UTF-8"));
            // The status code is never checked, so the body of a 404 or 500 response is returned
            // the same way as a 200 body.
            response = httpclient.execute(httppost);
            try
            {
                HttpEntity entity = response.getEntity();
                LOGGER.info("RestfulClientUtils  restfulPostFormParam method spend-->"
                            + (System.currentTimeMillis() - begin));
                if (entity != null)
                {
                    // The body is always decoded as UTF-8, whatever charset the response declares.
                    return EntityUtils.toString(entity, "UTF-8"); // Read the
                                                                  // contents of
                                                                  // an entity
                                                                  // and return
                                                                  // it as a
                                                                  // String.
                }
            }
            finally
            {
                // The response is closed before the value leaves the method; the client is closed
                // after it in the outer finally.
                response.close();
            }
        }
        catch (Exception e)
        {
            LOGGER.error(e.getMessage(), e);
            // Any failure, whether encoding, connect, timeout or read, comes back as a JSON-like
            // string with status "F" and the exception's toString text.
            return "{\"status\":\"F\",\"msg\":\"post请求失败:" + e + "\"}";
        }
        finally
        {
            try
            {
                httpclient.close();
            }
            catch (IOException e)
            {
                LOGGER.error(e.getMessage(), e);
            }
        }
        // Reached only when the response carries no entity.
        return null;
    }
    
    /**
     * <b>Description:通过post方式调用http rest服务</b><br>
     * 
     * @param requestURL
     *            服务端URL
     * @param postParam
     *            post请求参数
     * @return:与服务端交换后得到的json字符串
     * @see RestfulClientUtils#restfulPost(String,String,Map)
     */
    public static String restfulPost(final String requestURL, final String postParam)
    {
        // Delegates with no headers and the 30000 ms default timeout.
        return restfulPost(requestURL, postParam, null, REQUEST_TIME_OUT_MILLIS);
    }
    
    /**
     * <b>Description:通过post方式调用http rest服务</b><br>
     * 
     * @param requestURL
     *            服务端URL
     * @param postParam
     *            post请求参数
     * @param requestTimeOutMillis
     *            请求超时时间 单位:毫秒
     * @return:与服务端交换后得到的json字符串
     * @see RestfulClientUtils#restfulPost(String,String,Map)
     *          此方法不提供header参数内容
     */
    public static String restfulPost(final String requestURL, final String postParam, Integer requestTimeOutMillis)
    {
        return restfulPost(requestURL, postParam, null, requestTimeOutMillis);
    }
    
    /**
     * <b>Description:通过post方式调用http rest服务</b><br>
     * 
     * @param requestURL
     *            服务端URL
     * @param postParam
     *            post请求参数
     * @param headerParams
     *            请求header
     * @return:与服务端交换后得到的json字符串
     * @see RestfulClientUtils#restfulPost(String,String,Map,Integer)
     *          此方法不提供请求超时参数设置,采用默认的超时时间
     */
    public static String restfulPost(final String requestURL, final String postParam, Map<String, String> headerParams)
    {
        return restfulPost(requestURL, postParam, headerParams, REQUEST_TIME_OUT_MILLIS);
    }
    
    /**
     * <b>Description:此方法使用了httpclient的postJson方式调用服务</b><br>
     * 
     * @param requestURL
     *            服务端URL
     * @param postParam
     *            post请求参数
     * @param headerParams
     *            请求header
     * @param requestTimeOutMillis
     *            请求超时时间 单位:毫秒
     * @return:与服务端交换后得到的json字符串,响应非200时返回空字符串
     */
    public static String restfulPost(String requestURL, String postParam, Map<String, String> headerParams,
                                     Integer requestTimeOutMillis)
    {
        long begin = System.currentTimeMillis();
        // Unlike the other methods, this one uses DefaultHttpClient, closed in the finally below.
        DefaultHttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(requestURL);
        post.setConfig(requestConfig(requestTimeOutMillis));
        JSONObject response = null;
        // A null map skips the loop. addHeader appends rather than replaces, so these headers sit
        // beside any the client adds itself.
        if (null != headerParams)
        {
            Set<Entry<String, String>> entrySet = headerParams.entrySet();
            Iterator<Entry<String, String>> iterator = entrySet.iterator();
            while (iterator.hasNext())
            {
                Entry<String, String> entry = iterator.next();
                post.addHeader(entry.getKey(), entry.getValue());
            }
        }
        try
        {
            // The body is sent exactly as given and encoded in UTF-8; this StringEntity
            // constructor labels it text/plain.
            StringEntity s = new StringEntity(postParam, Charset.forName("UTF-8"));
            post.setEntity(s);
            HttpResponse httpResponse = client.execute(post);
            // The stream is taken before the status check, so it is closed at the end for any
            // status code when no exception is thrown.
            InputStream inStream = httpResponse.getEntity().getContent();
            // Any status other than 200 leaves response null, which the method turns into "".
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
            {
                HttpEntity entity = httpResponse.getEntity();
                // Uses the charset from the response Content-Type and falls back to UTF-8 when
                // none is given.
                String charset = EntityUtils.getContentCharSet(entity);
                if (null == charset)
                {
                    charset = "UTF-8";
                }
                // The body must parse as a single JSON object; an array or plain text body throws,
                // and the catch below rethrows that as a RuntimeException.
                response = new JSONObject(new JSONTokener(new InputStreamReader(inStream, charset)));
            }
            inStream.close();
        }
        catch (Exception e)
        {
            // Failures reach the caller as unchecked exceptions, so the timing log below is
            // skipped on that path.
            throw new RuntimeException(e);
        }
        finally
        {
            client.close();
        }
        LOGGER.info("RestfulClientUtils  restfulPost method spend-->" + (System.currentTimeMillis() - begin));
        if (null == response)
        {
            return "";
        }
        // The text is produced again from the parsed object, so key order and spacing can differ
        // from what the server sent.
        return response.toString();
    }
    
    /**
     * <b>Description:通过post方式调用http rest服务</b><br>
     * 
     * @param requestURL
     *            服务端URL
     * @param postParam
     *            post请求参数
     * @return:与服务端交换后得到的json对象
     * @see RestfulClientUtils#restfulPost(String,String,Map)
     */
    public static org.codehaus.jettison.json.JSONObject restfulPost(final String requestURL,
                                                                    final org.codehaus.jettison.json.JSONObject postParam)
    {
        // Delegates with no headers and the 30000 ms default read timeout.
        return restfulPost(requestURL, postParam, null, REQUEST_TIME_OUT_MILLIS);
    }
    
    /**
     * <b>Description:通过post方式调用http rest服务</b><br>
     * 
     * @param requestURL
     *            服务端URL
     * @param postParam
     *            post请求参数
     * @param requestTimeOutMillis
     *            请求超时时间 单位:毫秒 (1000毫秒 = 1秒)
     * @return:与服务端交换后得到的json对象
     * @see RestfulClientUtils#restfulPost(String,String,Map)
     */
    public static org.codehaus.jettison.json.JSONObject restfulPost(final String requestURL,
                                                                    final org.codehaus.jettison.json.JSONObject postParam,
                                                                    Integer requestTimeOutMillis)
    {
        return restfulPost(requestURL, postParam, null, requestTimeOutMillis);
    }
    
    /**
     * <b>Description:通过post方式调用http rest服务</b><br>
     * 
     * @param requestURL
     *            服务端URL
     * @param postParam
     *            post请求参数
     * @param headerParam
     *            请求header
     * @return:与服务端交换后得到的json对象
     * @see RestfulClientUtils#restfulPost(String,String,Map,Integer)
     *          此方法不提供请求超时参数设置,采用默认的超时时间
     */
    public static org.codehaus.jettison.json.JSONObject restfulPost(final String requestURL,
                                                                    final org.codehaus.jettison.json.JSONObject postParam,
                                                                    Map<String, String> headerParam)
    {
        return restfulPost(requestURL, postParam, headerParam, REQUEST_TIME_OUT_MILLIS);
    }
    
    /**
     * <b>Description:通过post方式调用http rest服务</b><br>
     * 
     * @param requestURL
     *            服务端URL
     * @param param
     *            post请求参数
     * @param headerParam
     *            请求header
     * @param requestTimeOutMillis
     *            请求超时时间 单位:毫秒
     * @return:与服务端交换后得到的json对象,失败时返回null
     */
    public static org.codehaus.jettison.json.JSONObject restfulPost(final String requestURL,
                                                                    final org.codehaus.jettison.json.JSONObject param,
                                                                    Map<String, String> headerParam,
                                                                    Integer requestTimeOutMillis)
    {
        long begin = System.currentTimeMillis();
        // A new Jersey client for every call; the finally block destroys it even when the request
        // fails.
        Client client = Client.create();
        WebResource webResource = client.resource(requestURL);
        org.codehaus.jettison.json.JSONObject response = null;
        try
        {
            // The connect timeout is fixed at 30000 ms; only the read timeout follows
            // requestTimeOutMillis.
            client.setConnectTimeout(CONNECT_TIME_OUT_MILLIS);
            client.setReadTimeout(requestTimeOutMillis);
            WebResource.Builder builder = webResource.getRequestBuilder();
            if (null != headerParam && headerParam.size() > 0)
            {
                Set<Entry<String, String>> entrySet = headerParam.entrySet();
                Iterator<Entry<String, String>> iterator = entrySet.iterator();
                while (iterator.hasNext())
                {
                    Entry<String, String> entry = iterator.next();
                    // header returns the builder, and the result is assigned back so that every
                    // header stays in the chain.
                    builder = builder.header(entry.getKey(), entry.getValue());
                }
            }
            // Asks for application/json and maps the reply into a Jettison JSONObject. Jersey
            // throws UniformInterfaceException for a status of 300 or above; like any other
            // failure it is logged in the catch and the method returns null.
            response = builder.accept(MediaType.APPLICATION_JSON).post(org.codehaus.jettison.json.JSONObject.class,
                                                                       param);
        }
        catch (Exception e)
        {
            LOGGER.error(e.getMessage(), e);
        }
        finally
        {
            client.destroy();
        }
        // Logged after the finally, so it runs on both the success and the failure path.
        LOGGER.info("RestfulClientUtils  restfulPost method spend-->" + (System.currentTimeMillis() - begin));
        return response;
    }
    
    /**
     * <b>Description:通过get方式调用http rest服务</b><br>
     * 
     * @see RestfulClientUtils#restfulGet(String,Map,Integer)
     * @param requestURL
     *            服务端url
     * @return服务端得到的json字符串
     */
    public static String restfulGet(String requestURL)
    {
        // Delegates with no headers and the 30000 ms default timeout.
        return restfulGet(requestURL, null, REQUEST_TIME_OUT_MILLIS);
    }
    
    /**
     * <b>Description:通过get方式调用http rest服务</b><br>
     * 
     * @see RestfulClientUtils#restfulGet(String,Map,Integer)
     * @param requestURL
     *            服务端url
     * @param headerParams
     *            请求header
     * @return服务端得到的json字符串
     */
    public static String restfulGet(String requestURL, Map<String, String> headerParams)
    {
        return restfulGet(requestURL, headerParams, REQUEST_TIME_OUT_MILLIS);
    }
    
    /**
     * <b>Description:通过get方式调用http rest服务</b><br>
     * 
     * @see RestfulClientUtils#restfulGet(String,Map,Integer)
     * @param requestURL
     *            服务端url
     * @return服务端得到的json字符串
     *          此方法不提供header参数内容
     */
    public static String restfulGet(final String requestURL, Integer requestTimeOutMillis)
    {
        return restfulGet(requestURL, null, requestTimeOutMillis);
    }
    
    /**
     * <b>Description:通过get方式调用http rest服务</b><br>
     * 
     * @param requestURL
     *            服务端url
     * @param headerParams
     *            请求header
     * @param requestTimeOutMillis
     *            请求超时时间 单位:毫秒
     * @return 服务端得到的json字符串,失败或响应非200时返回null
     */
    public static String restfulGet(String requestURL,
                                    Map<String, String> headerParams,
                                    Integer requestTimeOutMillis)
    {
        long begin = System.currentTimeMillis();
        CloseableHttpClient client = HttpClients.createDefault();
        String response = null;
        HttpGet httpGet = null;
        try
        {
            // The request is built inside the try, so a malformed URL is logged and gives null
            // instead of throwing.
            httpGet = new HttpGet(requestURL);
            httpGet.setConfig(requestConfig(requestTimeOutMillis));
            if (null != headerParams)
            {
                Set<Entry<String, String>> entrySet = headerParams.entrySet();
                Iterator<Entry<String, String>> iterator = entrySet.iterator();
                while (iterator.hasNext())
                {
                    Entry<String, String> entry = iterator.next();
                    // setHeader replaces a header of the same name; a null map skips this loop.
                    httpGet.setHeader(entry.getKey(), entry.getValue());
                }
            }
            HttpResponse httpResponse = client.execute(httpGet);
            int statusCode = httpResponse.getStatusLine().getStatusCode();
            // A status other than 200 leaves response null and the body unread.
            if (statusCode == HttpStatus.SC_OK)
            {
                HttpEntity entity = httpResponse.getEntity();
                // Without a charset argument, EntityUtils uses the charset from the response
                // Content-Type and otherwise the library's ISO-8859-1 default, not the UTF-8 used
                // by the form POST.
                response = EntityUtils.toString(entity);
            }
        }
        catch (Exception e)
        {
            LOGGER.error(e.getMessage(), e);
        }
        finally
        {
            try
            {
                client.close();
            }
            catch (IOException e)
            {
                LOGGER.error(e.getMessage(), e);
            }
        }
        LOGGER.info("RestfulClientUtils  restfulGet method spend-->" + (System.currentTimeMillis() - begin));
        return response;
    }
    
    /**
     * <b>Description:设置请求超时时间</b> <br>
     * 
     * @param requestTimeOutMillis
     *            请求超时时间 单位:毫秒 (1000毫秒 = 1秒)
     * @return请求配置
     */
    private static RequestConfig requestConfig(Integer requestTimeOutMillis)
    {
        // The socket and connect timeouts both take the argument, while the wait for a connection
        // from the pool stays at 30000 ms; e.g. 5000 gives 5000, 5000 and 30000. A null argument
        // fails with a NullPointerException when it is unboxed.
        return RequestConfig.custom()
            .setSocketTimeout(requestTimeOutMillis)
            .setConnectTimeout(requestTimeOutMillis)
            .setConnectionRequestTimeout(CONNECT_TIME_OUT_MILLIS)
            .build();
    }
    
    /**
     * Manual run that builds two payloads with fastjson and sends them through the string
     * restfulPost, logging each request body and reply; it needs the services to be reachable.
     */
    public static void main(String[] args)
    {
        String shortMessageURL = "http://message.example/messageSendServer/sendmessage/sendShorMessage";
        com.alibaba.fastjson.JSONObject postParam_ = new com.alibaba.fastjson.JSONObject();
        String[] mobiles_ = {"10000000000"};
        // fastjson writes the Java array as a JSON array, e.g. "mobiles":["10000000000"].
        postParam_.put("mobiles", mobiles_);
        String content = "Hello,your test success,thanks,这一个测试应该成功了";
        postParam_.put("content", content);
        postParam_.put("useMQSendFalg", false);
        String postParam = postParam_.toString();
        LOGGER.info(postParam);
        // The two-argument string overload throws on any failure, so an unreachable host ends main
        // here before the second request.
        LOGGER.info(restfulPost(shortMessageURL, postParam));
        
        String webserviceURL = "http://message.example/messageSendServer/sendmessage/sendemail";
        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        json.put("SUBJECT", "测试 subject");
        json.put("CONTENT", "我邮件的内容，just do test content");
        String[] jsonArrayTo = {"user1@mail.example"};
        json.put("TO_LIST", jsonArrayTo);
        String[] jsonArrayCS = {"user1@mail.example", "user2@mail.example"};
        json.put("CS_LIST", jsonArrayCS);
        json.put("useMQSendFalg", false);
        LOGGER.info("main==>" + json.toString());
        Map<String, String> headerMap = new HashMap<String, String>();
        // Passed as a request header through headerParams.
        headerMap.put("Content-type", "text/plain;charset=UTF-8");
        // Uses the header-map overload, so the request is sent with the default 30000 ms timeout.
        LOGGER.info(restfulPost(webserviceURL, json.toString(), headerMap));
        
    }
}
