/*
 * Runs each cycle in list order. For each cycle it builds a fresh JsoupRequest, copies the cycle's
 * settings into it and calls before. It then sends the request, stores the response and calls
 * spide and then after, all with the same SpiderData. An exception in any step is printed and the
 * loop moves on to the next cycle.
 */
package com.melvelin.spider.process;

import com.melvelin.spider.process.enums.SpiderDataType;
import com.melvelin.spider.request.HttpRequest;
import com.melvelin.spider.request.JsoupRequest;

import java.util.List;

class DefaultSpiderProcessor implements SpiderProcessor {
    private final List<SpiderCycle> cycleList;

    DefaultSpiderProcessor(List<SpiderCycle> cycleList){
        this.cycleList=cycleList;
    }

    @Override
    public void process() {
        for (SpiderCycle cycle : cycleList) {
            try {
                DefaultSpiderData sd = new DefaultSpiderData(JsoupRequest.class, SpiderDataType.CREATE_REQUEST);
                HttpRequest request = sd.request;
                // timeout() feeds the pause before sending, while getTimeout() feeds the
                // connection timeout.
                request.setUrl(cycle.getUrl()).setData(cycle.getData()).setHeaders(cycle.getHeaders())
                        .setUserAgent(cycle.getUserAgent()).setCookies(cycle.getCookies())
                        .setRequestBody(cycle.getRequestBody()).setTimeout(cycle.getTimeout())
                        .setFollowRedirects(cycle.isFollowRedirects()).setIgnoreContentType(cycle.isIgnoreContentType())
                        .setIgnoreHttpErrors(cycle.isIgnoreHttpErrors())
                        .setValidateTLSCertificates(cycle.isValidateTLSCertificates())
                        .setPostCharset(cycle.getPostCharset()).setResponseCharset(cycle.getResponseCharset())
                        .setProxy(cycle.getProxy()).setTimeInterval(cycle.timeout());
                request.setMaxBodySize(cycle.getMaxBodySize());
                // before runs after the settings are copied, so changes it makes to
                // sd.getRequest() are what gets sent and decide the method below.
                cycle.before(sd);
                // Form data and a request body go by POST, everything else by GET.
                boolean post = (request.getData() != null && !request.getData().isEmpty()) || request.getRequestBody() != null;
                // The response is stored before spide and after are called, so both hooks can read
                // it through getResponse().
                sd.response = post ? request.doPost() : request.doGet();
                cycle.spide(sd);
                cycle.after(sd);
            } catch (Exception e) {
                // after is skipped for a cycle whose request or spide throws, and the remaining
                // cycles still run.
                e.printStackTrace();
            }
        }
    }

}
