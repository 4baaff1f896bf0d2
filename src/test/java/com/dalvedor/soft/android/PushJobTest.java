package com.dalvedor.soft.android;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalvedor.module.biz.message.chat.ChatClient;
import com.dalvedor.module.biz.message.microChat.MicroChatClientActivity;
import com.dalvedor.soft.android.Application.DalvedorHmsMessageService;
import com.dalvedor.soft.android.Attendance.attendance_3.main.view.activity.AttendanceMainActivity;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.AttendanceRulesActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Service.VIVOPushMessageReceiver;
import com.dalvedor.soft.android.chat.view.activity.ChatActivity;
import com.dalvedor.soft.android.housedetail.IndiHouseDetailViewActivity;
import com.dalvedor.soft.android.presentation.HuaWeiMessageActivity;
import com.dalvedor.soft.android.presentation.OPPOPushMessageActivity;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.dalvedor.soft.android.login.MainNaviActivity;
import com.vivo.push.model.UPSNotificationMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import standin.server.ChatServerStandIn;
import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.next;

/**
 * The HMS service's token goes with the login to the back end; a push tapped before the app runs waits for
 * the login and then opens its screen (Huawei: the micro clients); tapped while logged in, a vivo push opens the
 * attendance rules and an OPPO push the attendance, or an individual house's detail, and a message push the main frame's 消息, its tab lit; a push of the company's group chat opens that chat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.message.microChat"})
public class PushJobTest extends JobBase {
    @Test
    public void eachVendorsTappedPushOpensTheScreenThatItNames() throws Exception {
        new DalvedorHmsMessageService().onNewToken("hms-token-1");
        Robolectric.buildActivity(HuaWeiMessageActivity.class, new Intent().putExtra("extraData", "{\"code\":10001}")).setup();
        assertEquals(MainNaviActivity.class.getName(), // the push starts the app, which waits for the login
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        assertEquals("HUAWEI-hms-token-1", backEnd.find("users", "email", "13800000001").get("loginPushToken").getAsString());
        Activity clients = next();
        assertEquals(MicroChatClientActivity.class, clients.getClass());
        assertEquals("2", ((TextView) clients.findViewById(R.id.tvTotalCount)).getText().toString());

        UPSNotificationMessage message = new UPSNotificationMessage();
        message.setSkipContent("{\"code\":300,\"subCode\":1}");
        new VIVOPushMessageReceiver().onNotificationMessageClicked(RuntimeEnvironment.getApplication(), message);
        assertEquals(AttendanceRulesActivity.class, next().getClass());

        Robolectric.buildActivity(OPPOPushMessageActivity.class,
                new Intent().putExtra("code", "303").putExtra("subCode", "1").putExtra("date", "2026-12-01")).setup();
        assertEquals(AttendanceMainActivity.class, next().getClass());

        Robolectric.buildActivity(OPPOPushMessageActivity.class, // an individual house's push: its stored detail, in 万
                new Intent().putExtra("code", "1").putExtra("pkHouse", "1a000000-0000-0000-0000-000000000001")).setup();
        JobHost.settleUntil(20000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity house = next(); // its detail, without 网络故障
        assertEquals(IndiHouseDetailViewActivity.class, house.getClass());
        JobHost.settleUntil(20000, () -> "S1001".equals(((TextView) house.findViewById(R.id.tvHouseNumber)).getText().toString()));
        assertEquals("320万", ((TextView) house.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("共2张", ((TextView) house.findViewById(R.id.tvImage)).getText().toString()); // its pictures, as from the list
        house.findViewById(R.id.tvImage).performClick(); // they show no 标题图 or 保密 that nothing set
        android.view.ViewGroup grid = next().findViewById(R.id.recyclerImage);
        JobHost.settleUntil(5000, () -> grid.getChildCount() > 0);
        assertEquals(android.view.View.GONE, grid.getChildAt(0).findViewById(R.id.img_title).getVisibility());
        assertEquals(android.view.View.GONE, grid.getChildAt(0).findViewById(R.id.ivDisplayInWebsite).getVisibility());

        Robolectric.buildActivity(OPPOPushMessageActivity.class, new Intent().putExtra("code", "150")).setup(); // a message push
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent", // the single-task main frame takes it: 消息, shown and lit
                ReflectionHelpers.ClassParameter.from(Intent.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        assertEquals(2, main.mainViewPager.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_message)).isChecked());
        assertFalse(((RadioButton) main.findViewById(R.id.rb_house)).isChecked());

        message = new UPSNotificationMessage(); // a push of the company's group chat opens that chat
        message.setSkipContent("{\"code\":113}");
        new VIVOPushMessageReceiver().onNotificationMessageClicked(RuntimeEnvironment.getApplication(), message);
        assertEquals(ChatActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theChatOpensOnceTheServerTakesAHandshakeThatItRefusedFirst() throws Exception {
        JobHost.mainFrame("13800000001", "agent2026");
        ChatClient.instance().stop(RuntimeEnvironment.getApplication()); // the chat starts again while its server is down
        JobHost.settleUntil(20000, () -> !ChatClient.instance().isConnected());
        ChatServerStandIn.refuse = 1;
        try {
            ChatClient.instance().start(RuntimeEnvironment.getApplication());
            JobHost.settleUntil(20000, () -> ChatClient.instance().isConnected());
            assertEquals(0, ChatServerStandIn.refuse); // it refused the first handshake
            assertTrue(ChatClient.instance().isConnected()); // and took the next one
        } finally {
            ChatServerStandIn.refuse = 0;
        }
    }
}
