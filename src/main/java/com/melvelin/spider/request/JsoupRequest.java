/*
 * Sends HTTP requests with jsoup. GET and POST both go through connect. connect first waits for
 * timeInterval, builds a Connection from the inherited settings and adds only the optional parts
 * that are set. It then executes the call and wraps the reply in a JsoupResponse. Cookies from
 * each reply are merged into this request, so the next call on the same object sends them back.
 */
package com.melvelin.spider.request;

import com.melvelin.spider.response.HttpResponse;
import com.melvelin.spider.response.JsoupResponse;

import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class JsoupRequest extends HttpRequest {

    @Override
    public HttpResponse doGet() throws Exception {
        return connect(Connection.Method.GET);
    }

    @Override
    public HttpResponse doPost() throws Exception {
        return connect(Connection.Method.POST);
    }

    private HttpResponse connect(Connection.Method method) throws Exception {
        //控制请求时间
        if (super.timeInterval != 0)
            Thread.sleep(super.timeInterval);

        // timeInterval is a Thread.sleep pause in milliseconds before these base options are
        // applied; they are set on every call, while the ones below are added only when present.
        Connection connection = Jsoup.connect(url)
                .userAgent(userAgent)
                .timeout(timeout)
                .followRedirects(followRedirects)
                .maxBodySize(maxBodySize)
                .ignoreContentType(ignoreContentType)
                .ignoreHttpErrors(ignoreHttpErrors)
                .validateTLSCertificates(isValidateTLSCertificates())
                .method(method);

        //把消息头 放进去
        if (!isEmptyMap(headers)) {
            connection.headers(headers);
        }
        //用于post请求的参数
        if (!isEmptyMap(data)) {
            // jsoup sends data as the query string for GET and as form fields for POST.
            connection.data(data);
        }

        if (!isEmptyMap(this.cookies)) {
            connection.cookies(this.cookies);
        }

        if (getRequestBody() != null) {
            connection.requestBody(requestBody);
        }

        if (getPostCharset() != null) {
            connection.postDataCharset(postCharset);
        }

        //设置 Proxy
        if (proxy != null) {
            connection.proxy(proxy.getIp(),proxy.getPort());
        }

        Connection.Response response = connection.execute();
        // The charset has to be set before JsoupResponse is built, because its constructor reads
        // the body text at once.
        if (responseCharset != null) {
            response.charset(responseCharset);
        }
        HttpResponse res=new JsoupResponse(response);
        Map<String, String> cookies = res.cookies();

        if (!isEmptyMap(cookies)) {
            // The first reply's cookies become this request's map; after that putAll adds new
            // names and overwrites same-named values, e.g. old {a=1} plus reply {a=2,b=3} gives
            // {a=2,b=3}.
            if (this.cookies == null) {
                this.cookies = cookies;
            } else {
                this.cookies.putAll(cookies);
            }
        }
        return res;
    }


    /**
     * Null and empty maps both count as absent, so the matching connection setting is skipped.
     */
    private boolean isEmptyMap(Map<String, String> map) {
        return map == null || map.isEmpty();
    }
}
