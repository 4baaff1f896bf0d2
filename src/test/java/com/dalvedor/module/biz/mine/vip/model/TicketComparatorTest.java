/*
 * Sorts five tickets with TicketComparator and checks the order of their statuses: the two with
 * status 0 first, then 2, 1 and -1.
 */
package com.dalvedor.module.biz.mine.vip.model;

import static org.junit.Assert.assertEquals;

import com.dalvedor.module.sdk.domain.model.VipCenterTicketModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The VIP centre lists tickets still to be claimed first, then the others by status, highest first. */
public class TicketComparatorTest {

    @Test
    public void unclaimedTicketsComeFirstThenDescendingStatus() {
        List<VipCenterTicketModel> tickets = new ArrayList<>();
        // Statuses are listed out of order, and 0 appears twice to cover equal keys.
        for (int status : new int[] {-1, 0, 2, 1, 0}) {
            // The id is status + 10, so each ticket is built from its status alone.
            tickets.add(new VipCenterTicketModel(status + 10, "t", "", status));
        }
        Collections.sort(tickets, new TicketComparator());
        List<Integer> order = new ArrayList<>();
        for (VipCenterTicketModel t : tickets) order.add(t.getStatus());
        assertEquals(java.util.Arrays.asList(0, 0, 2, 1, -1), order);
    }
}
