/*
 * Marks a Parser as working on HTML text; HtmlSelectable and HttpResponse accept only this type.
 */
package com.melvelin.spider.parser;

public interface HtmlParser extends Parser {
}
