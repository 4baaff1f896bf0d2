/*
 * Drives the login screen into its captcha and then its lock. Three logins with wrong passwords
 * come first, then a fourth with the right password that still returns no intent and leaves the
 * captcha dialog up. Three slides released at the slider's start each miss, after which the latest
 * dialog says 登录受限. Even a correct login afterwards gets that same message. message reads the text
 * of whichever dialog was shown last.
 */
package com.dalvedor.soft.android.login;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalvedor.soft.android.Presentation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.logIn;
import static start.JobHost.loginScreen;

/** The login's captcha: the fourth login in a row asks for it; a slide that misses the hole three times locks the login. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class LoginCaptchaTest extends JobBase {
    @Test
    public void threeMissedSlidesLockTheLogin() throws Exception {
        MainNaviActivity activity = loginScreen();
        // The three passwords end in 0, 1 and 2, none of them the right one, so each attempt stays
        // on the login and logIn returns null.
        for (int i = 0; i < 3; i++) assertNull(logIn(activity, "13800000001", "agent202" + i));
        // The right password still returns null here, because this fourth attempt in a row is held
        // for the captcha dialog read next.
        assertNull(logIn(activity, "13800000001", "agent2026"));
        Dialog captcha = ShadowDialog.getLatestDialog();
        // Each slide ends at x 0, never near the hole, so all three count as misses.
        for (int i = 0; i < 3; i++) slideToStart(captcha.findViewById(R.id.sb_drag));
        assertTrue(message().contains("登录受限"));
        ShadowDialog.getLatestDialog().dismiss();
        // After the lock message is dismissed, a correct login still returns null with the same
        // message, so the lock outlasts the captcha dialog.
        assertNull(logIn(activity, "13800000001", "agent2026"));
        assertTrue(message().contains("登录受限"));
    }

    private static String message() {
        // Casts without a null check, so it throws if the latest dialog has no md_text_message
        // view.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.md_text_message)).getText().toString();
    }

    /** A finger puts the slider down at its start and lifts it there. */
    private static void slideToStart(SeekBar bar) {
        // Both events share the down time now; the up event is stamped 100 ms later, giving a
        // short press and release at the same point.
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 0, bar.getHeight() / 2f, 0));
        // Idling the main looper runs whatever the release posted before the next slide starts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
