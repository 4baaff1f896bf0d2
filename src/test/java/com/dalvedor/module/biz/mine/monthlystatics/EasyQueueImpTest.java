/*
 * Unit-tests EasyQueueImp, which holds up to three chosen businesses, each keeping a colour slot.
 * The tests push names, remove by position and read getThreeSelected, whose null entries mark
 * empty places.
 */
package com.dalvedor.module.biz.mine.monthlystatics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalvedor.module.sdk.net.apis.usersettings.bean.BusinessDisplayModel;

import org.junit.Test;

/** The trend chart shows at most three businesses, each keeping its own colour slot (0, 1, 2). */
public class EasyQueueImpTest {

    /**
     * Renders each place as name plus slot number, or "-" when empty; trim drops the final space.
     */
    private static String show(EasyQueueImp q) {
        StringBuilder b = new StringBuilder();
        for (BusinessDisplayModel m : q.getThreeSelected()) {
            b.append(m == null ? "-" : m.getBusinessName() + m.isSeleted()).append(' ');
        }
        return b.toString().trim();
    }

    @Test
    public void fourthChoiceDropsTheOldestAndTakesItsFreedColour() {
        BusinessDisplayModel first = new BusinessDisplayModel();
        first.setBusinessName("A");
        EasyQueueImp q = new EasyQueueImp(3, first);
        q.push("B");
        q.push("C");
        assertEquals("A0 B1 C2", show(q));

        q.push("D");
        // A fourth push drops the oldest, A, and D reuses A's freed slot 0, so the order becomes B
        // C D.
        assertEquals("B1 C2 D0", show(q));

        // Removing position 0 takes out B, shifts the rest left and frees slot 1; the next push,
        // E, gets that slot.
        q.remove(0);
        assertEquals("C2 D0 -", show(q));
        q.push("E");
        assertEquals("C2 D0 E1", show(q));
    }

    @Test
    public void removingTheLastChoiceLeavesTheOthers() {
        BusinessDisplayModel first = new BusinessDisplayModel();
        first.setBusinessName("A");
        EasyQueueImp q = new EasyQueueImp(3, first);
        q.push("B");
        // Removing position 1 takes out B alone, so A keeps slot 0 and the other two places are
        // null.
        q.remove(1);
        assertEquals("A0 - -", show(q));
        assertNull(q.getThreeSelected()[1]);
    }
}
