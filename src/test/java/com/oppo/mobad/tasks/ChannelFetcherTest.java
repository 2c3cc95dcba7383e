package com.oppo.mobad.tasks;

import static com.oppo.mobad.LocalHost.call;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.oppo.mobad.LocalHost;
import com.oppo.mobad.biz.tasks.engine.ConfigRequestEngine;
import com.oppo.mobad.biz.tasks.entity.TaskInfo;
import com.oppo.mobad.biz.tasks.entity.TaskState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Looking up a package's channel with the config server (mobad.config_url, here a server on 127.0.0.1). */
@RunWith(RobolectricTestRunner.class)
public class ChannelFetcherTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void channelLookupStopsAtTheNetworkCheck() throws Exception {
        try (LocalHost host = new LocalHost(context)) {
            ChannelFetcher fetcher = new ChannelFetcher(context);
            // the connectivity service is asked for under a hidden name: no network, no request, no channel
            assertEquals("", fetcher.fetchChannel("com.some.game"));
            String[] fetched = new String[2];
            fetcher.fetchChannelAsync("com.some.game", (pkg, channel) -> {
                fetched[0] = pkg;
                fetched[1] = channel;
            });
            assertArrayEquals(new String[] {"com.some.game", ""}, fetched);
            // behind that check the body is encoded, and an answer read, under a hidden charset name: nothing is sent
            assertNull(call(new ConfigRequestEngine(context), "fetchConfig", new TaskInfo()));
            assertNull(call(ConfigRequestEngine.class, "parseConfig", (Object) "{}".getBytes()));
            assertEquals(Arrays.asList(), host.hits);
        }
        // the channel is taken from an answer of state 0 only (an answer without a state has -1)
        TaskState state = new TaskState();
        state.setName("channel-7");
        assertEquals("", call(ChannelFetcher.class, "extractChannel", state));
        state.setState(0);
        assertEquals("channel-7", call(ChannelFetcher.class, "extractChannel", state));
    }
}
