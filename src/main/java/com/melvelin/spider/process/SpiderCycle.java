/*
 * Describes one crawl step. The processor reads its getters once to fill a new request. It then
 * calls before, spide and after in that order with a shared SpiderData. Most setters return
 * HttpRequest so that calls can be chained.
 */
package com.melvelin.spider.process;

import com.melvelin.spider.common.HttpProxy;
import com.melvelin.spider.request.HttpRequest;

import java.util.Map;

public interface SpiderCycle {
    String getName();

    /**
     * Passed to the request as its pause, which JsoupRequest sleeps in milliseconds before
     * connecting; zero means no pause.
     */
    int timeout();

    /**
     * Called with the filled but unsent request; getResponse() is still null here.
     */
    void before(SpiderData sd);

    /**
     * Called once the response is set, so sd.getResponse() holds the reply.
     */
    void spide(SpiderData sd);

    /**
     * Runs only if sending and spide finished without throwing.
     */
    void after(SpiderData sd);

    String getUrl();

    HttpRequest setUrl(String url);

    Map<String, String> getData();

    HttpRequest setData(Map<String, String> data);

    Map<String, String> getHeaders();

    HttpRequest setHeaders(Map<String, String> headers);

    String getUserAgent();

    HttpRequest setUserAgent(String userAgent);

    Map<String, String> getCookies();

    HttpRequest setCookies(Map<String, String> cookies);

    String getRequestBody();

    HttpRequest setRequestBody(String requestBody);

    int getTimeout();

    HttpRequest setTimeout(int timeout);

    int getMaxBodySize();

    void setMaxBodySize(int maxBodySize);

    boolean isFollowRedirects();

    HttpRequest setFollowRedirects(boolean followRedirects);

    boolean isIgnoreContentType();

    HttpRequest setIgnoreContentType(boolean ignoreContentType);

    boolean isIgnoreHttpErrors();

    HttpRequest setIgnoreHttpErrors(boolean ignoreHttpErrors);

    boolean isValidateTLSCertificates();

    HttpRequest setValidateTLSCertificates(boolean validateTLSCertificates);

    String getPostCharset();

    HttpRequest setPostCharset(String postCharset);

    String getResponseCharset();

    HttpRequest setResponseCharset(String responseCharset);

    HttpProxy getProxy();

    HttpRequest setProxy(HttpProxy proxy);

    HttpRequest setData(String key, String value);

    HttpRequest setHeader(String headerKey, String headerValue);

    HttpRequest clearData();

    HttpRequest clearHeader();

    HttpRequest clearAll();

}
