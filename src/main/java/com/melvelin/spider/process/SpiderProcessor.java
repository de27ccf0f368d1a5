/*
 * Runs a crawl; the factory-made processor goes through its cycles once.
 */
package com.melvelin.spider.process;

public interface  SpiderProcessor  {
    public void process();
}
