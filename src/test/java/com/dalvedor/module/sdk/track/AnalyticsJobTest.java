package com.dalvedor.module.sdk.track;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertTrue;

/**
 * The events that TrackUtil records from the start (the login's among them) go, by the setting that points the
 * tracking server at the stand-in, to the stand-in, which stores them with the user who made them; a screen's events go
 * in batches of 20 with the phone's properties.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class AnalyticsJobTest extends JobBase {
    @Test
    public void theStartsEventsReachTheTrackingServer() throws Exception {
        JobHost.mainFrame("13800000001", "agent2026");
        JobHost.settle(2000);
        List<Integer> ids = new ArrayList<>();
        synchronized (backEnd) { // the stand-in answers under this lock while the app's threads send more
            for (JsonElement e : backEnd.list("analyticsEvents")) {
                if ("e0000000-0000-0000-0000-000000000001".equals(e.getAsJsonObject().get("pk_user").getAsString())) {
                    ids.add(e.getAsJsonObject().get("event_id").getAsInt());
                }
            }
        }
        assertTrue(String.valueOf(ids), ids.contains(65));

        // a screen's events (TrackManager's) go once 20 are kept, in a batch with the phone's properties (its SIM's operator)
        for (int i = 0; i < 20; i++) TrackManager.INSTANCE.createEvent(21);
        JobHost.settleUntil(20000, () -> { synchronized (backEnd) { return backEnd.list("analyticsEvents").toString().contains("\"event_id\":21"); } });
        synchronized (backEnd) {
            assertTrue(backEnd.list("analyticsEvents").toString().contains("\"event_id\":21"));
        }
    }
}
