/*
 * Checks that XsoupParser runs XPath over an HTML string, whether wrapped by HtmlSelectable or
 * called directly. Each match it returns is a Selectable that supports further XPath and text.
 */
package com.melvelin.spider.parser;

import static org.junit.Assert.assertEquals;

import com.melvelin.spider.selecter.HtmlSelectable;
import com.melvelin.spider.selecter.Selectable;

import java.util.List;

import org.junit.Test;

public class XsoupParserTest {
    private static final String HTML = "<div><p class=\"a\">one <b>bold</b></p><p class=\"a\">two</p><b>outside</b></div>";

    @Test
    public void xpathAndXpathListSelectFromRawHtml() {
        Selectable page = new HtmlSelectable(new XsoupParser(), HTML);
        assertEquals("<b>bold</b>", page.xpath("//b").get());
        List<Selectable> items = page.xpathList("//p[@class='a']");
        assertEquals(2, items.size());
        assertEquals("one bold", items.get(0).text());
        // Searching //p inside a match finds the match itself, because each match is parsed as its
        // own fragment.
        assertEquals("two", items.get(1).xpath("//p/text()").get());
        // A match is its own fragment: //b in the second paragraph finds nothing outside it.
        assertEquals("", items.get(1).xpath("//b").get());
    }

    @Test
    public void nullContentReadsAsEmpty() {
        // A query with no match still returns a Selectable, and both its get and text give an
        // empty string.
        Selectable none = new XsoupParser().xpath(HTML, "//table");
        assertEquals("", none.get());
        assertEquals("", none.text());
    }
}
