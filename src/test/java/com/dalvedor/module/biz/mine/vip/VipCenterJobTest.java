package com.dalvedor.module.biz.mine.vip;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.dalvedor.soft.android.presentation.mine.MineJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * The mine tab's level opens the VIP centre with the company's unpaid membership and its stored card tickets; a
 * ticket's claim by the manager, who may hand out tickets, is stored and shows the ticket; the level rules lead to the company's stored growth; a prepay plan is
 * requested from a salesman, stored as a clue; a single order is stored unpaid and opens its pay page. The tickets' page
 * lists the stored tickets; the mine tab's consultant shortcut shows the company's consultant.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class VipCenterJobTest extends JobBase {
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theCentreShowsTheUnpaidMembershipAndStoresAClaim() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        main.findViewById(R.id.iv_mine_level).performClick();
        Activity centre = next();
        JobHost.settleUntil(20000, () -> text(centre, R.id.tvVipName).equals("试用版会员"));
        assertEquals("试用版会员", text(centre, R.id.tvVipName));
        assertEquals("到期时间：2020-01-01", text(centre, R.id.tvVipEndTime));

        RecyclerView tickets = centre.findViewById(R.id.rvTicket);
        tickets.scrollToPosition(1); // the first ticket, after the course's row
        settle(300);
        View row = null;
        for (int i = 0; i < tickets.getChildCount(); i++) {
            if (find(tickets.getChildAt(i), "房源推广券") != null) row = tickets.getChildAt(i);
        }
        assertNotNull(find(row, "立即领取"));
        row.performClick();
        JobHost.settleUntil(20000, () -> find(tickets, "去查看") != null);
        assertEquals(1, backEnd.find("companyCardTickets", "CompanyCardTicketID", "101").get("Status").getAsInt());
        // the claimed ticket's 去查看: its detail, not yet used and ready to hand out
        settle(600);
        for (int i = 0; i < tickets.getChildCount(); i++) {
            if (find(tickets.getChildAt(i), "去查看") != null) row = tickets.getChildAt(i);
        }
        row.performClick();
        Activity coupon = next();
        JobHost.settleUntil(20000, () -> text(coupon, R.id.tvCouponName).equals("房源推广券"));
        assertEquals("有效期:2019.12.02至2099.12.31 ID: FY20191202101", text(coupon, R.id.tvCouponDate) + " " + text(coupon, R.id.tvCouponId));
        assertEquals("使用人:\t 未使用 分配", text(coupon, R.id.tvCouponUser) + " " + text(coupon, R.id.btnCouponSend));
        // the expired ticket's detail: its stored validity, number and source
        tickets.scrollToPosition(2);
        settle(300);
        row = tickets.findViewHolderForAdapterPosition(2).itemView;
        assertNotNull(find(row, "短信套餐券"));
        row.performClick();
        Activity expired = next();
        JobHost.settleUntil(20000, () -> text(expired, R.id.tvCouponName).equals("短信套餐券"));
        assertEquals("有效期:2019.12.02至2020.01.01 ID: DX20191202102 来源:\t 赠送", text(expired, R.id.tvCouponDate) + " " + text(expired, R.id.tvCouponId) + " " + text(expired, R.id.tvCouponSrc));

        // the level rules: the company's levels on the growth bar, the company's value where it stands, and its stored growth
        centre.findViewById(R.id.tvBarRule).performClick();
        Activity rules = next();
        settle(500);
        assertNotNull(find(rules.findViewById(R.id.vipGrowthSystemBar), "白银会员"));
        assertEquals("50", text(rules, R.id.mTvValue));
        find(rules.findViewById(R.id.titleBar), "成长明细").performClick();
        Activity growth = next();
        JobHost.settleUntil(20000, () -> ((RecyclerView) growth.findViewById(R.id.rvList)).getChildAt(0) != null);
        View record = ((RecyclerView) growth.findViewById(R.id.rvList)).getChildAt(0);
        assertEquals("开通试用版会员 2019-12-02 +50", text(record, R.id.tvTitle) + " " + text(record, R.id.tvDate) + " " + text(record, R.id.tvChange));

        // the prepay's plan: opening it is a request that a salesman calls back, no payment
        centre.findViewById(R.id.tvVipAscend).performClick();
        Activity prepay = next();
        settle(1000);
        ViewPager plans = prepay.findViewById(R.id.mViewPager);
        View plan = ((FragmentPagerAdapter) plans.getAdapter()).getItem(plans.getCurrentItem()).getView();
        assertEquals("1980", ((TextView) plan.findViewById(R.id.mTvMoney)).getText().toString());
        plan.findViewById(R.id.mBtOpen).performClick();
        JobHost.settleUntil(20000, () -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交成功，业务员会在第一时间联系您开通服务。业务员电话：400-800-5550") != null);
        settle(1000);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交成功，业务员会在第一时间联系您开通服务。业务员电话：400-800-5550"));
        assertEquals("13800000001", backEnd.list("saleClues").get(0).getAsJsonObject().get("cellPhone").getAsString());

        // my tickets: a page of the stand-in's web host that lists the company's stored tickets with their state
        centre.findViewById(R.id.llMyCard).performClick();
        String url = shadowOf((WebView) next().findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(backEnd.url() + "/mobileweb/#/Coupons?"));
        assertTrue(MineJobTest.page(url).contains("房源推广券 50元 已领取"));

        // the company's consultant, from the mine tab's shortcut that the function manager adds
        JobHost.shortcut(main, "我的顾问");
        Activity consultant = next();
        JobHost.settleUntil(20000, () -> text(consultant, R.id.tvName).equals("客服"));
        settle(1000);
        assertEquals("客服", text(consultant, R.id.tvName));
        assertEquals("400-800-5550", text(consultant, R.id.tvPhone));
        assertEquals("扫描二维码加TA微信", text(consultant, R.id.tvTips));

        // a single order (its route: this flavour's prepay has no 单独开通 tab) is stored unpaid and opens its pay page
        com.dalvedor.module.sdk.router.Launcher.Companion.enterConfirmOrderActivity();
        Activity order = next();
        order.findViewById(R.id.mTvConfirm).performClick();
        JobHost.settleUntil(20000, () -> shadowOf(order.getApplication()).peekNextStartedActivity() != null);
        com.google.gson.JsonObject stored = backEnd.list("dalvedorOrderTasks").get(0).getAsJsonObject();
        assertEquals(0, stored.get("PayStatus").getAsInt());
        assertTrue(shadowOf(order.getApplication()).peekNextStartedActivity().getDataString().contains("/DalvedorOrderTask/PayDetail/" + stored.get("PKDalvedorOrderTask").getAsString()));
    }

    @Test
    public void theLevelsShowOnAPhoneThatWritesDecimalCommas() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        Locale phone = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // the phone writes 1,3 for 1.3
        try {
            main.findViewById(R.id.iv_mine_level).performClick();
            Activity centre = next();
            JobHost.settleUntil(20000, () -> text(centre, R.id.tvVipName).equals("试用版会员"));
            settle(1500);
            centre.findViewById(R.id.tvBarRule).performClick();
            Activity rules = next();
            settle(500);
            assertEquals("50", text(rules, R.id.mTvValue));
        } finally {
            Locale.setDefault(phone);
        }
    }
}
