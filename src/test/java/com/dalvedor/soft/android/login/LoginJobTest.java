package com.dalvedor.soft.android.login;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckedTextView;
import android.widget.EditText;

import com.dalvedor.soft.android.Presentation.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import standin.server.BackEndStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The start's first job: the app (AppLike from the manifest) opens on the login screen, and a user logs in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginJobTest {
    private static BackEndStandIn backEnd;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        backEnd = BackEndStandIn.start(0, "stubs/data/backend.json");
        System.setProperty("dalvedor.server", backEnd.url());
        System.setProperty("dalvedor.test.server", backEnd.url());
    }

    @AfterClass
    public static void stopBackEnd() {
        backEnd.stop();
    }

    private Intent logIn(String phone, String password) throws Exception {
        MainNaviActivity activity = Robolectric.buildActivity(MainNaviActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.mEtEmail)).setText(phone);
        ((EditText) activity.findViewById(R.id.mEtPassword)).setText(password);
        ((CheckedTextView) activity.findViewById(R.id.ctvAgree)).setChecked(true);
        activity.findViewById(R.id.btnLogin).performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void rightPasswordOpensTheMainFrame() throws Exception {
        Intent next = logIn("13800000001", "agent2026");
        assertEquals("com.dalvedor.soft.android.presentation.main.MainFrameActivity", next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordStaysOnTheLoginScreen() throws Exception {
        assertNull(logIn("13800000001", "agent2025"));
    }
}
