package com.dalvedor.soft.android.login;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.dalvedor.soft.android.presentation.widget.BottomNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.logIn;
import static start.JobHost.loginScreen;

/**
 * The start's first job, through the app as it starts (AppLike from the manifest, the launcher MainNaviActivity) with
 * the back end's stand-in: the privacy consent and the introduction lead to the login screen, where a stored user logs
 * in to the main frame and its five tabs; an empty phone number and a wrong password stay on the login screen. The
 * introduction's skip shows after its delay, with a dot a page, and not on the last page.
 * ARouter instrumented: a sandbox of its own, as AppLike's start keeps its context in ARouter's static state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class LoginJobTest extends JobBase {
    @Test
    public void aStoredUserLogsInToTheMainFrameWithItsFiveTabs() throws Exception {
        MainNaviActivity activity = loginScreen();
        assertNull(logIn(activity, "", "agent2026"));
        assertEquals("请输入正确的账号", JobHost.toast());

        assertNull(logIn(activity, "13800000001", "agent2025"));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.md_text_message);
        assertTrue(message.getText().toString().contains("密码不匹配"));
        ShadowDialog.getLatestDialog().dismiss();

        Intent next = logIn(activity, "13800000001", "agent2026");
        assertEquals(MainFrameActivity.class.getName(), next.getComponent().getClassName());
        MainFrameActivity main = Robolectric.buildActivity(MainFrameActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, ((BottomNavigationBar) main.findViewById(R.id.main_bottom_navigation_bar)).getRadioButtons().size());
        assertEquals(5, ((ViewPager) main.findViewById(R.id.main_viewpager)).getAdapter().getCount());
    }

    @Test
    public void aPhoneThatWritesDecimalsWithACommaLogsIn() throws Exception {
        java.util.Locale before = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY); // 3.5 is written 3,5
        try {
            Intent next = logIn(loginScreen(), "13800000001", "agent2026");
            assertEquals(MainFrameActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            java.util.Locale.setDefault(before);
        }
    }

    @Test
    public void theIntroductionsSkipComesAfterItsDelayAndLeavesTheLastPageWithItsDots() throws Exception {
        com.dalvedor.soft.android.Utility.SharedPrefManager.mContext = RuntimeEnvironment.getApplication();
        MainNaviActivity activity = Robolectric.buildActivity(MainNaviActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.mCbAgree).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        View skip = activity.findViewById(R.id.btn_splash_skip);
        assertEquals(View.GONE, skip.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, skip.getVisibility());
        ViewPager pages = activity.findViewById(R.id.splash_view_pager);
        assertEquals(pages.getAdapter().getCount(), ((ViewGroup) activity.findViewById(R.id.splash_point_layout)).getChildCount());
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
        assertEquals(View.GONE, skip.getVisibility());
    }
}
