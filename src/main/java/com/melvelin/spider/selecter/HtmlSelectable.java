/*
 * Wraps a markup string together with the parser used to search it. xpath and xpathList pass that
 * string to the parser, whose results are new HtmlSelectables over the matched fragments, so calls
 * can be chained to narrow a search. get and text read the string, turning null into an empty
 * string.
 */
package com.melvelin.spider.selecter;

import com.melvelin.spider.parser.HtmlParser;

import java.util.List;

import org.jsoup.Jsoup;

/**
 * @className: HtmlSelectable
 * @description: 通过HtmlParser对HTML片段做xpath选择
 */
public class HtmlSelectable implements Selectable {
    final protected HtmlParser parser;
    final protected String elements;

    public HtmlSelectable(HtmlParser parser, String elements) {
        this.parser = parser;
        this.elements = elements;
    }

    @Override
    public Selectable xpath(String xpathString) {
        // Searches only this object's fragment; chaining xpath calls narrows the scope step by
        // step.
        return parser.xpath(elements, xpathString);
    }

    @Override
    public List<Selectable> xpathList(String xpathString) {
        return parser.xpathList(elements, xpathString);
    }

    @Override
    public String get() {
        // A null fragment, such as an empty match, reads as an empty string instead of null.
        if (elements==null){
            return EMPTY;
        }
        return elements;
    }

    @Override
    public String text() {
        if (elements==null){return EMPTY;}
        // Parses with jsoup's HTML parser and keeps only the text, e.g. "<b>a</b> b" gives "a b".
        return Jsoup.parse(elements).text();
    }

    @Override
    public String toString() {
        // Same as get(), so string concatenation yields the markup.
        return get();
    }


}
