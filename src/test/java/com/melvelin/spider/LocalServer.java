package com.melvelin.spider;

import com.melvelin.spider.response.HttpResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * A test server on 127.0.0.1 and a free port. /404 answers 404, /latin sends ISO-8859-1 bytes
 * declared as UTF-8; any other path echoes the request as a page with a header Etag and a cookie
 * s=1. The request body is echoed as ISO-8859-1, so its raw bytes show.
 */
public class LocalServer implements AutoCloseable {
    private final HttpServer server;

    public LocalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + port() + path;
    }

    /** The text of the echo paragraph with this id: m, uri, type, cookie, hook or body. */
    public static String echo(HttpResponse res, String id) {
        return res.xpath("//p[@id='" + id + "']/text()").get();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        if (path.equals("/latin")) {
            out = "<p>café</p>".getBytes(StandardCharsets.ISO_8859_1);
        } else {
            ex.getResponseHeaders().set("Etag", "e1");
            ex.getResponseHeaders().set("Set-Cookie", "s=1");
            out = ("<html><head><title>" + path + "</title></head><body>"
                    + p("m", ex.getRequestMethod()) + p("uri", ex.getRequestURI().toString())
                    + p("type", ex.getRequestHeaders().getFirst("Content-Type"))
                    + p("cookie", ex.getRequestHeaders().getFirst("Cookie"))
                    + p("hook", ex.getRequestHeaders().getFirst("X-Hook"))
                    + p("body", new String(readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1))
                    + "<ul><li>one</li><li>two</li></ul></body></html>").getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(path.equals("/404") ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String p(String id, String text) {
        return "<p id=\"" + id + "\">" + (text == null ? "" : text) + "</p>";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
