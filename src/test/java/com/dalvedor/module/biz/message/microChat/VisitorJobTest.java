package com.dalvedor.module.biz.message.microChat;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvedor.module.biz.house.list.pick.HousePickMultipleListActivity;
import com.dalvedor.module.biz.message.R;
import com.dalvedor.module.biz.message.announcement.AnnouncementJobTest;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import start.JobHost;
import start.JobBase;

import static com.dalvedor.module.biz.message.announcement.AnnouncementJobTest.clickRow;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the messages tab: the micro clients count the user's micro-site visitors from the stored visits, the
 * visitor list shows them and opens a visitor's detail, and a visitor of the user's opens its detail from the dynamics
 * (one of the day's free looks) and becomes his chat friend, with his footprints (the nth look at each house) and his
 * analysis (prices in 万); the chat clients tab opens a stored visitor's
 * conversation, whose chats count her message; sharing to get guests offers the house shares, and the multi-picture
 * share picks from the stored houses; a visitor is linked from his conversation to a stored client, picked on the page of the pick screen's
 * underlined tab, and one turned into a new client is stored linked to him; the visitors' notices are turned off in the message settings.
 * A sandbox of its own (instrumentedPackages), as the app keeps its first start in static state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.message.microChat"})
public class VisitorJobTest extends JobBase {
    @Test
    public void theMicroClientsCountTheVisitorsAndOneOpensItsDetail() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        main.findViewById(com.dalvedor.soft.android.Presentation.R.id.rb_message).performClick();
        JobHost.settle(300);
        clickRow(main.findViewById(com.dalvedor.soft.android.Presentation.R.id.xrv_messages), "微客户");
        Activity clients = JobHost.next();
        JobHost.settleUntil(20000, () -> "2".contentEquals(((TextView) clients.findViewById(R.id.tvTotalCount)).getText()));
        assertEquals("2", ((TextView) clients.findViewById(R.id.tvTotalCount)).getText().toString());
        assertEquals("2", ((TextView) clients.findViewById(R.id.tvSevenDaysCount)).getText().toString());
        // each visit is a dynamic, the anonymous visitor's too (shown by default)
        assertEquals(4, ((BaseQuickAdapter<?, ?>) ((RecyclerView) clients.findViewById(R.id.chat_custom_dyna_list)).getAdapter()).getData().size());

        RecyclerView dynamics = clients.findViewById(R.id.chat_custom_dyna_list);
        dynamics.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        dynamics.layout(0, 0, 480, 4000);
        JsonObject again = backEnd.list("wzVisits").get(0).getAsJsonObject().deepCopy(); // 晴天 sees S0001 again on the micro-site
        again.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        backEnd.list("wzVisits").add(again);
        dynamics.getChildAt(0).findViewById(R.id.look_more).performClick(); // the newest visit: 晴天's
        JobHost.settle(500);
        Activity detail = JobHost.next();
        assertEquals("晴天", ((TextView) detail.findViewById(R.id.visitors_cname)).getText().toString());
        // his footprints count his looks at each house: the second at S0001, then the first
        RecyclerView footprints = detail.findViewById(R.id.visitor_record_list);
        JobHost.settleUntil(20000, () -> footprints.getAdapter() != null && footprints.getAdapter().getItemCount() >= 2);
        footprints.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        footprints.layout(0, 0, 480, 4000);
        assertEquals("第2次看此房源", ((TextView) footprints.getChildAt(0).findViewById(R.id.brow_num)).getText().toString());
        assertEquals("第1次看此房源", ((TextView) footprints.getChildAt(1).findViewById(R.id.brow_num)).getText().toString());
        // his analysis gives the prices of the houses seen in 万
        ((TabLayout) detail.findViewById(R.id.tlVisitorDetail)).getTabAt(1).select();
        View prices = detail.findViewById(R.id.pcPrice);
        JobHost.settleUntil(20000, () -> texts(prices).contains("万"));
        assertTrue(texts(prices), texts(prices).contains("300-400万"));
        assertNotNull(backEnd.find("wzVisitorViews", "pkDalvedorUser", "f2000000-0000-0000-0000-000000000001"));
        assertNotNull(backEnd.find("dalvedorUserFriends", "PKUserFriend", "f2000000-0000-0000-0000-000000000001")); // now a chat friend

        detail.finish();
        // the chat clients tab lists the stored visitor's conversation, which opens with its messages
        clients.findViewById(R.id.chat_customer).performClick();
        clickRow(clients.findViewById(R.id.rv_micro_chat_client), "小鹿");
        JobHost.settleUntil(20000, () -> org.robolectric.Shadows.shadowOf(clients.getApplication()).peekNextStartedActivity() != null);
        JobHost.settle(1000);
        Activity chat = JobHost.next();
        JobHost.settleUntil(20000, () -> JobHost.find(chat.getWindow().getDecorView(), "这套房还能看吗？") != null);
        assertNotNull(JobHost.find(chat.getWindow().getDecorView(), "这套房还能看吗？"));
        TextView visitorInfo = chat.findViewById(com.dalvedor.soft.android.Presentation.R.id.mTvVisitorInfo); // her message counts as a chat
        JobHost.settleUntil(20000, () -> visitorInfo.length() > 0);
        assertEquals("房源1次，微聊1次", visitorInfo.getText().toString());
        chat.finish();
        clients.findViewById(R.id.share_got_customer).performClick();
        Activity share = JobHost.next();
        assertNotNull(JobHost.find(share.getWindow().getDecorView(), "分享获客")); // its title over the entries
        clickRow(share.findViewById(R.id.rv_share_guest), "多图分享");
        assertEquals("一次分享多张房源图片分享给客户", ((TextView) share.findViewById(R.id.share_guest_fun_remark)).getText().toString());
        share.findViewById(R.id.sg_submit).performClick();
        JobHost.settleUntil(20000, () -> org.robolectric.Shadows.shadowOf(clients.getApplication()).peekNextStartedActivity() != null);
        JobHost.settle(1000);
        Activity pick = JobHost.next();
        assertEquals(HousePickMultipleListActivity.class, pick.getClass());
        assertTrue(AnnouncementJobTest.shows(pick.getWindow().getDecorView(), "翠苑一区"));

        clients.findViewById(R.id.clVisitorDynamic).performClick();
        JobHost.settle(500);
        Activity visitors = JobHost.next();
        assertEquals(MicroClientVisitorsListActivity.class, visitors.getClass());
        clickRow(visitors.findViewById(R.id.visitor_list), "晴天");
        JobHost.settle(500);
        assertEquals(MicroClientVisitorsDetailActivity.class, JobHost.next().getClass());
        // 小鹿, grabbed in the list, is turned from his conversation into a new rent client, filled in with the rent he looked at
        clickRow(visitors.findViewById(R.id.visitor_list), "小鹿");
        AnnouncementJobTest.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即抢客");
        JobHost.settle(1000);
        clickRow(clients.findViewById(R.id.rv_micro_chat_client), "小鹿");
        JobHost.settleUntil(20000, () -> org.robolectric.Shadows.shadowOf(clients.getApplication()).peekNextStartedActivity() != null);
        JobHost.settle(1000);
        androidx.fragment.app.FragmentActivity turned = (androidx.fragment.app.FragmentActivity) JobHost.next();
        // linked to a stored client: the pick screen shows the page of its underlined tab (二手房), whose 孙女士 binds in the dialog
        AnnouncementJobTest.click(turned.getWindow().getDecorView(), "转为客源");
        JobHost.settle(1000);
        AnnouncementJobTest.click(((androidx.fragment.app.DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("聊天界面")).requireView(), "关联已有客源");
        JobHost.settleUntil(20000, () -> org.robolectric.Shadows.shadowOf(clients.getApplication()).peekNextStartedActivity() != null);
        androidx.fragment.app.FragmentActivity demands = (androidx.fragment.app.FragmentActivity) JobHost.next();
        androidx.viewpager.widget.ViewPager pages = demands.findViewById(R.id.vp_demand_list_outer);
        assertEquals(((com.dalvedor.android.ui.widget.tab.TabLayout) demands.findViewById(R.id.tl_tab_demand_list_outer)).getCurrentIndex(), pages.getCurrentItem());
        View page = ((androidx.fragment.app.Fragment) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem())).requireView();
        JobHost.settleUntil(20000, () -> JobHost.row(page, "孙女士") != null);
        JobHost.row(page, "孙女士").performClick();
        JobHost.settle(1000);
        demands = (androidx.fragment.app.FragmentActivity) ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(demands), "controller")).recreate().get(); // the phone turns while the dialog shows
        JobHost.settle(1000);
        assertNull(demands.getSupportFragmentManager().findFragmentByTag("bindDialogFragment")); // closed, not left with a 关联 that links no one
        ViewPager turnedPages = demands.findViewById(R.id.vp_demand_list_outer);
        View turnedPage = ((androidx.fragment.app.Fragment) turnedPages.getAdapter().instantiateItem(turnedPages, turnedPages.getCurrentItem())).requireView();
        JobHost.settleUntil(20000, () -> JobHost.row(turnedPage, "孙女士") != null);
        JobHost.row(turnedPage, "孙女士").performClick();
        JobHost.settle(1000);
        View bind = ((androidx.fragment.app.DialogFragment) demands.getSupportFragmentManager().findFragmentByTag("bindDialogFragment")).requireView();
        assertTrue(((TextView) bind.findViewById(R.id.bind_visitor_title)).length() > 0);
        assertEquals("关联", ((TextView) bind.findViewById(R.id.tv_make_connect)).getText().toString());
        bind.findViewById(R.id.tv_make_connect).performClick();
        JobHost.settleUntil(20000, () -> "关联成功".equals(JobHost.toast()));
        assertEquals(1, backEnd.find("demands", "customerName", "孙女士").get("isRelevantVisitor").getAsInt());

        // the link undone at the back end, his conversation opened again turns him into a new client
        backEnd.find("demands", "customerName", "孙女士").remove("pkDalvedorUser");
        turned.finish();
        clickRow(clients.findViewById(R.id.rv_micro_chat_client), "小鹿");
        JobHost.settleUntil(20000, () -> org.robolectric.Shadows.shadowOf(clients.getApplication()).peekNextStartedActivity() != null);
        JobHost.settle(1000);
        turned = (androidx.fragment.app.FragmentActivity) JobHost.next();
        AnnouncementJobTest.click(turned.getWindow().getDecorView(), "转为客源");
        JobHost.settle(1000);
        AnnouncementJobTest.click(((androidx.fragment.app.DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("聊天界面")).requireView(), "转为新客源");
        JobHost.settle(500);
        AnnouncementJobTest.click(((androidx.fragment.app.DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("聊天界面")).requireView(), "租赁");
        JobHost.settleUntil(20000, () -> org.robolectric.Shadows.shadowOf(clients.getApplication()).peekNextStartedActivity() != null);
        Activity form = JobHost.next();
        assertEquals("小鹿 3000-4000", ((TextView) form.findViewById(com.dalvedor.module.biz.demand.R.id.mEtName)).getText() + " "
                + ((TextView) form.findViewById(com.dalvedor.module.biz.demand.R.id.mEtMinTotalPrice)).getText() + "-" + ((TextView) form.findViewById(com.dalvedor.module.biz.demand.R.id.mEtMaxTotalPrice)).getText());
        ((TextView) form.findViewById(com.dalvedor.module.biz.demand.R.id.mEtPhone1)).setText("13912345678"); // saved, the client is linked to 小鹿
        JobHost.tap(form.getWindow().getDecorView(), "保存");
        JobHost.settleUntil(20000, () -> backEnd.find("demands", "customerName", "小鹿") != null);
        assertEquals(1, backEnd.find("demands", "customerName", "小鹿").get("isRelevantVisitor").getAsInt());
        // the visitors' notices are turned off in the message settings, after the app's confirmation
        main.findViewById(com.dalvedor.soft.android.Presentation.R.id.rb_mine).performClick();
        main.findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_mine_setting).performClick();
        JobHost.next().findViewById(com.dalvedor.soft.android.Presentation.R.id.tvMessage).performClick();
        JobHost.settle(300);
        Activity notices = JobHost.next();
        notices.findViewById(R.id.switch_button).performClick();
        AnnouncementJobTest.click(org.robolectric.Shadows.shadowOf(notices.getApplication()).getLatestPopupWindow().getContentView(), "确认关闭");
        assertEquals(0, backEnd.find("users", "pkUser", "e0000000-0000-0000-0000-000000000001").get("visitMessagePush").getAsInt());
    }

    /** All the texts under the view, joined. */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts.append(texts(((ViewGroup) view).getChildAt(i))).append(' ');
        return texts.toString();
    }
}
