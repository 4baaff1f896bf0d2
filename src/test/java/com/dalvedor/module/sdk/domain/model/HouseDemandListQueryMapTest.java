/*
 * Checks that HouseDemandListQueryMap.toQueryMap sends only the filters that are set. Defaults
 * such as type 1, orderBy 0 and demandState -2 are sent. Unset filters, and a state of -5, are
 * left out. resetMap clears the filters but keeps the type. setUp logs in a user because the map
 * reads myPKUser from the login preferences.
 */
package com.dalvedor.module.sdk.domain.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.utils.SharePrefManager;

import java.util.Map;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The client list filter turns into the request's query: unset filters stay out, set ones go in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HouseDemandListQueryMapTest {

    @Before
    public void setUp() {
        SdkTestApp.use();
        SQLiteManager.Companion.init(RuntimeEnvironment.getApplication());
        // toQueryMap fills myPKUser from this stored login.
        SharePrefManager.Companion.getThenSaveLoginSp(sp -> {
            sp.setPKUser("u1");
            return Unit.INSTANCE;
        });
    }

    @Test
    public void unsetFiltersAreLeftOutAndSetOnesSent() {
        HouseDemandListQueryMap query = new HouseDemandListQueryMap();
        // A fresh map gives the defaults: user u1, type 1, orderBy 0, demandState -2.
        Map<String, String> params = query.toQueryMap();
        assertEquals("u1", params.get("myPKUser"));
        assertEquals("1", params.get("type"));
        assertEquals("0", params.get("orderBy"));      // an Int 0 is a real value
        assertEquals("-2", params.get("demandState")); // only -5 leaves the state out
        for (String unset : new String[]{"keyword", "customerType", "rentType", "minPrice", "maxPrice", "pKDistrict"}) {
            assertFalse(unset, params.containsKey(unset));
        }

        query.setKeyword("Li");
        query.setCustomerType(2);
        // The price is sent as a whole number: 1500.9 becomes "1500".
        query.setMinPrice(1500.9);
        // -5 is the one state value that removes demandState from the map.
        query.setDemandState(-5);
        params = query.toQueryMap();
        assertEquals("Li", params.get("keyword"));
        assertEquals("2", params.get("customerType"));
        assertEquals("1500", params.get("minPrice"));
        assertFalse(params.containsKey("maxPrice"));
        assertFalse(params.containsKey("demandState"));
    }

    @Test
    public void resetMapClearsTheFilters() {
        HouseDemandListQueryMap query = new HouseDemandListQueryMap();
        // The type is set to 0 so the later check can show that reset keeps it and does not
        // restore the default 1.
        query.setType(0);
        query.setPKDistrict("d1");
        query.setRoomCounts("2,3");
        assertFalse(query.isDefault());

        // Clears the district and the room counts, after which isDefault is true again.
        query.resetMap();
        assertTrue(query.isDefault());
        Map<String, String> params = query.toQueryMap();
        assertEquals("0", params.get("type")); // the house type is kept
        assertFalse(params.containsKey("pKDistrict"));
        assertFalse(params.containsKey("roomCounts"));
    }
}
