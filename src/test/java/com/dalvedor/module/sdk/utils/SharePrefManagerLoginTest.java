/*
 * Checks that SharePrefManager's login record and Session agree. getThenSaveLoginSp hands a
 * callback the record to change and saves it, and the values set are read back through Session's
 * getters and loginSpValue. A second save must update Session and log the key change, and
 * remembering the password must default to on. SdkTestApp.use runs before each case.
 */
package com.dalvedor.module.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.module.sdk.setting.Session;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The login record the login screen saves is what Session and the next launch read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SharePrefManagerLoginTest {

    @Before
    public void setUp() {
        SdkTestApp.use();
    }

    @Test
    public void loginRecordIsStoredAndSessionFollowsIt() {
        // The callback returns Unit.INSTANCE, which the Kotlin function type requires when it is
        // called from Java.
        SharePrefManager.Companion.getThenSaveLoginSp(sp -> {
            sp.setPKUser("u1");
            sp.setUserPassword("pw");
            sp.setCityCode("sz");
            return Unit.INSTANCE;
        });
        // A cellphone set through Session shows up in loginSpValue, so Session writes to the same
        // record the save fills.
        Session.setCellphone("13800000000");
        assertEquals("u1", Session.getPKUser());
        assertEquals("sz", Session.getCityCode());
        assertEquals("13800000000", SharePrefManager.Companion.loginSpValue().getCellphone());
        assertEquals("pw", SharePrefManager.Companion.loginSpValue().getUserPassword());

        // a later save replaces what Session had cached and leaves the other fields
        SharePrefManager.Companion.getThenSaveLoginSp(sp -> {
            sp.setPKUser("u2");
            return Unit.INSTANCE;
        });
        assertEquals("u2", Session.getPKUser());
        assertEquals("13800000000", Session.getCellphone());
        // The city log records the changed key with its old and new value, here "u1" to "u2".
        assertTrue(SharePrefManager.Companion.getCityLog().contains("PKUser u1 -> u2"));
    }

    @Test
    public void rememberPasswordIsOnUntilTurnedOff() {
        // Defaults to true when nothing has been stored, which relies on each case starting with
        // fresh preferences.
        assertTrue(SharePrefManager.Companion.rememberLoginPwdValue());
        SharePrefManager.Companion.rememberLoginPwdValueSet(false);
        assertFalse(SharePrefManager.Companion.rememberLoginPwdValue());
    }
}
