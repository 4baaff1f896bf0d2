/*
 * Checks where Constants.initEnv points Session and the Constants server fields, from the
 * dalvedor.server and dalvedor.test.server system properties and the env switch. Each test sets
 * properties and the switch before calling initEnv. tearDown clears both properties and reruns
 * initEnv with the switch on, so no test leaves its addresses behind.
 */
package com.dalvedor.module.sdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvedor.module.sdk.setting.Session;

import org.junit.After;
import org.junit.Test;

/** initEnv puts every server on the address the environment's setting names. */
public class ConstantsTest {

    /**
     * Constants holds static state across tests, so it is rebuilt here from the no-property
     * defaults.
     */
    @After
    public void tearDown() {
        System.clearProperty("dalvedor.server");
        System.clearProperty("dalvedor.test.server");
        Constants.INSTANCE.setEnvSwitch(true);
        Constants.initEnv();
    }

    @Test
    public void liveServersComeFromTheLiveSetting() {
        System.setProperty("dalvedor.server", "http://localhost:8080/");
        Constants.INSTANCE.setEnvSwitch(true);
        Constants.initEnv();
        assertFalse(Constants.isTestEnv());
        assertEquals("http://localhost:8080", Session.SyncServer);
        assertEquals("http://localhost:8080", Session.ClientServer);
        assertEquals("http://localhost:8080/", Constants.FILE_SERVER);
        assertEquals("http://localhost:8080", Constants.CMS_SERVER);
        assertEquals("http://localhost:8080/", Constants.WEB_API_SERVER);
    }

    @Test
    public void testServersComeFromTheTestSetting() {
        // The live setting is also set, to show it is ignored when the switch is off.
        System.setProperty("dalvedor.server", "http://localhost:8080");
        System.setProperty("dalvedor.test.server", "http://localhost:9090");
        // The switch set to false selects the test setting, which isTestEnv then reports.
        Constants.INSTANCE.setEnvSwitch(false);
        Constants.initEnv();
        assertTrue(Constants.isTestEnv());
        assertEquals("http://localhost:9090", Session.SyncServer);
        assertEquals("http://localhost:9090/", Constants.VSHOW_SERVER);
        assertEquals("http://localhost:9090", Constants.IM_SERVER);
    }

    @Test
    public void withoutASettingEachServerHasItsOwnHost() {
        Constants.INSTANCE.setEnvSwitch(true);
        Constants.initEnv();
        assertEquals("https://apimo.dalvedor.com", Session.SyncServer);
        assertEquals("https://file.service.example/", Constants.FILE_SERVER);
        Constants.INSTANCE.setEnvSwitch(false);
        Constants.initEnv();
        assertEquals("https://test-file.service.example/", Constants.FILE_SERVER);
    }
}
