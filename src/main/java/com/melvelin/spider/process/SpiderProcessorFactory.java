package com.melvelin.spider.process;

/**
 * Declares no members; only the implicit public constructor exists.
 */
public class SpiderProcessorFactory {
}
