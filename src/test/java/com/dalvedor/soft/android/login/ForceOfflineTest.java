/*
 * Logs the stored account in to the main frame, then logs the same account in again over a raw
 * HTTP POST that names a different deviceID. It then checks that the next client-state poll shows
 * a dialog mentioning 其他设备, and that the dialog's positive button opens LogoutActivity. The second
 * login is confirmed with a 200 before the looper clock is moved on an hour, so the hourly poll
 * fires only after the other device's login has been accepted.
 */
package com.dalvedor.soft.android.login;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.dalvedor.module_common.utils.EncodeUtils;
import com.dalvedor.soft.android.Presentation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.mainFrame;
import static start.JobHost.next;
import static start.JobHost.settle;

/** The forced offline: once the same account logs in on another device, the client-state poll sends this one to the re-login. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class ForceOfflineTest extends JobBase {
    @Test
    public void aLoginOnAnotherDeviceSendsThisOneToTheReLogin() throws Exception {
        mainFrame("13800000001", "agent2026");
        // The second login goes straight to the back end's login endpoint and not through the app,
        // so this device's own session in the app is left as it was.
        HttpURLConnection other = (HttpURLConnection) new URL(backEnd.url() + "/PCLogin/GetLoginInfo").openConnection();
        other.setDoOutput(true);
        other.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = other.getOutputStream()) {
            // The password is encoded with the same EncodeUtils routine the app uses, so the body
            // matches what the app itself sends; only the deviceID names a different device.
            out.write(("{\"email\":\"13800000001\",\"password\":\"" + EncodeUtils.INSTANCE.encodeLoginPassword("agent2026")
                    + "\",\"appID\":\"5\",\"deviceID\":\"another-phone\",\"pushToken\":\"\",\"loginSyncTime\":0}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and waits for the reply; the 200 makes sure the other
        // login went through before the poll is triggered.
        assertEquals(200, other.getResponseCode());

        // the main frame asks for the client state every hour
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        // The settle after idling the hour lets the poll's reply become the dialog before
        // getLatestDialog reads it.
        settle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.md_text_message)).getText().toString().contains("其他设备"));
        dialog.findViewById(R.id.md_button_positive).performClick();
        // next() must return the LogoutActivity that the positive button started.
        assertEquals(LogoutActivity.class, next().getClass());
    }
}
