package com.dalvedor.soft.android.presentation.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.HuaWeiMessageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.mainFrame;
import static start.JobHost.settle;

/**
 * The main frame: the messages tab's badge shows the unread mail that the client-state poll counts, its five tabs switch, the floating action bar's entry on the clients tab asks for the new
 * client's screen, and a tapped push opens the tab that its choose extra names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class MainFrameJobTest extends JobBase {
    @Test
    public void theTabsSwitchTheFloatingBarOpensItsEntriesAndAPushChoosesItsTab() throws Exception {
        MainFrameActivity main = mainFrame("13800000001", "agent2026");
        // the messages tab's badge counts the unread mail that the client-state poll counts in the store, hourly
        TextView badge = (TextView) ((ViewGroup) main.findViewById(R.id.message_badge).getParent()).getChildAt(1);
        assertEquals("1", badge.getText().toString());
        JsonObject mail = backEnd.list("oaMessages").get(0).getAsJsonObject().deepCopy();
        mail.addProperty("oaMessageUserID", 2);
        mail.addProperty("time", "2026-12-15 08:00:00");
        backEnd.list("oaMessages").add(mail);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        settle(1000);
        assertEquals("2", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        // it is measured and drawn at its anchor's corner, not squeezed to nothing by the anchor's size
        assertTrue(badge.isShown() && badge.getMeasuredWidth() > 0 && badge.getMeasuredHeight() > 0);

        ViewPager pager = main.findViewById(R.id.main_viewpager);
        int[] tabs = {R.id.rb_house, R.id.rb_demand, R.id.rb_message, R.id.rb_find, R.id.rb_mine};
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            assertEquals(i, pager.getCurrentItem());
        }

        main.findViewById(R.id.rb_demand).performClick();
        settle(500);
        ViewGroup bar = main.findViewById(R.id.main_floating_action_bar);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        settle(500);
        assertEquals(View.VISIBLE, bar.getChildAt(0).getVisibility()); // the bar opens: its entries show
        bar.getChildAt(0).performClick();
        assertEquals("com.dalvedor.module.biz.demand.edit.DemandEditActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // a tapped push about a message: the push service's screen hands it to the push router
        Intent push = new Intent(RuntimeEnvironment.getApplication(), HuaWeiMessageActivity.class).putExtra("extraData", "{\"code\":2}");
        Robolectric.buildActivity(HuaWeiMessageActivity.class, push).setup();
        Intent toMain = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainFrameActivity.class.getName(), toMain.getComponent().getClassName());
        // the main frame runs once in its task: it takes the new intent
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(toMain.getComponent(), 0).launchMode);
        main.onNewIntent(toMain);
        assertEquals(2, pager.getCurrentItem());
        // 我的 → 分享获客 (after the posters' package is fetched and checked) → 立即制作: the house list, its tab lit
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        JobHost.row(main.getWindow().getDecorView(), "分享获客").performClick();
        settle(2000);
        JobHost.next().findViewById(R.id.sg_submit).performClick();
        main.onNewIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_house)).isChecked());
    }
}
