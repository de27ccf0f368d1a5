/*
 * Holds the settings for one HTTP call: URL, form data, headers, cookies, raw body, charsets,
 * proxy, limits and flags. Subclasses perform the call in their doGet and doPost. Every setter
 * stores what it is given, and all of them except setMaxBodySize return this so calls can be
 * chained. The map fields start null: setData(key, value) and setHeader create a HashMap on first
 * use, while the clear methods empty existing maps in place and leave them non-null. Nothing here
 * sends a request, so setters can be called in any order before doGet or doPost.
 */
package com.melvelin.spider.request;

import com.melvelin.spider.common.HttpProxy;
import com.melvelin.spider.response.HttpResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * @className: HttpRequest
 * @description: 定义通用的Http请求，子类按这些设置发出请求
 */
public abstract class HttpRequest {
    protected String url;
    /**
     * Stored by reference, so after setData(Map) any later setData(key, value) or clearData works
     * on the caller's own map.
     */
    protected Map<String, String> data;
    protected Map<String, String> headers;
    /**
     * Null until setCookies is called; clearAll empties this map in place, so a map handed to
     * setCookies is emptied too.
     */
    protected Map<String, String> cookies;
    protected String userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36";
    protected String requestBody;
    protected String postCharset;
    protected String responseCharset;
    protected HttpProxy proxy;
    protected int timeout = 30000;
    /**
     * 1024 * 1024 = 1,048,576.
     */
    protected int maxBodySize = 1024 * 1024;
    /**
     * Milliseconds to sleep before each call; 0 for none.
     */
    protected int timeInterval;
    protected boolean followRedirects = true;
    /**
     * These two start false by the Java boolean default; followRedirects and
     * validateTLSCertificates are the only flags that start true.
     */
    protected boolean ignoreContentType;
    protected boolean ignoreHttpErrors;
    protected boolean validateTLSCertificates = true;

    public abstract HttpResponse doGet() throws Exception;

    public abstract HttpResponse doPost() throws Exception;

    public String getUrl() {
        return url;
    }

    public HttpRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public Map<String, String> getData() {
        return data;
    }

    public HttpRequest setData(Map<String, String> data) {
        this.data = data;
        return this;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public HttpRequest setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public HttpRequest setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public Map<String, String> getCookies() {
        return cookies;
    }

    public HttpRequest setCookies(Map<String, String> cookies) {
        this.cookies = cookies;
        return this;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public HttpRequest setRequestBody(String requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    public int getTimeout() {
        return timeout;
    }

    public HttpRequest setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public int getMaxBodySize() {
        return maxBodySize;
    }

    /**
     * Returns void, unlike the other setters, so it cannot appear inside a call chain.
     */
    public void setMaxBodySize(int maxBodySize) {
        this.maxBodySize = maxBodySize;
    }

    public int getTimeInterval() {
        return timeInterval;
    }

    public HttpRequest setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
        return this;
    }

    public boolean isFollowRedirects() {
        return followRedirects;
    }

    public HttpRequest setFollowRedirects(boolean followRedirects) {
        this.followRedirects = followRedirects;
        return this;
    }

    public boolean isIgnoreContentType() {
        return ignoreContentType;
    }

    public HttpRequest setIgnoreContentType(boolean ignoreContentType) {
        this.ignoreContentType = ignoreContentType;
        return this;
    }

    public boolean isIgnoreHttpErrors() {
        return ignoreHttpErrors;
    }

    public HttpRequest setIgnoreHttpErrors(boolean ignoreHttpErrors) {
        this.ignoreHttpErrors = ignoreHttpErrors;
        return this;
    }

    public boolean isValidateTLSCertificates() {
        return validateTLSCertificates;
    }

    public HttpRequest setValidateTLSCertificates(boolean validateTLSCertificates) {
        this.validateTLSCertificates = validateTLSCertificates;
        return this;
    }

    public String getPostCharset() {
        return postCharset;
    }

    public HttpRequest setPostCharset(String postCharset) {
        this.postCharset = postCharset;
        return this;
    }

    public String getResponseCharset() {
        return responseCharset;
    }

    public HttpRequest setResponseCharset(String responseCharset) {
        this.responseCharset = responseCharset;
        return this;
    }

    public HttpProxy getProxy() {
        return proxy;
    }

    public HttpRequest setProxy(HttpProxy proxy) {
        this.proxy = proxy;
        return this;
    }

    /**
     * Adds or replaces one entry, creating an empty HashMap only when no map is held; if a map
     * came from setData(Map), the entry goes into that caller's map.
     */
    public HttpRequest setData(String key, String value) {
        if (data == null) {
            data = new HashMap<>();
        }
        data.put(key, value);
        return this;
    }

    /**
     * Works like setData(key, value): it creates the map lazily and overwrites an existing entry
     * with the same key.
     */
    public HttpRequest setHeader(String headerKey, String headerValue) {
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put(headerKey, headerValue);
        return this;
    }

    /**
     * Empties the map rather than dropping it, so getData then returns an empty map, not null,
     * whenever a map had been set.
     */
    public HttpRequest clearData() {
        if (data != null) {
            data.clear();
        }
        return this;
    }

    public HttpRequest clearHeader() {
        if (headers != null) {
            headers.clear();
        }
        return this;
    }

    /**
     * Clears only data, headers and cookies; url, requestBody, charsets, proxy, timeouts and flags
     * keep their values.
     */
    public HttpRequest clearAll() {
        clearData();
        clearHeader();
        if (cookies != null) {
            cookies.clear();
        }
        return this;
    }
}
