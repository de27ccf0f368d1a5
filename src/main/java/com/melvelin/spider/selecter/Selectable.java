/*
 * A piece of markup that can be searched by XPath and read as markup or text.
 */
package com.melvelin.spider.selecter;

import java.util.List;

public interface Selectable {
    String EMPTY = "";

    Selectable xpath(String xpathString);

    List<Selectable> xpathList(String xpathString);

    String get();

    String text();
}
