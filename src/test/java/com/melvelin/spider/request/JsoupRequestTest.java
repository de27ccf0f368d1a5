/*
 * Exercises JsoupRequest against one LocalServer, started before all tests and stopped after them,
 * and reads the server's echo paragraphs to see what was actually sent. Each test covers one
 * setting: query data, form or raw POST bodies, cookie keeping and clearing, the proxy, error
 * status, response charset and the pause before the call.
 */
package com.melvelin.spider.request;

import static com.melvelin.spider.LocalServer.echo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melvelin.spider.LocalServer;
import com.melvelin.spider.common.HttpProxy;
import com.melvelin.spider.response.HttpResponse;
import com.melvelin.spider.selecter.Selectable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.HttpStatusException;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class JsoupRequestTest {
    private static LocalServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = new LocalServer();
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void getReadsStatusHeaderBodyAndXpath() throws Exception {
        // On GET the data map becomes the query string, so the echoed URI is /page?a=1.
        HttpResponse res = new JsoupRequest().setUrl(server.url("/page")).setData("a", "1").doGet();
        assertEquals(200, res.getStatusCode());
        assertEquals("e1", res.headers().get("Etag"));
        assertTrue(res.body().contains("<li>two</li>"));
        assertEquals("/page", res.xpath("//title/text()").get());
        List<Selectable> items = res.xpathList("//li");
        assertEquals(2, items.size());
        assertEquals("two", items.get(1).text());
        assertEquals("GET", echo(res, "m"));
        assertEquals("/page?a=1", echo(res, "uri"));
    }

    @Test
    public void postSendsFormDataOrRawBodyInItsCharset() throws Exception {
        HttpResponse form = new JsoupRequest().setUrl(server.url("/form")).setData("k", "v").doPost();
        assertEquals("POST", echo(form, "m"));
        assertTrue(echo(form, "type").startsWith("application/x-www-form-urlencoded"));
        assertEquals("k=v", echo(form, "body"));

        // With postCharset ISO-8859-1 the é goes out as one byte. The server decodes the body as
        // ISO-8859-1, so a UTF-8 body would echo two characters in its place.
        HttpResponse raw = new JsoupRequest().setUrl(server.url("/raw"))
                .setRequestBody("{\"v\":\"é\"}").setPostCharset("ISO-8859-1").doPost();
        assertEquals("{\"v\":\"é\"}", echo(raw, "body"));
    }

    @Test
    public void cookiesFromTheServerAreKeptAndSentAgain() throws Exception {
        // The first call sends no cookie; the s=1 set by the server is kept on this request and
        // sent with the second call.
        HttpRequest fresh = new JsoupRequest().setUrl(server.url("/c"));
        assertEquals("", echo(fresh.doGet(), "cookie"));
        assertEquals("s=1", echo(fresh.doGet(), "cookie"));

        Map<String, String> cookies = new HashMap<>();
        cookies.put("s", "0");
        cookies.put("keep", "k");
        // The server's s=1 overwrites the preset s=0 in the request's cookie map, while the
        // unrelated keep entry stays.
        HttpRequest set = new JsoupRequest().setUrl(server.url("/c")).setCookies(cookies);
        set.doGet();
        assertEquals("1", set.getCookies().get("s"));
        assertEquals("k", set.getCookies().get("keep"));

        // clearAll empties data, headers and the cookie map, so the next call has no query, no
        // X-Hook header and no cookie, even though the previous response set s=1.
        set.setData("a", "1").setHeader("X-Hook", "h").clearAll();
        HttpResponse cleared = set.doGet();
        assertEquals("/c", echo(cleared, "uri"));
        assertEquals("", echo(cleared, "hook"));
        assertEquals("", echo(cleared, "cookie"));
    }

    @Test
    public void proxyReceivesTheTargetUrl() throws Exception {
        // The proxy is a second LocalServer. A request sent through an HTTP proxy names the
        // absolute target URL, which that server echoes as the URI.
        try (LocalServer proxy = new LocalServer()) {
            HttpResponse res = new JsoupRequest().setUrl(server.url("/via"))
                    .setProxy(new HttpProxy("127.0.0.1", proxy.port())).doGet();
            assertEquals(server.url("/via"), echo(res, "uri"));
        }
    }

    @Test
    public void errorStatusThrowsUnlessIgnored() throws Exception {
        try {
            // Without ignoreHttpErrors a 404 throws HttpStatusException carrying the status; with
            // it set, the 404 response is returned instead.
            new JsoupRequest().setUrl(server.url("/404")).doGet();
            fail();
        } catch (HttpStatusException e) {
            assertEquals(404, e.getStatusCode());
        }
        HttpResponse res = new JsoupRequest().setUrl(server.url("/404")).setIgnoreHttpErrors(true).doGet();
        assertEquals(404, res.getStatusCode());
    }

    @Test
    public void responseCharsetOverridesTheDeclaredOne() throws Exception {
        // /latin sends ISO-8859-1 bytes under a UTF-8 header; forcing ISO-8859-1 decoding keeps
        // café intact.
        HttpResponse res = new JsoupRequest().setUrl(server.url("/latin")).setResponseCharset("ISO-8859-1").doGet();
        assertEquals("<p>café</p>", res.body());
    }

    @Test
    public void timeIntervalPausesBeforeTheCall() throws Exception {
        long start = System.nanoTime();
        new JsoupRequest().setUrl(server.url("/t")).setTimeInterval(300).doGet();
        // A 300 ms interval equals 300_000_000 ns, which is the lower bound on the elapsed time.
        assertTrue(System.nanoTime() - start >= 300_000_000L);
    }
}
