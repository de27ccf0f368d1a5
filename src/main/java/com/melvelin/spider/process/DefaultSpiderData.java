/*
 * Carries one cycle's request and, once it is sent, its response. The request is built here by
 * reflection from the given class, and the processor sets the package-visible response field after
 * sending.
 */
package com.melvelin.spider.process;

import com.melvelin.spider.process.enums.SpiderDataType;
import com.melvelin.spider.request.HttpRequest;
import com.melvelin.spider.response.HttpResponse;

class DefaultSpiderData implements SpiderData {
    HttpResponse response;
    final HttpRequest request;

    final SpiderDataType type;

    /**
     * newInstance needs an accessible no-argument constructor and throws the listed exceptions
     * otherwise.
     */
    DefaultSpiderData(Class<? extends HttpRequest> clazz,SpiderDataType type) throws IllegalAccessException, InstantiationException {
         request= clazz.newInstance();
         this.type=type;
    }

    @Override
    public HttpRequest getRequest() {
        return request;
    }

    @Override
    public HttpResponse getResponse() {
        return response;
    }

}
