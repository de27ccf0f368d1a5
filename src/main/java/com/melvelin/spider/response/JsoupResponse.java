/*
 * Adapts a jsoup response. The body text is read once at construction and kept as the selectable's
 * markup, with an XsoupParser for XPath. The other accessors read the wrapped jsoup response each
 * time.
 */
package com.melvelin.spider.response;

import com.melvelin.spider.parser.XsoupParser;

import java.io.IOException;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.nodes.Document;

public class JsoupResponse extends HttpResponse {
    private Connection.Response res;

    public JsoupResponse(Connection.Response res) {
        // The body is decoded here, so a charset set on res afterwards does not change body() or
        // xpath results.
        super(new XsoupParser(),res.body());
        this.res=res;
    }

    @Override
    public Map<String, String> cookies() {
        return res.cookies();
    }

    @Override
    public Map<String, String> headers() {
        return res.headers();
    }



    @Override
    public int getStatusCode() {
        return res.statusCode();
    }

    @Override
    public String body() {
        // Returns the body captured at construction rather than reading res again.
        return super.elements;
    }

    @Override
    public byte[] bodyAsBytes() {
        return res.bodyAsBytes();
    }


    @Override
    public Document getDocument() {
        try {
            // On IOException the trace is printed and null is returned, so callers must handle a
            // null Document.
            return res.parse();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
