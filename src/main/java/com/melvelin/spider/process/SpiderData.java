package com.melvelin.spider.process;

/**
 * Marker type with no methods; DefaultSpiderData carries request, response and type.
 */
public interface SpiderData {
}
