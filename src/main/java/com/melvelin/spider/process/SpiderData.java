package com.melvelin.spider.process;

import com.melvelin.spider.request.HttpRequest;
import com.melvelin.spider.response.HttpResponse;

/**
 * What the hooks of a cycle see: the request, and the response once it is sent.
 */
public interface SpiderData {
    HttpRequest getRequest();

    HttpResponse getResponse();
}
