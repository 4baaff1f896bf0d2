package com.dalvedor.soft.android.presentation.MultipleShare;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.MultipleShare.person_emoji.views.activity.PersonEmojiActivity;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.pick;
import static start.JobHost.settle;
import static start.JobHost.tap;

/**
 * A house's share opens the multi-picture share; the company's posters and the user's own emoji are offered
 * (the first picked by itself) and a second is picked; a gallery picture added to one's emojis is uploaded and offered
 * too; the share display shows the picked two with the house's link in its text; sharing downloads them and hands them
 * to the chosen app (WeChat friends), and the agent's share is stored. 我的好友 lists the colleague, to whom the house goes
 * in the chat. Where the company shares houses as its mini program but the back end cannot give the mini program's data,
 * the share goes on as the house's link once confirmed, and the agent's share is stored once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.soft.android.presentation.MultipleShare"})
public class ShareJobTest extends JobBase {
    @Test
    public void aHousesPicturesAreSharedWithItsLink() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        tap(main.findViewById(R.id.tl_tab_house_list_outer), "二手房");
        settle(1500);
        ViewPager pages = main.findViewById(R.id.vp_house_list_outer);
        androidx.fragment.app.Fragment page = (androidx.fragment.app.Fragment) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem());
        ((RecyclerView) page.requireView().findViewById(R.id.rv_house_list)).getChildAt(0).performClick();
        Activity detail = next();
        detail.findViewById(R.id.tvTakeShare).performClick();
        settle(1000); // the sheet's rows take a tap half a second after they are made
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "多图分享");
        Activity pick = next();
        JobHost.settleUntil(20000, () -> pick.<RecyclerView>findViewById(R.id.recycler_grid_image).getAdapter().getItemCount() == 4);
        settle(1000);
        assertEquals("1", ((TextView) pick.findViewById(R.id.tv_image_count)).getText().toString());
        RecyclerView grid = pick.findViewById(R.id.recycler_grid_image);
        assertEquals(4, grid.getAdapter().getItemCount()); // two posters, the emoji, the add tile
        grid.getChildAt(2).performClick(); // the emoji
        assertEquals("2", ((TextView) pick.findViewById(R.id.tv_image_count)).getText().toString());

        // one's own emojis, from the add tile: a picture from the gallery is uploaded and added to them
        grid.getChildAt(3).performClick();
        Activity emojis = next();
        RecyclerView own = emojis.findViewById(R.id.rv_emoji_list);
        assertEquals(1, own.getAdapter().getItemCount());
        find(emojis.getWindow().getDecorView(), "添加").performClick();
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "本地照片");
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "smile.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        pick(emojis, gallery, picture);
        JobHost.settleUntil(20000, () -> own.getAdapter().getItemCount() == 2 && backEnd.list("personalEmojis").size() == 2);
        settle(1500);
        assertEquals(2, own.getAdapter().getItemCount());
        assertEquals(2, backEnd.list("personalEmojis").size());
        emojis.onBackPressed();
        shadowOf(pick).receiveResult(new Intent(pick, PersonEmojiActivity.class), shadowOf(emojis).getResultCode(), shadowOf(emojis).getResultIntent());
        settle(500);
        assertEquals(5, grid.getAdapter().getItemCount());

        pick.findViewById(R.id.btn_confirm).performClick();
        Activity display = next();
        assertEquals(2, ((RecyclerView) display.findViewById(R.id.recycler_image)).getAdapter().getItemCount());
        String text = ((TextView) display.findViewById(R.id.tvShareText)).getText().toString();
        assertTrue(text, text.startsWith("点击查看→" + backEnd.url() + "/share/house?pkHouse="));
        display.findViewById(R.id.btn_submit).performClick();
        JobHost.settleUntil(20000, () -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友") != null);
        settle(2000);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友");
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        assertEquals(ShareDisplayActivity.WEIXIN, sent.getComponent().getPackageName());
        assertEquals(2, sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertEquals(1, backEnd.list("agentShareRecords").size());

        // the house to a colleague: 我的好友 lists him, and the house goes to him in the chat
        detail.findViewById(R.id.tvTakeShare).performClick();
        settle(1000);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我的好友");
        JobHost.settleUntil(20000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity contacts = next();
        ExpandableListView friends = contacts.findViewById(R.id.lv_friends);
        friends.expandGroup(1);
        settle(300);
        int flat = -1;
        for (int i = 0; i < friends.getExpandableListAdapter().getChildrenCount(1); i++) {
            int at = friends.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, i));
            if (find(friends.getChildAt(at - friends.getFirstVisiblePosition()), "李置业") != null) flat = at;
        }
        assertTrue(flat >= 0);
        friends.performItemClick(friends.getChildAt(flat - friends.getFirstVisiblePosition()), flat, 0);
        settle(300);
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        next();
        JobHost.settleUntil(20000, () -> backEnd.find("chatMessages", "to", "e0000000-0000-0000-0000-000000000002") != null);
        assertTrue(backEnd.find("chatMessages", "to", "e0000000-0000-0000-0000-000000000002") != null);
    }
    @Test
    public void aMiniProgramShareTurnedIntoALinkIsStoredOnce() throws Exception {
        com.google.gson.JsonObject vip = backEnd.store.getAsJsonObject("vipAccount");
        vip.addProperty("weizhanXCXMode", 1); // the company shares houses as its mini program
        // whose data the back end cannot give yet
        backEnd.handle("/HouseShare/GetXCXShareData", r -> standin.server.BackEndStandIn.fail(1, "小程序未授权"));
        com.google.gson.JsonArray records = backEnd.listToSave("agentShareRecords");
        int before = records.size();
        try {
            MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
            tap(main.findViewById(R.id.tl_tab_house_list_outer), "二手房");
            settle(1500);
            ViewPager pages = main.findViewById(R.id.vp_house_list_outer);
            androidx.fragment.app.Fragment page = (androidx.fragment.app.Fragment) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem());
            ((RecyclerView) page.requireView().findViewById(R.id.rv_house_list)).getChildAt(0).performClick();
            Activity detail = next();
            detail.findViewById(R.id.tvTakeShare).performClick();
            settle(1000); // the sheet's rows take a tap half a second after they are made
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友");
            JobHost.settleUntil(20000, () -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "获取小程序数据失败") != null);
            settle(1000);
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"); // shared as the house's link instead
            settle(3000);
            assertEquals(before + 1, records.size());
        } finally {
            vip.addProperty("weizhanXCXMode", 0);
            while (records.size() > before) records.remove(records.size() - 1); // the other case counts its own share
        }
    }
}
