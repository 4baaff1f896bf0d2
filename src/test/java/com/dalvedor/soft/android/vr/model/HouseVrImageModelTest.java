/*
 * Checks the natural ordering of HouseVrImageModel under Collections.sort. Models built with a
 * false first flag sort ahead of those built with true. Within each group, the later time string
 * comes first.
 */
package com.dalvedor.soft.android.vr.model;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The VR management list shows houses in this order: unfinished uploads first, newest first. */
public class HouseVrImageModelTest {

    private static HouseVrImageModel house(boolean uploaded, String lastTime) {
        return new HouseVrImageModel(uploaded, lastTime, null, Collections.emptyList());
    }

    @Test
    public void housesStillUploadingComeFirstAndEachGroupIsNewestFirst() {
        HouseVrImageModel doneOld = house(true, "2026-03-01 09:00:00");
        HouseVrImageModel doneNew = house(true, "2026-05-20 18:30:00");
        HouseVrImageModel pendingOld = house(false, "2026-01-15 08:00:00");
        HouseVrImageModel pendingNew = house(false, "2026-04-02 10:00:00");
        List<HouseVrImageModel> list = new ArrayList<>(Arrays.asList(doneOld, pendingOld, doneNew, pendingNew));

        // Example: pendingNew (04-02) sorts ahead of pendingOld (01-15), and both sort ahead of
        // doneNew (05-20), which is the latest time of the four.
        Collections.sort(list);

        assertEquals(Arrays.asList(pendingNew, pendingOld, doneNew, doneOld), list);
    }
}
