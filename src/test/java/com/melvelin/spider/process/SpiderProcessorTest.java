/*
 * Runs three cycles against a LocalServer through SpiderProcessorFactory and records each hook
 * call in a shared event list to check their order. Each Cycle is both the request and the cycle.
 * Its before hook adds an X-Hook header, which the server echoes back into the spide log line.
 */
package com.melvelin.spider.process;

import static com.melvelin.spider.LocalServer.echo;
import static org.junit.Assert.assertEquals;

import com.melvelin.spider.LocalServer;
import com.melvelin.spider.request.JsoupRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SpiderProcessorTest {
    private final List<String> events = new ArrayList<>();

    private class Cycle extends JsoupRequest implements SpiderCycle {
        private final String name;

        Cycle(String name, String url) {
            this.name = name;
            setUrl(url);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public int timeout() {
            return 0;
        }

        @Override
        public void before(SpiderData sd) {
            events.add(name + " before");
            // Set on the request the processor passes in; the echoed hook name in the expected
            // events shows that the header reaches the call.
            sd.getRequest().setHeader("X-Hook", name);
        }

        @Override
        public void spide(SpiderData sd) {
            events.add(name + " spide " + sd.getResponse().xpath("//title/text()") + " "
                    + echo(sd.getResponse(), "m") + " " + echo(sd.getResponse(), "hook"));
        }

        @Override
        public void after(SpiderData sd) {
            events.add(name + " after");
        }
    }

    @Test
    public void processRunsEachCycleInOrderAndGoesOnAfterAFailure() throws Exception {
        try (LocalServer server = new LocalServer()) {
            Cycle withData = new Cycle("two", server.url("/two"));
            // Giving this cycle form data makes the processor send it as POST, as the expected
            // "two spide /two POST two" shows.
            withData.setData("k", "v");
            List<SpiderCycle> cycles = Arrays.asList(new Cycle("one", server.url("/one")),
                    new Cycle("bad", server.url("/404")), withData);
            SpiderProcessorFactory.create(cycles).process();
            assertEquals(Arrays.asList("one before", "one spide /one GET one", "one after", "bad before",
                    "two before", "two spide /two POST two", "two after"), events);
        }
    }
}
