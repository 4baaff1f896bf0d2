package com.dalvedor.dynamic;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvedor.module.sdk.router.DynamicLauncher;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * VR shooting orders: a house's VR order, opened from its detail's pictures' "预约VR", is stored with its
 * remark and located where the house stands; it shows in the orders' list and its detail, taken
 * there it shows in "我的任务" and the task's detail, where it is started; a second order of the same
 * house is stopped with the first one's state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class VrOrderJobTest extends JobBase {
    @Test
    public void anOrderIsStoredListedAndShownOnce() throws Exception {
        JobHost.pastMidnight(); // the task taken today is listed today, and not on the day before
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        JobHost.saleList(main).getChildAt(0).performClick();
        next().findViewById(com.dalvedor.soft.android.Presentation.R.id.tvTakePhoto).performClick();
        Activity pictures = next();
        settle(1000);
        Activity order = order(pictures);
        assertEquals(VrOrderActivity.class, order.getClass());
        assertEquals("【S0001】翠苑一区", text(order, R.id.tv_house_info));
        ((EditText) order.findViewById(R.id.et_remark)).setText("周末拍摄客厅和主卧");
        submit(order);
        JsonObject stored = backEnd.list("vrOrders").get(0).getAsJsonObject();
        assertEquals("周末拍摄客厅和主卧", stored.get("description").getAsString());
        assertEquals(30.28, stored.get("houseLatitude").getAsDouble(), 1e-6);

        DynamicLauncher.Companion.enterVrOrderList(); // the mine tab's "VR任务" route, a function that this edition does not list
        Activity list = next();
        ViewGroup rows = list.findViewById(R.id.rv_snatch_vr_order);
        JobHost.settleUntil(20000, () -> rows.getChildCount() > 0);
        settle(1000);
        assertEquals("翠苑一区 3室2厅1卫", text(rows.getChildAt(0), R.id.title));
        rows.getChildAt(0).performClick();
        Activity detail = next();
        assertEquals("【S0001】翠苑一区", text(detail, R.id.tv_order_house));
        assertEquals("周末拍摄客厅和主卧", text(detail, R.id.tv_remark));
        assertEquals("王经理", text(detail, R.id.tv_publish_user));
        detail.findViewById(R.id.bt_start_task).performClick(); // the detail's "抢单": the order is the user's task
        settle(1000);
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        JobHost.settleUntil(20000, () -> rows.findViewById(R.id.bt_snatch_order) == null);
        assertNull(rows.findViewById(R.id.bt_snatch_order)); // the list loaded again: the order taken is gone
        JobHost.tap(list.getWindow().getDecorView(), "我的任务");
        settle(1000);
        ViewGroup tasks = list.findViewById(R.id.rv_my_vr_order);
        JobHost.settleUntil(20000, () -> tasks.findViewById(R.id.tv_vr_order_status) != null);
        assertEquals("待执行", text(tasks.getChildAt(0), R.id.tv_vr_order_status));
        tasks.getChildAt(0).performClick();
        Activity task = next();
        assertEquals(VrMyTaskDetailActivity.class, task.getClass());
        assertEquals("周末拍摄客厅和主卧", text(task, R.id.tv_remark));
        assertEquals("王经理", text(task, R.id.tv_receive_user));
        task.findViewById(R.id.bt_start_task).performClick(); // "开始任务": the task is under way, so when opened again
        settle(1000);
        task.finish();
        JobHost.settleUntil(20000, () -> "执行中".equals(text(tasks.getChildAt(0), R.id.tv_vr_order_status)));
        assertEquals("执行中", text(tasks.getChildAt(0), R.id.tv_vr_order_status)); // and so did the tasks
        tasks.getChildAt(0).performClick();
        Activity started = next();
        JobHost.settleUntil(20000, () -> text(started, R.id.tv_vr_order_status).length() > 0);
        assertEquals("执行中", text(started, R.id.tv_vr_order_status));
        started.finish();
        list.findViewById(R.id.tv_date_filter).performClick(); // a custom range: today from the pickers lists the task, yesterday none
        android.view.View range = shadowOf(list.getApplication()).getLatestPopupWindow().getContentView();
        range.findViewById(R.id.et_min_date).performClick();
        range.findViewById(R.id.btnSubmit).performClick();
        range.findViewById(R.id.et_max_date).performClick();
        range.findViewById(R.id.btnSubmit).performClick();
        range.findViewById(R.id.tv_confirm).performClick();
        JobHost.settleUntil(20000, () -> tasks.getChildCount() > 1 && !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) tasks.getParent()).isRefreshing());
        assertEquals("自定义", text(list, R.id.tv_date_filter));
        assertEquals("翠苑一区 3室2厅1卫", text(tasks.getChildAt(0), R.id.title));
        String yesterday = new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date(System.currentTimeMillis() - 86400000L));
        ((TextView) range.findViewById(R.id.et_min_date)).setText(yesterday);
        ((TextView) range.findViewById(R.id.et_max_date)).setText(yesterday);
        range.findViewById(R.id.tv_confirm).performClick();
        JobHost.settleUntil(20000, () -> tasks.findViewById(R.id.title) == null);
        assertNull(tasks.findViewById(R.id.title));

        order(pictures);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "任务状态"));
        assertEquals(1, backEnd.list("vrOrders").size());
    }

    /** The house pictures' add entry, "预约VR": the order's screen. */
    private static Activity order(Activity pictures) throws Exception {
        pictures.findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_image_camera).performClick();
        settle(500);
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "预约VR");
        return next();
    }

    private static void submit(Activity order) throws Exception {
        find(order.findViewById(R.id.title_bar), "提交").performClick();
        settle(1000);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(android.view.View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
