package com.melvelin.spider.process;

import java.util.List;

/**
 * Creates the processor that runs a list of cycles.
 */
public class SpiderProcessorFactory {
    public static SpiderProcessor create(List<SpiderCycle> cycleList) {
        return new DefaultSpiderProcessor(cycleList);
    }
}
