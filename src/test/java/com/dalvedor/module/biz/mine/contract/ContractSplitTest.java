package com.dalvedor.module.biz.mine.contract;

import android.app.Activity;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * A contract's commission split from its achievement tab: a split of the agent's key share whose ratio goes beyond the
 * whole is refused with the app's message, and nothing is stored; a share within it, its amount that share of the
 * contract's achievement, is stored, and the tab, loaded again, lists it waiting for its approval; a one-click split
 * replaces it by one for each of the deal's related staff.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (see ApprovalJobTest).
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.mine.contract"})
public class ContractSplitTest extends JobBase {
    @Test
    public void aSplitBeyondTheWholeIsRefused() throws Exception {
        Activity detail = JobHost.contract("文三新村  31501", "业绩");
        detail.findViewById(R.id.tvSetting).performClick();
        settle(1500);
        for (View v : detail.getWindow().getDecorView().getTouchables()) {
            if (v.getId() == R.id.tvOperateHand && v.isShown()) v.performClick();
        }
        Activity split = next();
        settle(2000);
        for (String label : new String[] {"分成类型", "业绩归属", "分成方式", "分成比例"}) { // the form's words
            assertNotNull(label, find(split.getWindow().getDecorView(), label));
        }

        split.findViewById(R.id.choose_split_type).performClick();
        settle(1500);
        View sheet = window("分成类型");
        JobHost.touch(find(sheet, "客源")); // a finger on the sheet: the client side's roles
        assertNotNull(find(sheet, "首看人"));
        JobHost.touch(find(sheet, "房源"));
        JobHost.touch(find(sheet, "钥匙人"));
        JobHost.touch(sheet.findViewById(R.id.tvConfirm));
        settle(500);
        assertEquals("房源-钥匙人", split.<TextView>findViewById(R.id.choose_split_type).getText().toString());

        split.findViewById(R.id.choose_achieve_from).performClick();
        Activity staff = next();
        JobHost.settleUntil(20000, () -> JobHost.row(staff.findViewById(R.id.rvChoose), "王经理") != null);
        settle(2000);
        JobHost.row(staff.findViewById(R.id.rvChoose), "王经理").performClick();
        staff.findViewById(R.id.tvSure).performClick();
        settle(1000);
        assertEquals("王经理", split.<TextView>findViewById(R.id.choose_achieve_from).getText().toString());
        assertEquals("王经理", split.<TextView>findViewById(R.id.choose_split_store_belong).getText().toString()); // his store's manager
        split.findViewById(R.id.choose_split_store_belong).performClick(); // another store head picked on the sheet
        settle(1500);
        View heads = window("店长/门店负责人");
        JobHost.touch(find(heads, "李置业"));
        JobHost.touch(heads.findViewById(R.id.tvConfirm));
        settle(500);
        assertEquals("李置业", split.<TextView>findViewById(R.id.choose_split_store_belong).getText().toString());

        split.findViewById(R.id.choose_split_way).performClick();
        Activity way = next();
        JobHost.settleUntil(20000, () -> JobHost.row(way.findViewById(R.id.contract_condition_recy), "按比例") != null);
        settle(1000);
        JobHost.row(way.findViewById(R.id.contract_condition_recy), "按比例").performClick();
        settle(500);
        shadowOf(split).receiveResult(shadowOf(split).getNextStartedActivityForResult().intent, shadowOf(way).getResultCode(), shadowOf(way).getResultIntent());
        settle(500);
        assertEquals("按比例", split.<TextView>findViewById(R.id.choose_split_way).getText().toString());

        split.<EditText>findViewById(R.id.choose_split_point).setText("120");
        split.findViewById(R.id.tvSave).performClick();
        settle(1000);
        assertEquals("请填写有效的分成金额！", JobHost.toast());
        assertFalse(split.isFinishing());
        assertFalse(backEnd.find("contracts", "PKDealContract", "a1000000-0000-0000-0000-000000000001").has("AchievementShareRatioRecords"));

        JobHost.touch(split.findViewById(R.id.choose_split_point));
        split.<EditText>findViewById(R.id.choose_split_point).setText("30");
        JobHost.touch(split.findViewById(R.id.choose_split_money)); // leaving the percent: its amount, 30 % of the 应收业绩 (30000)
        assertEquals("9000.0", split.<EditText>findViewById(R.id.choose_split_money).getText().toString());
        split.findViewById(R.id.tvSave).performClick();
        settle(500);
        find(window("当前业绩有归属人没有选择，确定要保存吗？"), "是").performClick();
        JobHost.settleUntil(20000, () -> {
            try {
                return window("添加成功！") != null;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        settle(2000);
        find(window("添加成功！"), "确定").performClick();
        JobHost.settleUntil(20000, () -> backEnd.find("contracts", "PKDealContract", "a1000000-0000-0000-0000-000000000001").has("AchievementShareRatioRecords"));
        settle(2000);
        assertEquals("30", backEnd.find("contracts", "PKDealContract", "a1000000-0000-0000-0000-000000000001")
                .getAsJsonArray("AchievementShareRatioRecords").get(0).getAsJsonObject().get("SharePercent").getAsString());
        // the achievement tab, loaded again, lists the stored split waiting for its approval
        View row = detail.findViewById(R.id.flContent).<RecyclerView>findViewById(R.id.rvList).getChildAt(0);
        assertEquals(List.of("钥匙人", "30%", "待审核"), List.of(row.<TextView>findViewById(R.id.tvFrom).getText().toString(),
                row.<TextView>findViewById(R.id.tvType).getText().toString(), row.<TextView>findViewById(R.id.tvStatus).getText().toString()));

        // 一键分佣: the house's related staff (its 实勘人) at their roles' percents replace the splits
        for (View v : detail.getWindow().getDecorView().getTouchables()) {
            if (v.getId() == R.id.tvOperateAuto && v.isShown()) JobHost.touch(v);
        }
        Activity auto = next();
        JobHost.settleUntil(20000, () -> JobHost.row(auto.findViewById(R.id.house_content_recy), "李置业") != null);
        settle(1000);
        assertNotNull(find(JobHost.row(auto.findViewById(R.id.house_content_recy), "李置业"), "10.0%"));
        JobHost.touch(auto.findViewById(R.id.contract_opera_two));
        settle(500);
        JobHost.touch(find(window("检测到该合同已有分佣内容，若进行一键分佣操作将会删除当前的分佣数据，是否确认分佣？"), "确定"));
        JobHost.settleUntil(20000, auto::isFinishing);
        settle(1000);
        com.google.gson.JsonArray splits = backEnd.find("contracts", "PKDealContract", "a1000000-0000-0000-0000-000000000001").getAsJsonArray("AchievementShareRatioRecords");
        assertEquals(1, splits.size());
        assertEquals(List.of("房源-实勘人", "10", "e0000000-0000-0000-0000-000000000002"), List.of(splits.get(0).getAsJsonObject().get("Name").getAsString(),
                splits.get(0).getAsJsonObject().get("SharePercent").getAsString(), splits.get(0).getAsJsonObject().get("PKUser").getAsString()));
    }

    /** The phone turns while the 分成类型 sheet shows: the split form stays, and the sheet, whose choice no longer reaches it, closes. */
    @Test
    public void theSplitTypeSheetClosesWhenThePhoneTurns() throws Exception {
        Activity detail = JobHost.contract("文三新村  31501", "业绩");
        detail.findViewById(R.id.tvSetting).performClick();
        settle(1500);
        for (View v : detail.getWindow().getDecorView().getTouchables()) {
            if (v.getId() == R.id.tvOperateHand && v.isShown()) v.performClick();
        }
        Activity split = next();
        settle(2000);
        split.findViewById(R.id.choose_split_type).performClick();
        settle(1500);
        assertNotNull(window("分成类型"));
        org.robolectric.android.controller.ActivityController<?> turning = org.robolectric.util.ReflectionHelpers.getField(shadowOf(split), "controller");
        androidx.fragment.app.FragmentActivity turned = (androidx.fragment.app.FragmentActivity) turning.recreate().get();
        settle(1000);
        org.junit.Assert.assertNull(turned.getSupportFragmentManager().findFragmentByTag("SplitTypeBottomFragment"));
    }

    /** The root view of the topmost window that shows the words. */
    private static View window(String words) {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        String[] names = global.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) if (find(global.getRootView(names[i]), words) != null) return global.getRootView(names[i]); // the top one first
        throw new AssertionError("no window shows " + words);
    }
}
