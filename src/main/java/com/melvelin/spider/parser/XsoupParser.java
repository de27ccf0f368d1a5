/*
 * Runs XPath with Xsoup over a markup string and wraps each result as an HtmlSelectable that keeps
 * this parser. As a result, further xpath calls on a result search only inside that matched
 * fragment.
 */
package com.melvelin.spider.parser;

import com.melvelin.spider.selecter.HtmlSelectable;
import com.melvelin.spider.selecter.Selectable;

import java.util.ArrayList;
import java.util.List;

import us.codecraft.xsoup.XElements;
import us.codecraft.xsoup.Xsoup;

public class XsoupParser implements HtmlParser {

    @Override
    public Selectable xpath(String element, String xpathString) {
        // The input is parsed with jsoup's XML parser, so no html, head or body wrappers are added
        // around a fragment; the first match's string is wrapped, and if it is null, get() and
        // text() of the wrapper give an empty string.
        XElements elements = Xsoup.compile(xpathString).evaluate(org.jsoup.parser.Parser.xmlParser().parseInput(element, ""));
        return new HtmlSelectable(this,elements.get());
    }

    @Override
    public List<Selectable> xpathList(String element, String xpathString) {
        XElements xElements = Xsoup.compile(xpathString).evaluate(org.jsoup.parser.Parser.xmlParser().parseInput(element, ""));
        List<String> list = xElements.list();
        // A null list is passed on as null, so callers must check for it before iterating.
        if (list==null){
            return null;
        }
        List<Selectable> re = new ArrayList<>(list.size());
        for (String str : list) {
            re.add(new HtmlSelectable(this,str));
        }
        return re;
    }

}
