package com.dalvedor.module.biz.house.list.pick;

import android.app.Activity;
import android.view.View;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.row;
import static start.JobHost.settle;

/**
 * The single house pick: a chat with a colleague sends a sale house picked in the single house picker, which
 * hands the house's share back to the chat; it is sent as the house's link and shows in the chat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter"})
public class HousePickJobTest extends JobBase {
    @Test
    public void aPickedHouseGoesBackToTheChatAsItsLink() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        JobHost.runLoginService(); // the company's colleagues
        main.findViewById(R.id.rb_message).performClick();
        settle(500);
        Activity chat = JobHost.chatWith(main, "李置业");
        chat.findViewById(R.id.btn_add).performClick();
        chat.findViewById(R.id.iv_send_more_second).performClick();
        Activity pick = next();
        assertEquals(HousePickSingleListActivity.class, pick.getClass());
        // Waits up to 20 s for the house row to appear, then settles another 1500 ms so pending
        // main-thread work runs before the row is clicked.
        JobHost.settleUntil(20000, () -> row(pick.getWindow().getDecorView(), "翠苑一区") != null);
        settle(1500);
        row(pick.getWindow().getDecorView(), "翠苑一区").performClick();
        settle(300);
        // The confirmation is the latest dialog shown, and it must name the colleague the chat is
        // with before 确定 sends the pick.
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(ask, "李置业"));
        find(ask, "确定").performClick();
        JobHost.settleUntil(20000, () -> pick.isFinishing());
        settle(1500);
        assertTrue(pick.isFinishing());
        // Delivers the picker's result code and intent to the chat by hand, which is what makes
        // the chat send the house.
        shadowOf(chat).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // Matches on the whole serialised list, so a type-3 message is found wherever it sits
        // among the stored chat messages.
        JobHost.settleUntil(20000, () -> backEnd.list("chatMessages").toString().contains("\"messageType\":3"));
        settle(1500);
        JsonArray messages = backEnd.list("chatMessages");
        // The newest stored message is the last entry; its body holds the type and the share link
        // checked below.
        JsonObject link = messages.get(messages.size() - 1).getAsJsonObject().getAsJsonObject("body");
        assertEquals(3, link.get("messageType").getAsInt());
        assertTrue(link.toString(), link.toString().contains("/share/house?pkHouse=9a1e0c2b-3d4f-4a5b-8c6d-7e8f90a1b2c1"));
        assertNotNull(find(chat.getWindow().getDecorView(), "【出售】翠苑一区3室2厅1卫"));
    }
}
