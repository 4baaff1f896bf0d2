/*
 * Opens the app database through SQLiteManager under Robolectric and checks its helpers.
 * insertOrReplace writes user rows by key, and queryRaw and queryRawOne read them back. Last sync
 * times are keyed by the logged-in PKUser, table and optional object, so setUp must reset
 * preferences first.
 */
package com.dalvedor.module.sdk.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.module.sdk.utils.SharePrefManager;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** SQLiteManager opens the app database and its helpers write and read the greenDAO tables. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SQLiteManagerTest {

    @Before
    public void setUp() {
        // Clears shared preferences and the session before the database opens, so no PKUser or
        // sync time from another test remains.
        SdkTestApp.use();
        SQLiteManager.Companion.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void userRowRoundTrips() {
        UserModelEntity user = new UserModelEntity();
        user.pkUser = "u1";
        user.userName = "Ann";
        user.cellphone = "13800000000";
        user.enabled = true;
        user.status = 2;
        SQLiteManager.insertOrReplace(user);
        user.userName = "Ann B";
        // The second call has the same PKUser, so it replaces the row instead of adding one.
        SQLiteManager.insertOrReplace(user);

        // An empty where clause reads every row; one row shows the replace.
        assertEquals(1, SQLiteManager.queryRaw(UserModelEntity.class, "").size());
        UserModelEntity back = SQLiteManager.queryRawOne(UserModelEntity.class, "where PKUser='u1'");
        assertEquals("Ann B", back.userName);
        assertEquals("13800000000", back.cellphone);
        assertEquals(true, back.enabled);
        assertEquals(2, back.status);
        // A key with no row gives null, not an exception.
        assertNull(SQLiteManager.queryRawOne(UserModelEntity.class, "where PKUser='u2'"));
    }

    @Test
    public void lastSyncTimeIsKeptPerUserAndObject() {
        // The sync time is stored under the logged-in user, so a PKUser must be set first.
        SharePrefManager.Companion.getThenSaveLoginSp(sp -> {
            sp.setPKUser("u1");
            return Unit.INSTANCE;
        });
        // A table never saved reads as "0".
        assertEquals("0", SQLiteManager.getTableLastSyncTime("Houses"));
        SQLiteManager.saveTableLastSyncTime("Houses", "1700000000");
        SQLiteManager.saveTableLastSyncTime("Houses", "1600000000"); // replaces, even if older
        // The object argument makes a separate entry, so it does not touch the table-only time.
        SQLiteManager.saveTableLastSyncTime("Houses", "1700000500", "obj");
        assertEquals("1600000000", SQLiteManager.getTableLastSyncTime("Houses"));
        assertEquals("1700000500", SQLiteManager.getTableLastSyncTime("Houses", "obj"));
        SharePrefManager.Companion.getThenSaveLoginSp(sp -> {
            sp.setPKUser("u2");
            return Unit.INSTANCE;
        });
        // Under another user the same table reads "0" again.
        assertEquals("0", SQLiteManager.getTableLastSyncTime("Houses"));
    }
}
