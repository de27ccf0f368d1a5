/*
 * Defines XPath selection over a markup string, returning one match or every match wrapped as
 * Selectable.
 */
package com.melvelin.spider.parser;

import com.melvelin.spider.selecter.Selectable;

import java.util.List;

/**
 * @className: Parser
 * @description: 解析器，用于xpath
 */
public interface Parser {
    String EMPTY = "";

    /**
     * Applies xpathString to the markup in element and wraps the result for further selection.
     */
    Selectable xpath(String element,String xpathString);

    List<Selectable> xpathList(String element,String xpathString);
}
