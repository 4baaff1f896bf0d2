package com.dalvedor.soft.android.login;

import android.app.Activity;
import android.widget.TextView;

import com.dalvedor.soft.android.AccountSoft.SystemSettingActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static start.JobHost.logIn;
import static start.JobHost.loginScreen;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * Log in and out: an expired account stays on the login with the app's message; a remembered password logs in by itself on the next launch; mine, settings, log out returns to the login. One test:
 * the app keeps its first Application in static state, so a second test in the same sandbox would not start afresh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class LogInAndOutJobTest extends JobBase {
    @Test
    public void anExpiredAccountStaysThereARememberedPasswordLogsInByItselfUntilTheUserLogsOut() throws Exception {
        MainNaviActivity activity = loginScreen();
        assertNull(logIn(activity, "13800000003", "left2025"));
        assertEquals("您的手机示例已经过期，如果继续使用，请联系充值！", message());
        ShadowDialog.getLatestDialog().dismiss();
        MainFrameActivity main = (MainFrameActivity) Robolectric.buildActivity(MainFrameActivity.class,
                logIn(activity, "13800000001", "agent2026")).setup().get();
        main.finish();
        // the next launch logs in by itself
        Robolectric.buildActivity(MainNaviActivity.class).setup();
        settle(2000);
        main = (MainFrameActivity) next();

        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        JobHost.touch(main.findViewById(R.id.iv_mine_setting)); // 设置 at the top of the mine tab
        Activity settings = next();
        assertEquals(SystemSettingActivity.class, settings.getClass());
        settings.findViewById(R.id.tvLogOut).performClick();
        Activity login = next();
        assertEquals(LogoutActivity.class, login.getClass());
        assertEquals("13800000001", ((TextView) login.findViewById(R.id.mEtEmail)).getText().toString());
        TextView email = login.findViewById(R.id.mEtEmail); // a tap at the account's right end, where no clear icon shows, keeps it
        JobHost.finger(email, email.getWidth() - 10, email.getHeight() / 2f, email.getWidth() - 10, email.getHeight() / 2f, 50);
        assertEquals("13800000001", email.getText().toString());
        // after a log out the next launch stays on the login
        Robolectric.buildActivity(MainNaviActivity.class).setup();
        settle(2000);
        assertNull(next());
    }

    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.md_text_message)).getText().toString();
    }
}
