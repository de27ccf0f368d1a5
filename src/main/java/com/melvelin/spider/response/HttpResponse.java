/*
 * A generic HTTP reply that is also a selectable over its body text, so xpath and text can be
 * called on the response directly; subclasses supply cookies, headers, status, raw bytes and a
 * parsed Document.
 */
package com.melvelin.spider.response;

import com.melvelin.spider.parser.HtmlParser;
import com.melvelin.spider.selecter.HtmlSelectable;

import java.util.Map;

import org.jsoup.nodes.Document;

/**
 * @className: HttpResponse
 * @description: 定义通用的Http响应
 */
public abstract class HttpResponse extends HtmlSelectable {
    /**
     * elements is the body text that xpath, get and text work on.
     */
    protected HttpResponse(HtmlParser parser, String elements) {
        super(parser, elements);
    }

    public abstract Map<String, String> cookies();

    public abstract Map<String, String> headers();

    public abstract int getStatusCode() ;

    public abstract String body();

    public abstract byte[] bodyAsBytes() ;

    public abstract Document getDocument();

}
