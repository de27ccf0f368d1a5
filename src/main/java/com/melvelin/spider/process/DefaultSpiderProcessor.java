package com.melvelin.spider.process;

import java.util.List;

class DefaultSpiderProcessor implements SpiderProcessor {
    private final List<SpiderCycle> cycleList;

    /**
     * Keeps the given list itself, not a copy, so later changes to it are seen.
     */
    DefaultSpiderProcessor(List<SpiderCycle> cycleList){
        this.cycleList=cycleList;
    }

    @Override
    public void process() {
    }

}
